/*
 * Outcome of one response, built by WxApiRegistry.onResp for a ResultCallback.
 */
package app.wechat;

public class BaseResult {
    public boolean success, cancelled;
    public int errorCode;
    public String errorMessage;
    public Object baseResp;
}
