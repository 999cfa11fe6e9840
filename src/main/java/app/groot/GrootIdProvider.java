/*
 * Supplies a non-null id string and compares itself with another non-null provider.
 */
package app.groot;

public interface GrootIdProvider {
    @androidx.annotation.NonNull
    String getGrootId();

    boolean isSame(@androidx.annotation.NonNull GrootIdProvider other);
}
