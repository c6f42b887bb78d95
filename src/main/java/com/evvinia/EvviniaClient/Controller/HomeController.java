/*
 * Runs the app's home screen: a WebView page driven through callScript, a bottom tab bar, a
 * ShareSDK share panel, and handlers for QR scan, gesture lock and payment plugin results.
 * onCreate picks the start URL, sets up the WebView and loads that URL with an appversion
 * parameter. Each tab handler builds a JSON payload holding an app id and the last known location,
 * calls the App.reload script, highlights the matching tab and records currentAppId. ShareSDK
 * callbacks become Messages sent through UIHandler to handleMessage, which shows toasts and clears
 * the sharing flag tied to the loading dialog.
 */
package com.evvinia.EvviniaClient.Controller;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Common.MyApplication;
import com.evvinia.EvviniaClient.Common.AppGlobals;
import com.evvinia.EvviniaClient.Common.PendingUrlStore;
import com.evvinia.EvviniaClient.BaiduNotification.PushStatus;
import com.evvinia.EvviniaClient.Widget.AutoScrollViewPager;
import com.evvinia.EvviniaClient.util.ConfigUtil;
import com.evvinia.EvviniaClient.util.KeyEncoder;
import com.evvinia.EvviniaClient.qrcode.MipcaCaptureController;
import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeController extends BaseController implements
        Handler.Callback, View.OnClickListener, PlatformActionListener {
    protected final String logTag = "HomeController";
    /**
     * Static, so other code can check whether a home screen exists; set true in onCreate and false
     * in onDestroy.
     */
    public static boolean isAlive;
    String homeUrl;
    private boolean loadPending;
    private Button loginButton;
    private Button logoutButton;
    private AutoScrollViewPager appListView;
    private TextView mobileLabelView;
    /**
     * True until the window first gains focus; see onWindowFocusChanged.
     */
    private boolean firstFocus;
    private ImageButton menuButton;
    /**
     * Set to "loadAfterLogout" by handleAction and reset to empty in onCreate.
     */
    private String pendingAction;
    WebView webView;
    ProgressBar progressBar;
    /**
     * Payload passed unchanged to the PublicAccountList.onChaJianPayCompleted script when the
     * payment plugin reports success.
     */
    JSONObject paymentData;
    /**
     * Id of the tab last chosen; onActivityResult re-highlights it when a child screen returns
     * result code 38.
     */
    private String currentAppId;
    private static String homeSpecTag = "";

    /**
     * The tag must be a String, or the cast fails, and must be non-null, or endsWith throws. Only
     * tags ending in "home_spec1" get homeSpecTag.
     */
    public static String getSpecTag(View v) {
        String tag = (String) v.getTag();
        return tag.endsWith("home_spec1") ? homeSpecTag : "";
    }

    static void loadUrlWithVersion(WebView webView, String appurl) {
        String versionName = "1.1";
        if (appurl.contains("?"))
            appurl += "&appversion=" + versionName;
        else
            appurl += "?appversion=" + versionName;
        webView.loadUrl(appurl);
    }

    // Opens the QR code scanner; its result comes back in onActivityResult
    void startScan() {
        Intent intent = new Intent();
        intent.setClass(this, MipcaCaptureController.class);
        // CLEAR_TOP reuses a scanner already on the back stack instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1. onActivityResult spots the scan result by result code 28, not by this
        // request code.
        startActivityForResult(intent, 1);
    }

    /**
     * Posts a HomeMessageRunnable holding this screen and the URL to the inherited handler, to run
     * 50 ms later instead of inside the current call.
     */
    private void loadAppUrlDelayed(String appurl) {
        Runnable load = new HomeMessageRunnable(this, appurl);
        handler.postDelayed(load, 50);
    }

    /**
     * The message asks the user to install the sample payment plugin and tap buy again.
     * PluginInstallListener handles the confirm button.
     */
    void showPayPluginDialog() {
        new AlertDialog.Builder(this)
                .setMessage("请安装示例支付插件后重新点击购买")
                .setPositiveButton("确定", new PluginInstallListener(this)).show();
    }

    /**
     * Checks each of the four tabs against appId on its own, so at most one tab is highlighted,
     * and none if appId matches no tab id. For example, goHome's id turns the home label and icon
     * to the highlight color and resets the other three.
     */
    final void highlightTab(String appId) {
        int appTextNormalColor = getResources().getColor(R.color.font_app_layout_normal);
        int appTextHighlightColor = getResources().getColor(R.color.font_app_layout_highlight);
        TextView tvhome = (TextView) findViewById(R.id.tv_home);
        TextView tvmine = (TextView) findViewById(R.id.tv_mine);
        TextView tvmore = (TextView) findViewById(R.id.tv_more);
        TextView tvsearch = (TextView) findViewById(R.id.tv_search);

        ImageView imagehome = (ImageView) findViewById(R.id.img_home);
        ImageView imagemore = (ImageView) findViewById(R.id.img_more);
        ImageView imagemine = (ImageView) findViewById(R.id.img_mine);
        ImageView imagesearch = (ImageView) findViewById(R.id.img_search);
        if (appId.equals("2015081110142")) {
            tvhome.setTextColor(appTextHighlightColor);
            imagehome.setImageResource(R.drawable.ic_home_home);
        } else {
            tvhome.setTextColor(appTextNormalColor);
            imagehome.setImageResource(R.drawable.ic_home);
        }
        if (appId.equals("2015081110144")) {
            tvmore.setTextColor(appTextHighlightColor);
            imagemore.setImageResource(R.drawable.ic_tab_more);
        } else {
            tvmore.setTextColor(appTextNormalColor);
            imagemore.setImageResource(R.drawable.ic_tab_more_unselected);
        }
        if (appId.equals("2015081110143")) {
            tvmine.setTextColor(appTextHighlightColor);
            imagemine.setImageResource(R.drawable.ic_tab_mine);
        } else {
            tvmine.setTextColor(appTextNormalColor);
            imagemine.setImageResource(R.drawable.ic_tab_mine_unselected);
        }
        if (appId.equals("2015081110145")) {
            tvsearch.setTextColor(appTextHighlightColor);
            imagesearch.setImageResource(R.drawable.ic_hight_tab_search);
        } else {
            tvsearch.setTextColor(appTextNormalColor);
            imagesearch.setImageResource(R.drawable.ic_tab_search_unselected);
        }
    }

    /**
     * Reads the decoded gesture password stored under "gesture_pwd" plus the saved username. If
     * one exists, it opens GestureLockController with {"data":{"iPwdState":"1"}} and returns true.
     * Otherwise it returns false and opens nothing.
     */
    private boolean showGestureLockIfSet() {
        String username = KeyEncoder.getString(this, "username");
        String pwd = KeyEncoder.getDecodedString(getBaseContext(), "gesture_pwd" + username);
        if (pwd != null) {
            JSONObject data = new JSONObject();
            try {
                JSONObject d = new JSONObject();
                d.put("iPwdState", "1");
                data.put("data", d);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppGlobals.getInstance().openController(GestureLockController.class, data);

            return true;
        }
        return false;
    }

    @Override
    protected final View findViewByName(String tag) {
        if (tag == null) {
            return null;
        } else if ("mobileLabel".equals(tag)) {
            return this.mobileLabelView;
        } else if ("btn_login".equals(tag)) {
            return this.loginButton;
        } else if ("btn_logout".equals(tag)) {
            return this.logoutButton;
        } else if ("appList".equals(tag)) {
            return this.appListView;
        } else if ("appDetail".equals(tag)) {
            return getWindow().getDecorView();
        } else if ("gestureLock".equals(tag)) {
            return getWindow().getDecorView();
        } else if ("webView".equals(tag)) {
            return webView;
        } else {
            return super.findViewByName(tag);
        }
    }

    @Override
    protected final void initLayout() {
        setContentView(R.layout.home);
    }

    @Override
    protected final void handleAction(View view, String event, Object data) {
        if (view == null || event == null) {
            return;
        }
        if ("appProductList".equals(event) || "appLogoName".equals(event)) {
            // left to the base class
        } else if ("showGestureLock".equals(event)) {
            this.showGestureLockIfSet();
        } else if ("load".equals(event)) {
            String appurl = (String) data;
            // data must be a String URL here, or the cast throws.
            loadAppUrlDelayed(appurl);
        } else if ("loadAfterLogout".equals(event)) {
            // Recorded before goHome so the pending step is set when the home reload starts.
            this.pendingAction = "loadAfterLogout";
            goHome(view);
        } else if ("loadAfterQuitPay".equals(event)) {
            goHome(view);
        }
        super.handleAction(view, event, data);
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected final String getSubtitle() {
        return null;
    }

    @Override
    protected final String getActionTitle() {
        return null;
    }

    @Override
    protected final void onHidden() {
    }

    @Override
    protected final void onShow() {
        // Notifies the page script with an empty object before the base class does its own show
        // handling.
        callScript("Home.onShow", new JSONObject());
        super.onShow();
    }

    public void donothing(View view) {

    }

    /**
     * Reloads the home app through the page script with the same payload shape as the other tabs:
     * app id, platform "01", mobile flag, latitude and longitude from AppGlobals, and the "bd09ll"
     * coordinate type.
     */
    public void goHome(View view) {
        JSONObject data = new JSONObject();
        try {
            data.put("appId", "2015081110142");
            data.put("platform", "01");
            data.put("mobile", true);
            AppGlobals ag = AppGlobals.getInstance();
            double lat = ag.latitude;
            double lng = ag.longitude;
            data.put("lat", lat);
            data.put("lon", lng);
            data.put("coortype", "bd09ll");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.callScript("App.reload", data);
        highlightTab("2015081110142");
        currentAppId = "2015081110142";
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(HomeController.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                switch (msg.arg1) {
                    case 1:
                        Toast.makeText(HomeController.this, "分享成功", Toast.LENGTH_SHORT).show();
                        // Clears the flag that the Sina share path sets, once the share has
                        // succeeded.
                        if (sharing) {
                            sharing = false;
                        }
                        break;
                    case 2: {
                        // For errors msg.obj is the Throwable from onError, and it is classified
                        // by simple class name. Missing WeChat and missing QQ clients get their
                        // own "not installed" toasts, and anything else gets a generic failure
                        // toast.
                        String expName = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(expName)
                                || "WechatTimelineNotSupportedException".equals(expName)) {
                            Toast.makeText(HomeController.this, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                        } else if ("QQClientNotExistException".equals(expName)) {
                            Toast.makeText(HomeController.this, "您尚未安装QQ", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HomeController.this, "分享失败", Toast.LENGTH_SHORT).show();
                        }
                        if (sharing) {
                            sharing = false;
                        }
                        break;
                    }
                    case 3:
                        Toast.makeText(HomeController.this, "取消分享", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            case 3:
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        if (1356 == requestCode) {
            if (intent != null) {
                String payStatus = null;
                try {
                    // The "result" extra is a JSON string. Its evvinia_pay_res field decides the
                    // outcome. If parsing fails, payStatus stays null and neither branch below
                    // runs.
                    String result = intent.getExtras().getString("result");
                    JSONObject jResult = new JSONObject(result);
                    payStatus = jResult.getString("evvinia_pay_res");
                    String payAmount = jResult.getString("payAmount");
                    String payTime = jResult.getString("payTime");
                    String payOrderId = jResult.getString("payOrderId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (payStatus != null && payStatus.equals("evvinia_pay_success")) {
                    callScript("PublicAccountList.onChaJianPayCompleted", paymentData);
                } else if (payStatus != null && payStatus.equals("evvinia_pay_fail")) {
                    // A failed payment sends the user back to the home tab. Any other status does
                    // nothing.
                    this.goHome(webView);
                }
            }
        } else if (28 == resultCode) {//二维码扫描
            // The scanned text comes in the "recode" extra and is loaded as a URL after the usual
            // short delay.
            String url = intent.getExtras().getString("recode");
            loadAppUrlDelayed(url);
        } else if (38 == resultCode) {
            highlightTab(currentAppId);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history. Only at its start does it ask to log out and exit,
        // with LogoutDialogListener doing the work on confirm.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.dialog_msg_logout_and_exit))
                    .setPositiveButton(
                            getString(R.string.dialog_msg_logout),
                            new LogoutDialogListener(this))
                    .setNegativeButton(getString(R.string.dialog_msg_cancel),
                            null).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so this screen starts with no back button.
        this.showBackButton = false;
        super.onCreate(savedInstanceState);
        HomeController.isAlive = true;
        this.pendingAction = "";
        this.currentAppId = "2015081110142";
        // 以apikey的方式登录，一般放在主Activity的onCreate中

        PushStatus status = PushStatus.getInstance();
        // Binds Baidu push with the API key only if PushStatus says push has not started yet, so
        // recreating this screen does not start it again.
        if (!status.started) {
            // Push: 无账号初始化，用api key绑定
            PushManager.startWork(getApplicationContext(),
                    PushConstants.LOGIN_TYPE_API_KEY,
                    ConfigUtil.getMetaValue(this, "api_key"));
        }
        this.firstFocus = true;
        this.loadPending = false;
        this.loginButton = ((Button) findViewById(R.id.btn_login));
        this.logoutButton = ((Button) findViewById(R.id.btn_logout));
        this.menuButton = ((ImageButton) findViewById(R.id.btn_menu));
        Intent intent = getIntent();
        Uri uri = intent.getData();
        MyApplication application = (MyApplication) getApplication();
        if (uri != null) {
            // A deep-link query is saved as the application's start query. homeUrl is then re-read
            // from the application, so the saved value is what counts.
            homeUrl = uri.getQuery();
            application.setStartQuery(homeUrl);
        }
        try {
            homeUrl = application.getStartQuery();
        } catch (Exception e) {

        }
        // A pending URL overrides the start query and is cleared here, so onResume does not load
        // it a second time.
        if (PendingUrlStore.getUrl() != null) {
            homeUrl = PendingUrlStore.getUrl();
            PendingUrlStore.setUrl(null);
        }
        // Used only when no deep link, start query or pending URL gave a URL.
        if (homeUrl == null)
            homeUrl = "http://wds.example/AppForClient/Home/Index?mobile=undefined";

        this.webView = ((WebView) findViewById(R.id.webView));
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);

        // Database and app-cache storage share one webcache folder under the app's private files
        // directory.
        String parentDir = getFilesDir().getAbsolutePath();
        String cacheDirPath = parentDir + "/webcache";
        this.webView.getSettings().setDatabasePath(cacheDirPath);
        this.webView.getSettings().setAppCachePath(cacheDirPath);
        this.webView.getSettings().setAppCacheEnabled(true);
        this.webView.setWebViewClient(new HomeWebViewClient(this));
        // Registers this WebView with AppGlobals as the app-wide script view.
        AppGlobals.getInstance().setScriptView(this.webView);

        try {
            // Appends the client name and installed versionName to the user agent, so the server
            // can tell requests come from the app. If the package lookup fails, the default agent
            // is kept.
            settings.setUserAgentString(settings.getUserAgentString() + " ExampleClient/"
                    + this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        loadUrlWithVersion(this.webView, homeUrl);
        // Highlights the home tab directly, matching the default currentAppId, without calling
        // highlightTab.
        TextView tvhome = (TextView) findViewById(R.id.tv_home);
        tvhome.setTextColor(getResources().getColor(R.color.font_app_layout_highlight));
        ImageView imagehome = (ImageView) findViewById(R.id.img_home);
        imagehome.setImageResource(R.drawable.ic_home_home);
        this.progressBar = ((ProgressBar) findViewById(R.id.progressBar));
        // The progress bar starts visible. ProgressChromeClient handles page progress from here
        // on.
        this.progressBar.setVisibility(View.VISIBLE);
        this.webView.setWebChromeClient(new ProgressChromeClient(this));
        this.webView.setDownloadListener(new DownloadStartListener(this));
        // 初始化ShareSDK
        ShareSDK.initSDK(this);

        shareDialogTitle = getResources().getString(R.string.sharedlg_title);
        sharePanel = (RelativeLayout) findViewById(R.id.share_panel);
        // The share panel stays hidden until something makes it visible. onCancelShare hides it
        // again.
        sharePanel.setVisibility(View.INVISIBLE);
        shareTitleKey = "sharetitle";
        shareTextKey = "shareText";

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("loading please wait");
        // Not cancelable, so during a Sina share only the share callbacks dismiss it.
        loadingDialog.setCancelable(false);

    }

    @Override
    protected void onDestroy() {
        HomeController.isAlive = false;
        super.onDestroy();
        // ShareSDK is stopped after the base class has torn down.
        ShareSDK.stopSDK(this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // 操作失败的处理代码
        if (sharing) {
            // The loading dialog is only shown by the Sina path, which also sets sharing.
            loadingDialog.dismiss();
        }
        t.printStackTrace();
        // Wraps the error as what 2 / arg1 2 with the Throwable as obj, so handleMessage shows a
        // toast that fits the error type.
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = t;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads a URL that was queued while this screen was not in front. It is cleared after
        // posting, so each pending URL is loaded once.
        if (PendingUrlStore.getUrl() != null) {
            String url = PendingUrlStore.getUrl();
            this.loadAppUrlDelayed(url);
            PendingUrlStore.setUrl(null);
        }

    }

    /**
     * Same payload and flow as goHome, but sends and highlights a different tab id and stores it
     * as currentAppId.
     */
    public void onSearch(View v) {

        JSONObject data = new JSONObject();
        try {
            data.put("appId", "2015081110143");
            data.put("platform", "01");
            data.put("mobile", true);
            AppGlobals ag = AppGlobals.getInstance();
            double lat = ag.latitude;
            double lng = ag.longitude;
            data.put("lat", lat);
            data.put("lon", lng);
            data.put("coortype", "bd09ll");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.callScript("App.reload", data);
        highlightTab("2015081110143");
        currentAppId = "2015081110143";
    }

    /**
     * shareData must be set before this runs, or reading it throws. optString gives "" for missing
     * keys. The suffix of the view's tag picks the platform: share1 WeChat, share2 WeChat Moments,
     * share3 Sina Weibo, share4 QQ, share5 QZone.
     */
    public void onShareMenu(View view) {
        String tag = (String) view.getTag();
        shareTitle = shareData.optString("title");
        shareBody = shareData.optString("text");
        if (shareData.optString("price") != null) {
            sharePrice = shareData.optString("price");
        } else {
            sharePrice = "";
        }

        shareImageUrl = shareData.optString("imageurl");
        shareUrl = shareData.optString("url");
        if (tag.endsWith("share1")) {
            // 微信执行分享
            Platform wechat = ShareSDK.getPlatform(HomeController.this, Wechat.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareBody);
            sp.setUrl(shareUrl);
            sp.setImagePath(null);
            // With no image URL, the bundled default share image is sent as bitmap data.
            if (!shareImageUrl.isEmpty())
                sp.setImageUrl(shareImageUrl);
            else {
                Bitmap bmp = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_share_default)).getBitmap();
                sp.setImageData(bmp);
            }
            // 设置分享事件回调
            wechat.setPlatformActionListener(this);
            // 执行图文分享
            wechat.share(sp);

        } else if (tag.endsWith("share2")) {
            Platform wechatMoments = ShareSDK.getPlatform(HomeController.this, WechatMoments.NAME);
            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareBody);
            if (!shareImageUrl.isEmpty())
                sp.setImageUrl(shareImageUrl);
            else {
                Bitmap bmp = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_share_default)).getBitmap();
                sp.setImageData(bmp);
            }

            sp.setImagePath(null);
            sp.setUrl(shareUrl);
            // 设置分享事件回调
            wechatMoments.setPlatformActionListener(this);
            // 执行图文分享
            wechatMoments.share(sp);

        } else if (tag.endsWith("share3")) {
            Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
            // An invalid Sina account is removed before sharing, so the share asks for
            // authorization again.
            System.out.println("platform_sina.isValid()----" + sina.isValid());
            if (!sina.isValid())
                sina.removeAccount();
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            // Sina text is the body followed directly by the price, with no separator.
            sp.setText(shareBody + sharePrice);
            sp.setUrl(shareUrl);

            if (!shareImageUrl.isEmpty())
                sp.setImageUrl(shareImageUrl);
            else {
                Bitmap bmp = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_share_default)).getBitmap();
                sp.setImageData(bmp);
            }
            sp.setImagePath(null);
            // 设置分享事件回调
            sina.setPlatformActionListener(this);
            // 执行图文分享
            sina.share(sp);

            // Only the Sina path sets sharing and shows the blocking loading dialog. The callbacks
            // dismiss it, and handleMessage or onCancel clear the flag.
            sharing = true;
            loadingDialog.show();
        } else if (tag.endsWith("share4")) {
            QQ.ShareParams sp = new QQ.ShareParams();
            Platform app = ShareSDK.getPlatform(HomeController.this, QQ.NAME);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setTitleUrl(shareUrl);
            sp.setText(shareBody);
            sp.setImageUrl(shareImageUrl);
            sp.setImagePath(null);
            // 设置分享事件回调
            app.setPlatformActionListener(this);
            // 执行图文分享
            app.share(sp);
        } else if (tag.endsWith("share5")) {// QQ空间
            QZone.ShareParams sp = new QZone.ShareParams();
            Platform qzone = ShareSDK.getPlatform(HomeController.this, QZone.NAME);
            sp.setTitle(shareTitle);
            sp.setText(shareBody);
            sp.setTitleUrl(shareUrl); // 标题的超链接
            sp.setImageUrl(shareImageUrl);
            // The QZone site label reads "sample mall". The site link is the same URL as the title
            // link.
            sp.setSite("示例商城");
            sp.setSiteUrl(shareUrl);
            // 设置分享事件回调
            qzone.setPlatformActionListener(this);
            // 执行图文分享
            qzone.share(sp);
        }
    }

    /**
     * Same flow as goHome with its own tab id, which becomes currentAppId.
     */
    public void showMine(View v) {

        JSONObject data = new JSONObject();
        try {
            data.put("appId", "2015081110145");
            data.put("platform", "01");
            data.put("mobile", true);
            AppGlobals ag = AppGlobals.getInstance();
            double lat = ag.latitude;
            double lng = ag.longitude;
            data.put("lat", lat);
            data.put("lon", lng);
            data.put("coortype", "bd09ll");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.callScript("App.reload", data);
        highlightTab("2015081110145");
        currentAppId = "2015081110145";
    }

    /**
     * Same flow as goHome with its own tab id, which becomes currentAppId.
     */
    public void showMore(View v) {
        JSONObject data = new JSONObject();
        try {
            data.put("appId", "2015081110144");
            data.put("platform", "01");
            data.put("mobile", true);
            AppGlobals ag = AppGlobals.getInstance();
            double lat = ag.latitude;
            double lng = ag.longitude;
            data.put("lat", lat);
            data.put("lon", lng);
            data.put("coortype", "bd09ll");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.callScript("App.reload", data);
        highlightTab("2015081110144");
        currentAppId = "2015081110144";
    }

    //分享界面

    RelativeLayout sharePanel;
    private ProgressDialog loadingDialog;
    /**
     * True only while a Sina share is in progress. It controls whether the callbacks dismiss
     * loadingDialog.
     */
    private boolean sharing = false;
    private String shareDialogTitle;
    private String shareTitleKey;
    private String shareTextKey;
    /**
     * JSON with title, text, price, imageurl and url keys, read by onShareMenu. It must be set
     * before a share button is pressed.
     */
    JSONObject shareData;

    private String shareTitle;
    private String shareBody;
    private String shareImageUrl;
    private String shareUrl;
    private String sharePrice;

    @Override
    public void onClick(View view) {

    }

    public void onCancelShare(View v) {
        this.sharePanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        // Dismisses the dialog here, while the sharing flag is cleared later in handleMessage for
        // a success.
        if (sharing) {
            loadingDialog.dismiss();
        }
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = 1;
        msg.arg2 = action;
        // obj is the Platform here. handleMessage reads it only for errors, where obj is a
        // Throwable.
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (sharing) {
            loadingDialog.dismiss();
        }
        // A cancel clears the flag at once instead of waiting for handleMessage, which does not
        // clear it for arg1 3.
        sharing = false;
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first gain of focus flips firstFocus to false. Later focus changes leave it as
        // it is.
        if (hasFocus && this.firstFocus) {
            this.firstFocus = false;
        }
    }
}
