package homesearch;

import android.content.Intent;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.search.ValmeDexSearchActivity;

import filter.TabFilters;

/**
 * Search header of the home tab page; its model carries no data, so it only shows its layout,
 * and a tap opens the search page.
 */
public final class SearchComponent extends ValmeDexUiComponent<TabFilters.Filter> {

    public SearchComponent(TabFilters.Filter model) {
        super(model);
    }

    @Override
    public void setupViews() {
        getRootView().setOnClickListener(view -> view.getContext().startActivity(
                new Intent(view.getContext(), ValmeDexSearchActivity.class)));
    }

    @Override
    public void onBindModel(TabFilters.Filter model) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.search_bar_component;
    }
}
