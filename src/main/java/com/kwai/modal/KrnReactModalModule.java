package com.kwai.modal;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The modal package's native module, under the name its module info gives ("KrnModalHostView"),
 * so a page can find that the modal host is here.
 */
public class KrnReactModalModule extends ReactContextBaseJavaModule {
    public KrnReactModalModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "KrnModalHostView";
    }
}
