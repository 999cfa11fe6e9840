/*
 * Ignores the received value and calls the page's initial load callback with false.
 */
package com.velbeno.gifshow.valmedex.my.published;

public final class FavoriteResetConsumer<T> implements io.reactivex.functions.Consumer {
    
    public final ValmeDexMyPublishedFragment.Page page;
    
    public FavoriteResetConsumer(ValmeDexMyPublishedFragment.Page page) {
        this.page = page;
    }
    
    /**
     * The page model must be a ValmeDexMyPublishedPageViewModel, or the cast throws
     * ClassCastException.
     */
    @Override
    public void accept(Object o) {
        ((ValmeDexMyPublishedPageViewModel) page.model()).getRecycleModel().getInitLoadCallback().accept(false);
    }
}
