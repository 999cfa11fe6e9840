/*
 * Declares a combining operation on two ints plus a count accessor.
 */
package app.util7;

public interface IntegerOps {
    int combine(int first, int second);

    int getCount();
}
