/*
 * Holds the home screen's three shared models: the bottom bar, the entrance component model and
 * the progress bar. The page's components and handlers read and write them through the getters.
 * The constructor creates all three and installs the bottom bar's page switch checker. That
 * checker lets HOME through always, and EXPLORE while RaldeLio is enabled. Any other page needs a
 * logged-in user; otherwise a login is requested and the switch is retried through the pending
 * page.
 */
package com.velbeno.gifshow.valmedex.main;

import android.app.Application;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.feed.item.SeekBarComponent;

import app.bramevio.LoginHelper;
import app.context.AppContextHolder;
import feature.RaldeLio;
import home.EntranceModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexMainHomeViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexMainHomeViewModel.kt\ncom/velbeno/gifshow/valmedex/main/ValmeDexMainHomeViewModel\n+ 2 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n*L\n1#1,79:1\n351#2,11:80\n*S KotlinDebug\n*F\n+ 1 ValmeDexMainHomeViewModel.kt\ncom/velbeno/gifshow/valmedex/main/ValmeDexMainHomeViewModel\n*L\n58#1:80,11\n*E\n")
public final class ValmeDexMainHomeViewModel extends ValmeDexPageViewModel {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Handlers request pages through this model's pending page, and ValmeDexHomeMainPage observes
     * its selected page; scrollToTopCallback and barVisible are also set from the page.
     */
    @NotNull
    public ValmeDexHomeBottomBar.HomeBottomBarModel bottomBar;

    /**
     * buildPage hides this model at the start, and BottomBarPageTypeObserver makes it visible on
     * CREATE.
     */
    @NotNull
    public EntranceModel componentModel;

    /**
     * Switching to HOME, ASSETS or MY hides this progress model; EXPLORE leaves it as it is.
     */
    @NotNull
    public SeekBarComponent.ProgressViewModel progressBar;

    public ValmeDexMainHomeViewModel() {
        if (PatchProxy.applyVoid(this, ValmeDexMainHomeViewModel.class, "1")) {
            return;
        }
        this.bottomBar = new ValmeDexHomeBottomBar.HomeBottomBarModel();
        this.componentModel = new EntranceModel();
        this.progressBar = new SeekBarComponent.ProgressViewModel();
        // Pages other than home (and explore when allowed) require login before switching
        this.bottomBar.pageSwitchChecker = new ValmeDexHomeBottomBar.PageSwitchChecker() {
            @Override
            public final boolean canSwitchTo(@NotNull final ValmeDexHomeBottomBar.HomePageType it) {
                Object applyOneRefs = PatchProxy.applyOneRefs(it, this, getClass(), "1");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Boolean) applyOneRefs).booleanValue();
                }
                Intrinsics.checkNotNullParameter(it, "it");
                boolean isEnabled = RaldeLio.instance.isEnabled();
                boolean z = true;
                // The EXPLORE exemption is read from RaldeLio on every call, so changing that flag
                // changes later checks without rebuilding the checker.
                final boolean z2 = isEnabled && it == ValmeDexHomeBottomBar.HomePageType.EXPLORE;
                if (it != ValmeDexHomeBottomBar.HomePageType.HOME && !z2) {
                    LoginHelper loginHelper = LoginHelper.INSTANCE;
                    if (!loginHelper.isLogined()) {
                        Application appContext = AppContextHolder.getAppContext();
                        Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext(...)");
                        loginHelper.requireLogin(appContext, new Runnable() {
                            @Override
                            public final void run() {
                                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                                    return;
                                }
                                ValmeDexMainHomeViewModel.this.getBottomBar().getPendingPage().setValue(it);
                            }
                        });
                        z = false;
                    }
                }
                return z;
            }
        };
    }

    @NotNull
    public final ValmeDexHomeBottomBar.HomeBottomBarModel getBottomBar() {
        return this.bottomBar;
    }

    @NotNull
    public final EntranceModel getComponentModel() {
        return this.componentModel;
    }

    @NotNull
    public final SeekBarComponent.ProgressViewModel getProgressBar() {
        return this.progressBar;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
