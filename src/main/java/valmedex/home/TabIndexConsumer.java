/*
 * Records each resolved tab index from a TabIndexEvent on the home page and in KeyValueStore under
 * tab_index_pos. The page's tabs are synced with the view model only when the first index arrives.
 */
package valmedex.home;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeMainPage;
import com.velbeno.gifshow.valmedex.main.ValmeDexMainHomeViewModel;

import app.valmedex.TabIndexEvent;
import storage.KeyValueStore;

public final class TabIndexConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeMainPage fragment;
    public final ValmeDexMainHomeViewModel model;

    public TabIndexConsumer(ValmeDexHomeMainPage valmeDexHomeMainPage, ValmeDexMainHomeViewModel valmeDexMainHomeViewModel) {
        this.fragment = valmeDexHomeMainPage;
        this.model = valmeDexMainHomeViewModel;
    }

    @Override
    public void accept(Object o) {
        TabIndexEvent tabIndexEvent = (TabIndexEvent) o;
        if (PatchProxy.applyVoidOneRefs(tabIndexEvent, this, TabIndexConsumer.class, "1") || tabIndexEvent == null) {
            return;
        }
        Integer index = tabIndexEvent.resolveIndex();
        // Null events and events whose resolveIndex returns null change nothing.
        if (index != null) {
            int intValue = index.intValue();
            ValmeDexHomeMainPage valmeDexHomeMainPage = this.fragment;
            // A tabIndex of -1 marks that no index has arrived yet, and firstIndex is read before
            // the assignment. With tabIndex -1 and an event index of 2, the page stores 2,
            // persists 2 and calls syncTabIndex; a later index of 3 is only stored and persisted.
            boolean firstIndex = valmeDexHomeMainPage.tabIndex == -1;
            valmeDexHomeMainPage.tabIndex = intValue;
            KeyValueStore.INSTANCE.putInt("tab_index_pos", intValue);
            if (firstIndex) {
                this.fragment.syncTabIndex(this.model);
            }
        }
    }
}
