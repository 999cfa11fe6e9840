/*
 * Null-guarded helpers; each runs the given lambda only when the value is non-null.
 */
package app.exception;

import androidx.annotation.NonNull;

/**
 * 对可能为 null 的对象进行转换或消费的工具方法。
 */
public final class OptionalUtils {
    /**
     * 传入需要转换的对象和转换用的 lambda 表达式，对象为空时此方法会返回 null，不为空时返回转换后的对象。
     */
    public static <T, S> S mapNonNull(T param, @NonNull Mapper<T, S> lambda) {
        // For example, mapNonNull(null, f) returns null without calling f. The lambda may also
        // return null, so a null result does not mean the input was null.
        return null != param ? lambda.apply(param) : null;
    }

    /**
     * 对象不为 null 时才执行 lambda。
     */
    public static <T> void ifNonNull(T param, @NonNull Consumer<T> lambda) {
        if (null != param) {
            lambda.apply(param);
        }
    }

    public interface Mapper<T, R> {
        R apply(T param);
    }

    public interface Consumer<T> {
        void apply(T param);
    }

}
