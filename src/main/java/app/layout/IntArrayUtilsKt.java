/*
 * Static helpers that write into or reorder int arrays in place.
 */
package app.layout;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class IntArrayUtilsKt {
    /**
     * Writes the four ints and the flag (as 1 or 0) into slots 0 to 4, so data needs length 5 or
     * more or ArrayIndexOutOfBoundsException is thrown.
     */
    public static final void packInto(int value0, int value1, int value2, int value3, boolean flag, @NotNull int[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        data[0] = value0;
        data[1] = value1;
        data[2] = value2;
        data[3] = value3;
        data[4] = flag ? 1 : 0;
    }

    /**
     * Swapping an index with itself leaves the array unchanged.
     */
    public static final void swap(int[] array, int i, int j) {
        int tmp = array[i];
        array[i] = array[j];
        array[j] = tmp;
    }
}
