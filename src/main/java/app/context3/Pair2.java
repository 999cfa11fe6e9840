/*
 * Immutable generic holder of two values, exposed as public final fields.
 */
package app.context3;

public class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A a, B b) {
        this.first = a;
        this.second = b;
    }
}
