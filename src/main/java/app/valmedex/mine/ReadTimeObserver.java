/*
 * Forwards each new release time to the component's updateNewMarkVisibility, which shows or hides
 * the new mark.
 */
package app.valmedex.mine;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class ReadTimeObserver<T> implements Observer<Long> {
    public final ActivitiesEntranceComponent component;

    public ReadTimeObserver(ActivitiesEntranceComponent activitiesEntranceComponent) {
        this.component = activitiesEntranceComponent;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Long time) {
        if (PatchProxy.applyVoidOneRefs(time, this, ReadTimeObserver.class, "1")) {
            return;
        }
        ActivitiesEntranceComponent activitiesEntranceComponent = this.component;
        // A null time would fail when unboxed; the view model posts 0 instead of null.
        activitiesEntranceComponent.updateNewMarkVisibility(time.longValue());
    }
}
