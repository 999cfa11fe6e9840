/*
 * A clickable text span that starts a stored Intent from the clicked view's context. It paints the
 * text in a set color, without underline.
 */
package app.exception;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class IntentSpan extends ClickableSpan {

    public int color = 0xFF5A7095;
    public Intent intent;

    public IntentSpan(Intent intent, int color) {
        this.intent = intent;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        Context ctx = view.getContext();
        // A null intent makes the click do nothing.
        if (intent == null) {
            return;
        }

        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // A color of 0 keeps the color set by ClickableSpan's default draw state.
        if (color != 0) {
            ds.setColor(color);
        }
    }
}
