/*
 * Runnable base whose public value field lets subclasses carry data.
 */
package util.unsafe;

public abstract class TaskValueHolder<T> implements Runnable{
    public T value;
}
