// Stand-in for ShareSDK: the QQ zone platform (its client app is not installed here).
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.QQClientNotExistException;

public class QZone extends Platform {
	public static final String NAME = "QZone";

	public QZone() {
		super(NAME);
	}

	@Override
	protected Throwable shareError() {
		return new QQClientNotExistException();
	}

	public static class ShareParams extends Platform.ShareParams {
	}
}
