// Stand-in for ShareSDK: the WeChat moments platform (its client app is not installed here).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.WechatClientNotExistException;

public class WechatMoments extends Platform {
	public static final String NAME = "WechatMoments";

	public WechatMoments() {
		super(NAME);
	}

	@Override
	protected Throwable shareError() {
		return new WechatClientNotExistException();
	}

	public static class ShareParams extends Platform.ShareParams {
	}
}
