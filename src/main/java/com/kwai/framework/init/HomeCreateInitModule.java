package com.kwai.framework.init;

import android.app.Activity;
import android.os.Bundle;

/**
 * An init module whose work runs when the home activity is created.
 */
public abstract class HomeCreateInitModule extends InitModule {

    public abstract void onHomeActivityCreate(Activity activity, Bundle bundle);
}
