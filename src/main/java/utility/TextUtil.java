package utility;

import android.widget.TextView;

import android.text.TextUtils;

/** Text helpers of the editors. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The view's text, never null. */
    public static CharSequence getText(TextView view) {
        CharSequence text = view == null ? null : view.getText();
        return text == null ? "" : text;
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** The same characters; null only equals null. */
    public static boolean equalsText(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }
}
