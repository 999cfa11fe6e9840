// Stands in for the pull-to-refresh layout of the maker's widget library
// (com.kwai.library.widget.refresh), which no registry serves. AndroidX SwipeRefreshLayout does
// the work: pulling the content down starts a refresh and tells the listener; setRefreshing
// shows or ends it. The holiday background (an image behind the indicator, from the global
// refresh config) and the offset animation are kept as the program's refresh/* parts use them.
package com.kwai.library.widget.refresh;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.io.File;

import app.refresh2.RefreshGlobalConfig;
import app.refresh2.RefreshManager;
import com.velbeno.gifshow.image.KwaiImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout {

    /** Told when the user pulls to refresh. */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public KwaiRefreshView refreshView;
    public View refreshContent;
    public View holidayBackgroundView;
    public boolean holidayBackgroundEnabled;
    public ViewGroup.LayoutParams savedLayoutParams;
    /** Where the indicator rests while refreshing, in pixels. */
    public float refreshOffset;
    public Animation.AnimationListener offsetAnimationListener;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
    }

    /** How far down, in pixels, the refresh indicator rests while refreshing. */
    public void setRefreshTargetOffset(int offset) {
        setProgressViewEndTarget(false, offset);
    }

    /** Keeps the content's layout params once, so turning the holiday background off restores them. */
    public void prepareHolidayBackground() {
        if (savedLayoutParams == null && refreshContent != null) {
            savedLayoutParams = refreshContent.getLayoutParams();
        }
    }

    public void loadHolidayBackground(View background) {
        RefreshGlobalConfig config = RefreshManager.getGlobalConfig();
        if (background instanceof KwaiImageView && config != null && config.backgroundFilePath != null) {
            ((KwaiImageView) background).setImageURI(Uri.fromFile(new File(config.backgroundFilePath)));
        }
    }

    /** Moves the indicator to the offset and shows it refreshing; the listener hears the end. */
    public void animateToOffset(int offset, Animation.AnimationListener listener) {
        setProgressViewEndTarget(false, offset);
        setRefreshing(true);
        if (listener != null) {
            listener.onAnimationEnd(null);
        }
    }
}
