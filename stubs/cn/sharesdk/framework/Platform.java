// Stand-in for ShareSDK: a share target. No client apps, accounts or network here, so share() reports an error
// (later, as the SDK does).
package cn.sharesdk.framework;

import java.util.HashMap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
	public static final int SHARE_WEBPAGE = 4;
	public static final int ACTION_SHARE = 9;

	/** The last params shared, for tests. */
	public static ShareParams lastShared;
	private final String name;
	private PlatformActionListener listener;

	protected Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isValid() {
		return false;
	}

	public void removeAccount() {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		lastShared = params;
		final PlatformActionListener l = listener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					l.onError(Platform.this, ACTION_SHARE, shareError());
				}
			});
		}
	}

	/** Why sharing fails here; by default there is no network. */
	protected Throwable shareError() {
		return new Throwable("no network");
	}

	/** What to share; the values are kept by name ("title", "url", ...). */
	public static class ShareParams {
		private final HashMap<String, Object> values = new HashMap<String, Object>();

		public Object get(String key) {
			return values.get(key);
		}

		public void setShareType(int type) {
			values.put("shareType", type);
		}

		public void setTitle(String s) {
			values.put("title", s);
		}

		public void setText(String s) {
			values.put("text", s);
		}

		public void setUrl(String s) {
			values.put("url", s);
		}

		public void setTitleUrl(String s) {
			values.put("titleUrl", s);
		}

		public void setImagePath(String s) {
			values.put("imagePath", s);
		}

		public void setImageUrl(String s) {
			values.put("imageUrl", s);
		}

		public void setImageData(Bitmap b) {
			values.put("imageData", b);
		}

		public void setSite(String s) {
			values.put("site", s);
		}

		public void setSiteUrl(String s) {
			values.put("siteUrl", s);
		}
	}
}
