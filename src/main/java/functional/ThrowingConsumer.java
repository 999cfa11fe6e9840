package functional;

/**
 * Consumer的扩展，支持抛出异常。
 */
public interface ThrowingConsumer<T> {

    /**
     * 接收指定的输入参数
     *
     * @param value 参数值
     * @throws Exception 异常
     */
    void accept(T value) throws Exception;
}
