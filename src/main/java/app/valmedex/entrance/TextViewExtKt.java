/*
 * Sets a text view's font weight to 500 through applyFontWeight; the device language is checked
 * for "ko" or "ja", and both branches pass the same value, so the outcome does not depend on
 * language.
 */
package app.valmedex.entrance;

import android.widget.TextView;

import device.DeviceUtils;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexTextExtensionKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TextViewExtKt {
    public static final void adjustForLocale(@NotNull TextView textView) {
        if (PatchProxy.applyVoidOneRefs(textView, null, TextViewExtKt.class, "1")) {
            return;
        }
        if (Intrinsics.areEqual(DeviceUtils.getLanguage(), "ko") || Intrinsics.areEqual(DeviceUtils.getLanguage(), "ja")) {
            ValmeDexTextExtensionKt.applyFontWeight(textView, 500);
        } else {
            ValmeDexTextExtensionKt.applyFontWeight(textView, 500);
        }
    }
}
