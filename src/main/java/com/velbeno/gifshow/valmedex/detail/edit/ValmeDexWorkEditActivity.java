/*
 * Activity that shows ValmeDexImageEditFragment with its own enter and exit animations and with
 * window bars in the dark colour the editor also uses for its control backgrounds.
 */
package com.velbeno.gifshow.valmedex.detail.edit;

import android.graphics.Color;
import android.os.Bundle;

import activity.ValmeDexFragmentActivity;

import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import krn.container.WindowUtils;

import systembar.SystemBarUtils;

public final class ValmeDexWorkEditActivity extends ValmeDexFragmentActivity {
    @Override
    public ValmeDexBaseFragment createFragment() {
        return new ValmeDexImageEditFragment();
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish(), so this exit animation replaces the default one; the enter
        // side is 0, so the activity below does not animate in.
        overridePendingTransition(0, 2130772088);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the entering animation is set here; 0 means the activity underneath does not
        // animate out.
        overridePendingTransition(2130772079, 0);
        SystemBarUtils.setWindowBarColor(getWindow(), Color.parseColor("#17181A"));
        WindowUtils.setupWindow(getWindow());
    }
}
