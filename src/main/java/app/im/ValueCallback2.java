package app.im;

/**
 * Adds onValue. onError comes from ErrorCallback and must still be implemented.
 */
public abstract class ValueCallback2<T> implements ErrorCallback {

    /**
     * 回调返回的元数据
     * @param value 数据源
     */
    public abstract void onValue(T value);

}
