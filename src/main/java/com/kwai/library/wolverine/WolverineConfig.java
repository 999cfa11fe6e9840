/*
 * Supplies the WolverineHost settings. It always reports itself enabled, uses Schedulers.DEFAULT
 * as the config and returns the application context from AppContextHolder.
 */
package com.kwai.library.wolverine;

import android.content.Context;

import app.context.AppContextHolder;

import route.RouteParams;

import scheduling.Schedulers;

import app.wolverine.WolverineHost;

public final class WolverineConfig implements WolverineHost {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public RouteParams getConfig() {
        return Schedulers.DEFAULT;
    }

    @Override
    public Context getContext() {
        return AppContextHolder.getAppContext();
    }
}
