/*
 * When the home activity is created, makes its hardware volume keys adjust the media playback
 * stream; execute does nothing, so that callback is the module's only effect.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.os.Bundle;

import com.kwai.framework.init.HomeCreateInitModule;

@Deprecated
public class VolumeControlSystemInitModule extends HomeCreateInitModule {
    @Override
    public void onHomeActivityCreate(Activity activity, Bundle bundle) {
        // 3 == AudioManager.STREAM_MUSIC
        activity.setVolumeControlStream(3);
    }

    @Override
    public int getPriority() {
        return 14;
    }

    @Override
    public void execute() {
    }
}
