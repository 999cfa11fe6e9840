package entrance;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.home.item.ValmeDexHomeEntrance;

import app.bramevio.LoginHelper;
import app.bramevio.ValmeDexPageJumper;

/**
 * Tap on one of the home entrance's buttons: after login, opens the create page with the button's
 * task type from the home entry; the tap is logged under the task type's track name either way.
 */
public abstract class EntranceClickListener implements View.OnClickListener {
    public final ValmeDexHomeEntrance entrance;
    public final ValmeDexCreatePageTaskType taskType;

    protected EntranceClickListener(ValmeDexHomeEntrance entrance, ValmeDexCreatePageTaskType taskType) {
        this.entrance = entrance;
        this.taskType = taskType;
    }

    @Override
    public final void onClick(View view) {
        LoginHelper.INSTANCE.requireLogin(entrance.context(), new Runnable() {
            @Override
            public final void run() {
                ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, entrance.context(), taskType, ValmeDexCreatePageSource.HomeEntry, null, false, null, null, 120, null);
            }
        });
        FragmentActivity hostActivity = entrance.getActivity();
        // With no host activity, the tap is not logged.
        if (hostActivity != null) {
            GeneralTracker.logClick(hostActivity, taskType.getTrackName());
        }
    }
}
