package omni;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.kwai.robust.PatchProxy;

import yi2.a_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Invokes callback on click. Because super.updateDrawState is not called, the text keeps its
 * normal color and gets no underline.
 */
public final class SecondCallbackLinkSpan extends ClickableSpan {
    public final a_2<b2_2> callback;

    public SecondCallbackLinkSpan(a_2<b2_2> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        if (PatchProxy.applyVoidOneRefs(widget, this, SecondCallbackLinkSpan.class, "1")) return;
        l0_2.p(widget, "widget");
        this.callback.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (PatchProxy.applyVoidOneRefs(ds, this, SecondCallbackLinkSpan.class, "2")) return;
        l0_2.p(ds, "ds");
        ds.setUnderlineText(false);
    }
}
