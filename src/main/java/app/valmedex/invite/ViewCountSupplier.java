/*
 * Action that counts one more display of the campaign entry. It clears the component's
 * pending-show flag and adds one to the stored count under `showedCountKey`, unless the proxy call
 * supplies a result instead.
 */
package app.valmedex.invite;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.item.CampaignEntryComponent;

import storage.KeyValueStore;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ViewCountSupplier implements Function0 {
    public final CampaignEntryComponent item;

    public ViewCountSupplier(CampaignEntryComponent item) {
        this.item = item;
    }

    @Override
    public final Object invoke() {
        CampaignEntryComponent component = this.item;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, CampaignEntryComponent.ShowCountAction.class, "2");
        Unit unit;
        // Any result other than the `PatchProxyResult.class` sentinel is returned as-is, and the
        // local counting is skipped entirely.
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            component.mShowPending = false;
            // increase the stored show count by one
            KeyValueStore store = KeyValueStore.INSTANCE;
            // A missing key reads as 0, so the first call stores 1; a stored 2 becomes 3.
            int count = store.getInt(component.showedCountKey, 0);
            store.putInt(component.showedCountKey, count + 1);
            unit = Unit.INSTANCE;
            // Called only on the local path, after the count is written.
            PatchProxy.onMethodExit(CampaignEntryComponent.ShowCountAction.class, "2");
        }
        return unit;
    }
}
