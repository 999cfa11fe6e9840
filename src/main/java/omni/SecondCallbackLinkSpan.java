/*
 * ClickableSpan that invokes its Kotlin callback when clicked and draws without an underline. It
 * skips the superclass's updateDrawState, so the default link color is left unapplied as well.
 */
package omni;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SecondCallbackLinkSpan extends ClickableSpan {
    public final Function0<Unit> callback;

    public SecondCallbackLinkSpan(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        // When PatchProxy returns true here, the click is taken over and the callback is not
        // invoked.
        if (PatchProxy.applyVoidOneRefs(widget, this, SecondCallbackLinkSpan.class, "1")) return;
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.callback.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (PatchProxy.applyVoidOneRefs(ds, this, SecondCallbackLinkSpan.class, "2")) return;
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setUnderlineText(false);
    }
}
