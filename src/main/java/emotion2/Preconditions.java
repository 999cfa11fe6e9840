/*
 * Static guards that throw on bad input and otherwise return normally.
 */
package emotion2;

public final class Preconditions {

    @androidx.annotation.NonNull
    public static <T> T checkNotNull(T reference, @androidx.annotation.NonNull Object errorMessage) {
        if (reference == null) {
            // String.valueOf accepts any message object.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkArgument(boolean expr, @androidx.annotation.NonNull Object errorMessage) {
        if (!expr) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Zero passes; only negative values throw.
     */
    public static int checkNonNegative(int value, String errorMessage){
        if (value < 0){
            throw new IllegalArgumentException(errorMessage);
        }
        return value;
    }
}
