/*
 * Integer helpers; parityDivisor returns 2 for even input and 1 for odd input.
 */
package util.math;

public class MathUtils {
    public static int parityDivisor(int value) {
        return value % 2 == 0 ? 2 : 1;
    }

    @Deprecated
    public static boolean endsInOne(int value) {
        // Negative input never matches, because Java keeps the sign: -11 % 10 is -1.
        return value % 10 == 1;
    }
}
