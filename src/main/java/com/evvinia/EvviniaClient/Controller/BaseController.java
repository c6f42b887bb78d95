/*
 * Subclasses supply the layout and title texts through the abstract methods. onCreate parses the
 * "args" extra, builds the title bar unless hideTitleBar is set, and then calls initLayout, whose
 * setContentView is routed into the content container. onResume makes the activity
 * AppGlobals.currentController, so script callbacks reach whichever screen is in front. onPause
 * clears every registered PassGuardEdit. Scripts act on views through performAction, which finds a
 * view by its tag.
 */
package com.evvinia.EvviniaClient.Controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.evvinia.passguard.PassGuardEdit;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Common.AppGlobals;
import com.evvinia.EvviniaClient.Widget.MobileVerifyView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every native screen: shows what the web scripts hand it in args, under a title bar, and
 * posts the user's input back with callScript.
 */
public abstract class BaseController extends Activity {
	/**
	 * Stays null when no extra was passed or the extra is not valid JSON.
	 */
	protected JSONObject args;
	protected Handler handler;
	/**
	 * Both flags are read in onCreate, so a subclass must set them before super.onCreate runs, for
	 * example in field initializers.
	 */
	protected boolean hideTitleBar = false;
	protected boolean showBackButton = true;
	protected TextView titleView;
	protected Button rightButton;
	protected View footerView;
	private ViewGroup contentView;
	/**
	 * Every edit in this list is cleared on each pause.
	 */
	private final List<PassGuardEdit> passGuardEdits = new ArrayList<PassGuardEdit>();

	protected abstract void initLayout();

	protected abstract String getTitleText();

	protected abstract String getSubtitle();

	/**
	 * Text of the title bar's right button; null hides it.
	 */
	protected abstract String getActionTitle();

	public static void callScript(String function, JSONObject data) {
		// For example, "Pay.onReqCode" with {"order":"7"} runs Pay.onReqCode({"order":"7"}), and
		// null data runs Pay.onReqCode().
		AppGlobals.getInstance().runScript(function + "(" + (data == null ? "" : data.toString()) + ")");
	}

	public static void registerPassGuardEdit(BaseController controller, PassGuardEdit edit) {
		controller.passGuardEdits.add(edit);
	}

	protected void openController(Class cls) {
		AppGlobals.getInstance().openController(cls, null);
	}

	protected void onShow() {
	}

	protected void onHidden() {
	}

	protected View findViewByName(String name) {
		// Matches a view's tag, not its id; a null name gives a null view.
		return name == null ? null : getWindow().getDecorView().findViewWithTag(name);
	}

	/**
	 * Handles the ids close, text, hidden and startCountdown. An unknown id, or a view of the
	 * wrong type, is ignored. Subclasses may override this to add ids.
	 */
	protected void handleAction(View view, String id, Object body) {
		if ("close".equals(id)) {
			finish();
		} else if ("text".equals(id) && view instanceof TextView) {
			((TextView) view).setText(String.valueOf(body));
		} else if ("hidden".equals(id) && view != null) {
			// parseBoolean ignores case, so Boolean.TRUE or "true" hides the view with GONE, while
			// any other body, null included, shows it.
			view.setVisibility(Boolean.parseBoolean(String.valueOf(body)) ? View.GONE : View.VISIBLE);
		} else if ("startCountdown".equals(id) && view instanceof MobileVerifyView) {
			((MobileVerifyView) view).startCountdown();
		}
	}

	/**
	 * A script's action on the view it names.
	 */
	public final void performAction(String viewName, String id, Object body) {
		handleAction(findViewByName(viewName), id, body);
	}

	@Override
	public void setContentView(int layoutResID) {
		// contentView is set only once the title bar is built. With hideTitleBar, the layout
		// therefore becomes the window content; otherwise it is inflated into the container under
		// the bar.
		if (contentView == null) {
			super.setContentView(layoutResID);
		} else {
			LayoutInflater.from(this).inflate(layoutResID, contentView);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String extra = getIntent().getStringExtra("args");
		try {
			args = extra == null ? null : new JSONObject(extra);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		handler = new Handler(Looper.getMainLooper());
		// With the title bar hidden, titleView, rightButton and footerView stay null.
		if (!hideTitleBar) {
			// This calls super directly, because the override above would treat this layout like a
			// subclass layout.
			super.setContentView(R.layout.activity_title);
			contentView = (ViewGroup) findViewById(R.id.content_container);
			footerView = findViewById(R.id.footer);
			titleView = (TextView) findViewById(R.id.titlebar_title);
			titleView.setText(getTitleText());
			((TextView) findViewById(R.id.titlebar_subtitle)).setText(getSubtitle());
			View backButton = findViewById(R.id.titlebar_btn_back);
			backButton.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
			backButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onBackPressed();
				}
			});
			rightButton = (Button) findViewById(R.id.titlebar_btn_right);
			String actionTitle = getActionTitle();
			rightButton.setVisibility(actionTitle == null ? View.GONE : View.VISIBLE);
			// The text is set even when it is null and the button is hidden.
			rightButton.setText(actionTitle);
		}
		// This must come after the title bar is built, so that the subclass's setContentView lands
		// in the container.
		initLayout();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is reset on every resume, so currentController follows the screen in front.
		AppGlobals.getInstance().currentController = this;
		onShow();
	}

	@Override
	protected void onPause() {
		onHidden();
		for (PassGuardEdit edit : passGuardEdits) {
			edit.clear();
		}
		super.onPause();
	}
}
