package homesearch;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import filter.TabFilters;

/**
 * Search header of the home tab page; its model carries no data, so it only shows its layout.
 */
public final class SearchComponent extends ValmeDexUiComponent<TabFilters.Filter> {

    public SearchComponent(TabFilters.Filter model) {
        super(model);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onBindModel(TabFilters.Filter model) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.search_bar_component;
    }
}
