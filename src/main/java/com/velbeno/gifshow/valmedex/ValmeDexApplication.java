package com.velbeno.gifshow.valmedex;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.function.Supplier;

import app.context.AppContextHolder;
import app.login.LoginAccountPlugin;
import app.valmedex.ValmeDexApiFactory;
import com.velbeno.gifshow.init.InitManagerImpl;
import login.WechatLoginPlugin;
import service.ServiceLocator;

/**
 * The app's start (named in the manifest): hands the application to AppContextHolder, starts
 * Fresco for the image views and registers the services the home screen looks up, among them the
 * init engine that runs the init modules on the home activity's creation.
 */
public class ValmeDexApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        Fresco.initialize(this);
        // the sign-in plugin (login.WechatLoginPlugin in the IOC table)
        ServiceLocator.register(1632950606, new WechatLoginPlugin());
        // the login host (app.login.LoginAccountPlugin in the IOC table): opens the login page
        ServiceLocator.register(-1712118428, new LoginAccountPlugin());
        // the app's API, built on first use as the IOC table builds it
        ServiceLocator.register(289736089, (Supplier<?>) () -> new ValmeDexApiFactory().newInstance());
        // the init engine the home activity hands its creation to
        ServiceLocator.register(-2118755940, new InitManagerImpl());
    }
}
