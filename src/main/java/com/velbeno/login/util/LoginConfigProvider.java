package com.velbeno.login.util;

import android.content.Context;

/**
 * The login config the start hands to the account SDK: the application and the app's type number
 * for the account service.
 */
public final class LoginConfigProvider {
    private final Context context;
    private final int appType;

    public LoginConfigProvider(Context context, int appType) {
        this.context = context;
        this.appType = appType;
    }
}
