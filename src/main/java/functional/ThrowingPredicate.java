package functional;

/**
 * Predicate的扩展，支持抛出异常。
 */
public interface ThrowingPredicate<T> {

    /**
     * 接收指定的输入参数并返回判断结果
     *
     * @param value 参数值
     * @throws Exception 异常
     */
    boolean test(T value) throws Exception;
}
