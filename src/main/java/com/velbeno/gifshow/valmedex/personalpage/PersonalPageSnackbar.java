/*
 * Holds a Snackbar together with a view; the constructor just stores both and ignores its marker
 * argument. DEFAULT is one shared Defaults instance, and Defaults carries no state.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PersonalPageSnackbar {
    public static final Defaults DEFAULT = new Defaults(null);
    public final Snackbar snackbar;
    public final View view;

    public PersonalPageSnackbar(Snackbar snackbar, View view, DefaultConstructorMarker defaultConstructorMarker) {
        this.snackbar = snackbar;
        this.view = view;
    }

    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
