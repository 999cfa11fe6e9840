/*
 * A Kotlin Function0 that looks up the small banner's dots indicator by id each time it is
 * invoked, returning the view the banner holds at that moment.
 */
package lazyviews;

import android.view.View;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix.ValmeDexHomeSmallBanner;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies the small banner's dots indicator, R.id.dots_indicator, from the component's root.
 */
public final class IndicatorViewProvider implements Function0 {
    public final ValmeDexHomeSmallBanner banner;

    public IndicatorViewProvider(ValmeDexHomeSmallBanner banner) {
        this.banner = banner;
    }

    @Override
    public final View invoke() {
        // The banner is used through its ValmeDexUiComponent type, whose findViewById does the
        // lookup.
        ValmeDexUiComponent component = this.banner;
        return component.findViewById(R.id.dots_indicator);
    }
}
