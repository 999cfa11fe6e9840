package omni;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.kwai.robust.PatchProxy;

import yi2.a_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Invokes callback on click and leaves text unstyled. Because super.updateDrawState is not called,
 * neither link color nor underline is applied.
 */
public final class CallbackLinkSpan extends ClickableSpan {
    public final a_2<b2_2> callback;

    public CallbackLinkSpan(a_2<b2_2> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        if (PatchProxy.applyVoidOneRefs(widget, this, CallbackLinkSpan.class, "1")) return;
        l0_2.p(widget, "widget");
        this.callback.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (PatchProxy.applyVoidOneRefs(ds, this, CallbackLinkSpan.class, "2")) return;
        l0_2.p(ds, "ds");
        ds.setUnderlineText(false);
    }
}
