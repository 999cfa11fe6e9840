/*
 * A deferred task that copies its ViewNode's pager id, view id and layout node into the node's
 * ViewStyle, then returns that style.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.base.ViewNode;
import com.kwai.kcmp.core.base.ViewStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StyleSyncTask implements Function0 {
    public final ViewNode owner;

    public StyleSyncTask(ViewNode owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewNode baseView2 = this.owner;
        ViewStyle style = baseView2.getStyle();
        String pagerId = baseView2.getPagerId();
        // A null pager id throws here, before any style field is written.
        Intrinsics.checkNotNullParameter(pagerId, "<set-?>");
        style.pagerId = pagerId;
        style.viewId = baseView2.viewId;
        style.layoutNode = baseView2.layoutNode;
        return style;
    }
}
