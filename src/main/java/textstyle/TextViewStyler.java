/*
 * The styler holds no state, so its single shared instance can style any number of views; each
 * call sets font weight 500.
 */
package textstyle;

import android.widget.TextView;

import com.velbeno.gifshow.valmedex.common.util.ValmeDexTextExtensionKt;

/** Styles a loading page's description text: medium weight. */
public final class TextViewStyler {
    public static final TextViewStyler INSTANCE = new TextViewStyler();

    private TextViewStyler() {
    }

    public void applyStyle(TextView view) {
        ValmeDexTextExtensionKt.applyFontWeight(view, 500);
    }
}
