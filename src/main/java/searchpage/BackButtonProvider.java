package searchpage;

import android.view.View;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.search.SearchBarComponent;

import kotlin.jvm.functions.Function0;

/** Finds the back button in the search bar's root on first use (the bar holds it in a Lazy). */
public final class BackButtonProvider implements Function0<View> {
    public final SearchBarComponent component;

    public BackButtonProvider(SearchBarComponent component) {
        this.component = component;
    }

    @Override
    public View invoke() {
        return this.component.findViewById(R.id.valmedex_assets_page_back_icon);
    }
}
