package listener;

import android.view.View;

import com.velbeno.plugin.setting.activity.PushSettingsActivity;

/** A tap on the empty state asks the server for the push switches again. */
public class RetryClickListener implements View.OnClickListener {
    public final PushSettingsActivity activity;

    public RetryClickListener(PushSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadData();
    }
}
