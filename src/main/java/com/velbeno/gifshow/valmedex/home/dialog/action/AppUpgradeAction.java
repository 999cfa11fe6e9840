/*
 * Runs the app-upgrade step of the home dialog sequence. execute records an A/B exposure, looks up
 * the upgrade service and registers an anonymous listener on it, after which the service drives
 * the step. Each callback reads the listener held by the base DialogAction at the moment it fires,
 * so a listener assigned or replaced later is still the one called.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.robust.PatchProxy;

import abtest.AbTestManager;
import service.ServiceLocator;
import unnamed.DialogConfig;
import upgrade.AppUpgradeListener;
import upgrade.UpgradeChecker;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog step that hands the upgrade prompt to the UpgradeChecker service. The service's callbacks are
 * forwarded one-to-one to this action's listener.
 */
public final class AppUpgradeAction extends DialogAction {
    @Override
    public void execute() {
        if (PatchProxy.applyVoid(this, AppUpgradeAction.class, "1")) {
            return;
        }
        // The exposure is recorded before the service lookup, so it is logged even when no service
        // is found.
        AbTestManager.INSTANCE.recordExposure("androidAppUpgrade");
        UpgradeChecker appUpgradeService = (UpgradeChecker) ServiceLocator.get(1226909415);
        // When the lookup returns null nothing is registered and no listener callback is made from
        // here, so the waiting side gets neither onSkip nor onFinish.
        if (appUpgradeService != null) {
            appUpgradeService.registerListener(new AppUpgradeListener() {
                @Override
                public void onSkip() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    DialogAction.DialogActionListener listener = AppUpgradeAction.this.getListener();
                    if (listener != null) {
                        listener.onSkip();
                    }
                }

                // Completion of the upgrade flow is reported as onFinish, the listener's name for
                // a finished step.
                @Override
                public void onComplete() {
                    if (PatchProxy.applyVoid(this, getClass(), "3")) {
                        return;
                    }
                    DialogAction.DialogActionListener listener = AppUpgradeAction.this.getListener();
                    if (listener != null) {
                        listener.onFinish();
                    }
                }

                // The service showing its prompt maps to onStart.
                @Override
                public void onShow() {
                    if (PatchProxy.applyVoid(this, getClass(), "2")) {
                        return;
                    }
                    DialogAction.DialogActionListener listener = AppUpgradeAction.this.getListener();
                    if (listener != null) {
                        listener.onStart();
                    }
                }

                // The upgraded flag is not passed on, because DialogActionListener.onDismiss takes
                // no argument, so every dismissal looks the same to the listener.
                @Override
                public void onDismiss(Boolean upgraded) {
                    if (PatchProxy.applyVoidOneRefs(upgraded, this, getClass(), "4")) {
                        return;
                    }
                    DialogAction.DialogActionListener listener = AppUpgradeAction.this.getListener();
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            });
        }
    }

    public AppUpgradeAction(@NotNull DialogConfig item) {
        super(item);
    }
}
