/*
 * Content view for a horizontal scroller. In right-to-left locales, each layout pins the view at
 * left 0 and shifts the parent's scroll by the change in width, which keeps the same content in
 * view as the content grows.
 */
package view.scroll;

import android.content.Context;
import android.widget.HorizontalScrollView;

import com.facebook.react.views.view.ReactViewGroup;

import com.facebook.react.modules.i18nmanager.I18nUtil;

public class RtlHorizontalScrollView extends ReactViewGroup {
    public int isRtl = 0;
    public int lastWidth = 0;

    public RtlHorizontalScrollView(Context context) {
        super(context);
        this.isRtl = I18nUtil.getInstance().isRTL(context) ? 1 : 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.isRtl == 1) {
            setLeft(0);
            setRight((right - left) + 0);
            HorizontalScrollView hs = (HorizontalScrollView) getParent();
            // The parent must be a HorizontalScrollView. Example: a width change from 500 to 800
            // at scrollX 100 scrolls to 400.
            hs.scrollTo((hs.getScrollX() + getWidth()) - this.lastWidth, hs.getScrollY());
        }
        this.lastWidth = getWidth();
    }
}
