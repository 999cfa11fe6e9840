/*
 * Hands the base activity a new publish fragment and styles the window right after the base
 * onCreate has run.
 */
package com.velbeno.gifshow.valmedex.publish;

import activities.KLingBaseActivity;

import android.graphics.Color;
import android.os.Bundle;

import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.common.util.SystemUiHelper;

import app.support.NavigationBarUtils;

/**
 * Hosts ValmeDexPublishFragment with its own open and close animations, a dark navigation bar and
 * fullscreen mode.
 */
public final class ValmeDexPublishActivity extends KLingBaseActivity {
    @Override
    public ValmeDexBaseFragment createFragment() {
        return new ValmeDexPublishFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate so this enter animation replaces the default for this
        // launch; the 0 gives the previous screen no exit animation.
        overridePendingTransition(2130772079, 0);
        NavigationBarUtils.setNavigationBarColor(this.getWindow(), Color.parseColor("#0F0F0F"));
        SystemUiHelper.enterFullscreenMode(this.getWindow());
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding after super.finish applies the close animation to this activity's exit, with
        // no enter animation for the screen underneath.
        this.overridePendingTransition(0, 2130772086);
    }
}
