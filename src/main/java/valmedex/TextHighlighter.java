package valmedex;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Colours parts of a text view's text. The text is fixed when the highlighter is made; setColor
 * sets the colour of the whole text, highlight colours each occurrence of a part, and apply puts
 * the result on the view.
 */
public final class TextHighlighter {
    private final TextView textView;
    private final String text;
    private final SpannableString spannable;

    public TextHighlighter(TextView textView, String text) {
        this.textView = textView;
        this.text = text;
        this.spannable = new SpannableString(text);
    }

    /** Colour of the whole text, under any highlighted part. */
    public void setColor(String colorHex) {
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(colorHex)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Colours every occurrence of part with colorHex, in bold when bold is set. A non-null
     * onClick makes each occurrence a link that calls it.
     */
    public void highlight(String part, String colorHex, boolean bold, View.OnClickListener onClick) {
        if (part == null || part.isEmpty()) {
            return;
        }
        final int color = Color.parseColor(colorHex);
        int start = text.indexOf(part);
        while (start >= 0) {
            int end = start + part.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (onClick != null) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onClick.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = text.indexOf(part, end);
        }
    }

    public void apply() {
        textView.setText(spannable);
        if (spannable.getSpans(0, text.length(), ClickableSpan.class).length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
