/*
 * Registry accessor for TabsPanelState.viewPager. get returns the stored pager, which is null
 * until assigned. set throws ClassCastException for a value that is not a ViewPager.
 */
package comment.panel;

import androidx.viewpager.widget.ViewPager;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ViewPagerAccessor extends Accessor {
    public final CommentPanelRegistrar provider;
    public final TabsPanelState state;

    public ViewPagerAccessor(CommentPanelRegistrar provider, TabsPanelState state) {
        this.provider = provider;
        this.state = state;
    }

    @Override
    public Object get() {
        return this.state.viewPager;
    }

    @Override
    public void set(Object value) {
        ViewPager pager = (ViewPager)value;
        this.state.viewPager = pager;
    }
}
