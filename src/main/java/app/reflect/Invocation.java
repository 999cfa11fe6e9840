/*
 * Call record: the target class, the argument values and a null flag for each argument.
 */
package app.reflect;

/**
 * 方法调用记录
 */
public class Invocation {
    public ClassInfo target;
    public Object[] args;
    public boolean[] argIsNull;
}
