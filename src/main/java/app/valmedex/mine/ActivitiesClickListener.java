/*
 * Handles clicks on the activities entrance. It disables the entry until the component's onResume
 * re-enables it, reports the click, stores the latest release time as read, refreshes the new mark
 * and opens the activities page. The read time is stored before updateNewMarkVisibility runs, so
 * the mark is checked against the newly stored value.
 */
package app.valmedex.mine;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.my.fenvalio.ValmedexFenvaLioActivity;
import app.bramevio.ValmeDexPageJumper;
import storage.KeyValueStore;

public final class ActivitiesClickListener implements View.OnClickListener {
    public final ActivitiesEntranceComponent component;
    public final ActivitiesEntranceComponent.ActivitiesViewModel viewModel;

    public ActivitiesClickListener(ActivitiesEntranceComponent activitiesEntranceComponent, ActivitiesEntranceComponent.ActivitiesViewModel activitiesViewModel) {
        this.component = activitiesEntranceComponent;
        this.viewModel = activitiesViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ActivitiesClickListener.class, "1")) {
            return;
        }
        // Disabled to block repeated taps until onResume re-enables the root view.
        this.component.getRootView().setEnabled(false);
        this.component.sendAction("ACTIVITY_ENTRANCE");
        ActivitiesEntranceComponent.ActivitiesViewModel model = this.viewModel;
        // Store the latest activity time as read.
        if (!PatchProxy.applyVoid(model, ActivitiesEntranceComponent.ActivitiesViewModel.class, "4")) {
            Long readTime = model.readTime.getValue();
            if (readTime != null) {
                long time = readTime.longValue();
                // Only a later time is stored: with 100 stored and readTime 150, 150 is written;
                // with readTime 90, 100 stays.
                if (model.isNewSince(time)) {
                    KeyValueStore.INSTANCE.putLong(model.readTimeKey, time);
                }
            }
        }
        // Once the time is stored, isNewSince returns false for that same time, so the mark goes
        // GONE.
        Long value = ((ActivitiesEntranceComponent.ActivitiesViewModel) this.component.getViewModel()).getReadTime().getValue();
        if (value != null) {
            this.component.updateNewMarkVisibility(value.longValue());
        }
        ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
        Context context = this.component.context();
        // If this hook returns true, the activity is not started.
        if (PatchProxy.applyVoidOneRefs(context, valmeDexPageJumper, ValmeDexPageJumper.class, "103")) {
            return;
        }
        Intent intent = new Intent(context, (Class<?>) ValmedexFenvaLioActivity.class);
        if (context instanceof Application) {
            // An activity start from an application context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
