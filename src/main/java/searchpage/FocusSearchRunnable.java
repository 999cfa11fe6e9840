package searchpage;

import com.velbeno.gifshow.valmedex.assets.search.SearchBarComponent;

/** Posted after the search bar is bound: puts the focus into its edit text. */
public final class FocusSearchRunnable implements Runnable {
    public final SearchBarComponent component;

    public FocusSearchRunnable(SearchBarComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        this.component.getSearchEditText().requestFocus();
    }
}
