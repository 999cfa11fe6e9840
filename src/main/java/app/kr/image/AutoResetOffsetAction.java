/*
 * Scrolls the page list that contains a given page item so that the item's page sits at the list's
 * origin. When invoked, it checks that the item's parent container is a PageListView. It then
 * multiplies the item's index by the list's own width or height, chosen by the list attribute's
 * row direction, and applies the result as the content offset on that axis. A parent that is not a
 * page list only logs an error.
 */
package app.kr.image;

import com.kwai.kcmp.core.log.KLog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AutoResetOffsetAction implements kotlin.jvm.functions.Function0 {
    public AutoResetOffsetAction(com.kwai.kcmp.core.views.PageItemView view) {
        this.view = view;
    }

    public final com.kwai.kcmp.core.views.PageItemView view;

    @Override
    public final Object invoke() {
        final com.kwai.kcmp.core.views.PageItemView view = this.view;
        com.kwai.kcmp.core.base.BaseView2 parent = view.getParentContainer();
        final com.kwai.kcmp.core.views.PageListView pageList = parent instanceof com.kwai.kcmp.core.views.PageListView ? (com.kwai.kcmp.core.views.PageListView) parent : null;
        if (pageList == null) {
            KLog.INSTANCE.e("", "autoResetOffsetIfNeed: parent is not a PageListView");
        } else {
            final PageListAttr attr = (PageListAttr) pageList.getAttr();
            // The offset is the index times one page extent. For example, index 3 on a row list
            // 360 wide gives x = 1080 and y = 0.
            int i = view.index;
            if (attr.isRowDirection()) {
                com.kwai.kcmp.core.layout.LayoutNode2 layoutNode2 = attr.getLayoutNode();
                Intrinsics.checkNotNull(layoutNode2);
                float width = layoutNode2.getWidth();
                com.kwai.kcmp.core.views.ScrollerView.setContentOffset(pageList, i * width, 0.0f, false, null, 12, null);
            } else {
                com.kwai.kcmp.core.layout.LayoutNode2 layoutNode2 = attr.getLayoutNode();
                Intrinsics.checkNotNull(layoutNode2);
                float height = layoutNode2.getHeight();
                com.kwai.kcmp.core.views.ScrollerView.setContentOffset(pageList, 0.0f, i * height, false, null, 12, null);
            }
        }
        return Unit.INSTANCE;
    }
}
