/*
 * Single-method function from T to R, with default helpers that build new functions by chaining;
 * neither helper applies anything until the returned function is applied.
 */
package app.function;

import java.util.Objects;

/**
 * 可链式调用的函数式接口
 *
 * @param <T> 输入类型
 * @param <R> 输出类型
 */
public interface ChainableFunction<T, R> {

    /**
     * 执行函数操作
     */
    R apply(T input);

    /**
     * 在当前函数之后执行另一个函数
     */
    default <V> ChainableFunction<T, V> andThen(ChainableFunction<? super R, ? extends V> after) {
        // Checked here so a null argument fails while chaining, not later on the first apply.
        Objects.requireNonNull(after);
        return (t) -> {
            R result = apply(t);
            return after.apply(result);
        };
    }

    /**
     * 在当前函数之前执行另一个函数
     */
    default <V> ChainableFunction<V, R> compose(ChainableFunction<? super V, ? extends T> before) {
        Objects.requireNonNull(before);
        return (v) -> {
            // before runs first, and its result feeds this function.
            T intermediateResult = before.apply(v);
            return apply(intermediateResult);
        };
    }

    /**
     * 恒等函数
     */
    static <T> ChainableFunction<T, T> identity() {
        return t -> t;
    }
}
