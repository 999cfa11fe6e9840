package kwui.util;

import android.graphics.Paint;

/**
 * Maps a canvas textAlign value to the Paint alignment, for left-to-right text: "center" centers,
 * "right" and "end" align right, and "left", "start" or anything else align left.
 */
public final class TextAlignParser {

    private TextAlignParser() {
    }

    public static Paint.Align toPaintAlign(String align) {
        if ("center".equals(align)) {
            return Paint.Align.CENTER;
        }
        if ("right".equals(align) || "end".equals(align)) {
            return Paint.Align.RIGHT;
        }
        return Paint.Align.LEFT;
    }
}
