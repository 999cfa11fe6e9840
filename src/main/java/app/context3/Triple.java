/*
 * Extends Pair2 with an immutable third value, keeping the first two in the superclass.
 */
package app.context3;

public class Triple<A, B, C> extends Pair2<A, B> {
    public final C third;

    public Triple(A a, B b, C c) {
        super(a, b);
        this.third = c;
    }
}
