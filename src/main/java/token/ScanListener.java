package token;

/**
 * 扫描监听
 */
public interface ScanListener {

    /**
     * 开始回调
     */
    void onStart();

    /**
     * 完成回调
     */
    void onFinish();

    /**
     * 取消回调
     */
    void onCancel();
}
