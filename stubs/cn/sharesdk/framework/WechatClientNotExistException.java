// Stand-in for ShareSDK: the error when the client app is not installed.
package cn.sharesdk.framework;

public class WechatClientNotExistException extends Exception {
}
