/*
 * Frame layout hosting the camera debug panel. The constructor inflates the layout, builds a
 * ViewModelHolder over it and wires the mode-switch text view. Both start from the static
 * debugModeEnabled flag. A DebugInfoPresenter attached through setViewHolder is brought into line
 * with the same flag, and stopUpdates switches its debug mode off and refreshes it.
 */
package com.kwai.camerasdk.debugtools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import debuginfo.DebugInfoPresenter;
import debuginfo.DebugInfoSource;
import debuginfo.MockListener;
import debuginfo.SwitchModeClickListener;

import com.kwai.kling.R;

import java.util.Timer;

public class DebugInfoView extends FrameLayout {

    /**
     * Static, so it is shared by every instance, and a newly built view starts in the current
     * mode.
     */
    public static boolean debugModeEnabled = false;

    public DebugInfoSource debugInfoSource;
    public DebugInfoPresenter viewHolder;

    public View rootView;
    public ViewModelHolder viewModelHolder;
    public TextView switchModeView;

    /**
     * Null when nothing is scheduled; cancelRefresh cancels it and nulls it so a new Timer can
     * take its place.
     */
    public Timer refreshTimer;
    public long refreshIntervalMs = 300L;

    public DebugInfoView(Context context) {
        super(context);

        rootView = LayoutInflater.from(context).inflate(2131558522, this);
        viewModelHolder = new ViewModelHolder(context, rootView);
        viewModelHolder.setDebugMode(debugModeEnabled);

        switchModeView = (TextView)rootView.findViewById(R.id.tv_switch_mode);
        switchModeView.setSelected(debugModeEnabled);
        switchModeView.setOnClickListener(new SwitchModeClickListener(this));
    }

    public void stopUpdates() {
        if (viewHolder != null) {
            viewHolder.setDebugMode(false);
            viewHolder.refresh();
        }
    }

    public final void cancelRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    public void setMockListener(MockListener listener) {
        // Does nothing when the holder has no mock page.
        MockViewModel mockViewModel = viewModelHolder.mockViewModel;
        if (mockViewModel != null) {
            mockViewModel.listener = listener;
        }
    }

    public final void setViewHolder(DebugInfoPresenter viewHolder) {
        // Setting the same presenter again is ignored, and null detaches without further calls.
        // The flag is pushed only when it differs.
        if (viewHolder != this.viewHolder) {
            this.viewHolder = viewHolder;
            if (this.viewHolder != null && debugModeEnabled != this.viewHolder.isDebugMode()) {
                this.viewHolder.setDebugMode(debugModeEnabled);
            }
        }
    }
}
