package com.kwai.widget.customer.mediapreview;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.List;

import app.mediapreview.PreviewHost;
import app.mediapreview.PreviewTransitionState;
import app.options.PreviewOptions;
import app.previewmodel.PreviewItem;

/**
 * Hosts the media preview. The items, host and options stay in memory (the host is a live
 * object), handed from start() to the activity it starts.
 */
public class PreviewMediaActivity extends GifshowActivity {
    public static PreviewTransitionState pendingState;

    public PreviewMediaFragment fragment;

    public static void start(GifshowActivity activity, Rect rect, List<PreviewItem> list, PreviewHost host, int index,
            PreviewOptions options) {
        PreviewTransitionState state = new PreviewTransitionState();
        state.items = list;
        state.currentIndex = index;
        state.bounds = rect;
        state.host = host;
        state.options = options;
        pendingState = state;
        activity.startActivity(new Intent(activity, PreviewMediaActivity.class));
        // The preview draws its own transition from the rect.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreviewTransitionState state = pendingState;
        pendingState = null;
        if (state == null) {
            // Recreated after the process was gone: the items are not there any more.
            finish();
            return;
        }
        fragment = PreviewMediaFragment.newInstance(state);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && !fragment.closing) {
            fragment.requestExit();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
