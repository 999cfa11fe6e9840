/*
 * Handles a FeedScrollEvent by giving the fragment the event's ViewPager2 and a new
 * PageChangeCallback. It registers that callback on the pager and then asks the fragment to report
 * any pending page. Together with FeedPrefetchRangeHandler, this shares the fragment's report
 * state.
 */
package app.valmedex.feed;

import androidx.viewpager2.widget.ViewPager2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedFragment;
import com.velbeno.gifshow.valmedex.feed.PageChangeCallback;

import valmedex.base.viewpage2.ReferListModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FeedPageListenerSetup implements Function1<ReferListModel.FeedScrollEvent, Unit> {

    public final ValmeDexHomeFeedFragment fragment;

    public FeedPageListenerSetup(ValmeDexHomeFeedFragment valmeDexHomeFeedFragment) {
        this.fragment = valmeDexHomeFeedFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ReferListModel.FeedScrollEvent obj) {
        ValmeDexHomeFeedFragment fragment = this.fragment;
        ReferListModel.FeedScrollEvent event = obj;
        // A non-sentinel result from PatchProxy is returned as is, and no pager wiring takes
        // place.
        Object result = PatchProxy.applyTwoRefsWithListener(fragment, event, null, ValmeDexHomeFeedFragment.FeedPage.class, "8");
        if (result != PatchProxyResult.class) {
            return (Unit) result;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        fragment.viewPager = event.getViewPager();
        // The callback is created after viewPager is stored, and each invocation builds a new
        // callback for the fragment.
        fragment.pageChangeCallback = new PageChangeCallback(fragment);
        ViewPager2 pager = event.getViewPager();
        ViewPager2.OnPageChangeCallback callback = fragment.pageChangeCallback;
        // The field is read back and checked, so a null callback throws here instead of being
        // passed to the pager.
        Intrinsics.checkNotNull(callback);
        pager.registerOnPageChangeCallback(callback);
        // reportPendingPage runs only after the pager and callback are in place. A report that
        // FeedPrefetchRangeHandler flagged earlier can then go out on this path.
        fragment.reportPendingPage();
        PatchProxy.onMethodExit(ValmeDexHomeFeedFragment.FeedPage.class, "8");
        return Unit.INSTANCE;
    }
}
