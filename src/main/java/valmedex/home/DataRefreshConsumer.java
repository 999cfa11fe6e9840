/*
 * Rx consumer that, on each DataRefreshEvent, asks the home page to initialize itself once with
 * the view model it was built with.
 */
package valmedex.home;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeMainPage;
import com.velbeno.gifshow.valmedex.main.ValmeDexMainHomeViewModel;

import app.data.DataRefreshEvent;

public final class DataRefreshConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeMainPage fragment;
    public final ValmeDexMainHomeViewModel model;

    public DataRefreshConsumer(ValmeDexHomeMainPage valmeDexHomeMainPage, ValmeDexMainHomeViewModel valmeDexMainHomeViewModel) {
        this.fragment = valmeDexHomeMainPage;
        this.model = valmeDexMainHomeViewModel;
    }

    @Override
    public void accept(Object o) {
        // If the patch proxy reports the call as handled, the page is left untouched; the cast
        // also means a value of any other type fails with ClassCastException.
        if (PatchProxy.applyVoidOneRefs((DataRefreshEvent) o, this, DataRefreshConsumer.class, "1")) {
            return;
        }
        this.fragment.initPageOnce(this.model);
    }
}
