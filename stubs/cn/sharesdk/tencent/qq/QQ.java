// Stand-in for ShareSDK: the QQ platform (its client app is not installed here).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.QQClientNotExistException;

public class QQ extends Platform {
	public static final String NAME = "QQ";

	public QQ() {
		super(NAME);
	}

	@Override
	protected Throwable shareError() {
		return new QQClientNotExistException();
	}

	public static class ShareParams extends Platform.ShareParams {
	}
}
