package app.valmedex.feed;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtKt {
    public static final void finishWithCode(@NotNull Context context, @Nullable Integer num) {
        if (PatchProxy.applyVoidTwoRefs(context, num, null, ContextExtKt.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(context, "<this>");
        ValmeDexBaseActivity valmeDexBaseActivity = context instanceof ValmeDexBaseActivity ? (ValmeDexBaseActivity) context : null;
        // Contexts that are not a ValmeDexBaseActivity, and a null code, are ignored. Only the source
        // type is set, and the activity is not finished here.
        if (valmeDexBaseActivity == null || num == null) {
            return;
        }
        valmeDexBaseActivity.setSourceType(num);
    }
}
