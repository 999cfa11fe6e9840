/*
 * Holds a table of Unicode code point ranges as {start, end} pairs in ascending order, plus a
 * shared instance.
 */
package app.ui.util;

import org.jetbrains.annotations.NotNull;

public final class UnicodeBlocks {
    /**
     * Several ranges end above 65535, so callers must compare full code points, not single UTF-16
     * char values.
     */
    @NotNull
    public static final int[][] unicodeBlockRanges;
    @NotNull
    public static final UnicodeBlocks instance;

    static {
        UnicodeBlocks blocks = new UnicodeBlocks();
        instance = blocks;
        // Code point ranges of CJK-related Unicode blocks.
        unicodeBlockRanges = new int[][]{{11904, 12031}, {12032, 12255}, {12288, 12351}, {12352, 12447}, 
            {12448, 12543}, {12544, 12591}, {12592, 12687}, {12688, 12703}, {12704, 12735}, 
            {12784, 12799}, {12800, 13055}, {13056, 13311}, {13312, 19903}, {19968, 40959}, 
            {44032, 55215}, {63744, 64255}, {65072, 65103}, {131072, 173791}, {173824, 177983}, 
            {177984, 178207}, {178208, 183983}, {194560, 195103}};
    }
}
