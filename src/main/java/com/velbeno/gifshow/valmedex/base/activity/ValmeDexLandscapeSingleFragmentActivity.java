/*
 * Shows a single-fragment screen in fullscreen with no title bar, laid out behind the system bars
 * and with the navigation bar hidden; window setup comes before super.onCreate and system UI flags
 * come after it.
 */
package com.velbeno.gifshow.valmedex.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.Nullable;

import androidx.core.view.WindowCompat;

public final class ValmeDexLandscapeSingleFragmentActivity extends ValmeDexSingleFragmentActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ValmeDexLandscapeSingleFragmentActivity.class, "1")) {
            return;
        }
        // Window features have to be requested before any content is added to the window, so this
        // and the fullscreen flag run ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // fullscreen
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        super.onCreate(savedInstanceState);
        // The decor view exists once super.onCreate has run; with HIDE_NAVIGATION alone, Android
        // shows the navigation bar again on the next touch.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
