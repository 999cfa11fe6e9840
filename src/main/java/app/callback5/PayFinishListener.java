package app.callback5;

/**
 * 支付结束回调
 */
public interface PayFinishListener {

    /**
     * 支付结束回调
     *
     * @param payType  支付方式
     * @param errorMsg 错误信息
     */
    void onPayFinish(int payType, String errorMsg);
}
