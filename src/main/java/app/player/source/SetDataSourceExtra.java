/*
 * Immutable value holding a single preCreate flag, false by default, with value-based equality and
 * hashing.
 */
package app.player.source;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetDataSourceExtra {

    /**
     * pre_create
     */
    public final boolean preCreate;

    public SetDataSourceExtra() {
        this(false);
    }

    public SetDataSourceExtra(boolean preCreate) {
        this.preCreate = preCreate;
    }

    public final boolean getPreCreate() {
        return this.preCreate;
    }

    /**
     * Two instances are equal when both hold the same preCreate value; null or an object of
     * another type is never equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof SetDataSourceExtra) {
                SetDataSourceExtra other = (SetDataSourceExtra) o;
                if (this.preCreate == other.preCreate) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Maps true to 1 and false to 0, so equal instances always share a hash code. For example,
     * preCreate true gives result 1, and 1 != 0 returns 1.
     */
    @Override
    public int hashCode() {
        int result = this.preCreate ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @NotNull
    @Override
    public String toString() {
        return "SetDataSourceExtra(isPreCreate=" + this.preCreate + ")";
    }
}
