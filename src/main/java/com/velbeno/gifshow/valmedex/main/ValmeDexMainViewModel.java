/*
 * Holds the main page's shared models: the create-entrance model, the bottom bar model and the
 * feed item model. MainPageEventConsumer and PageTypeObserver read and write these. The
 * constructor installs a tab switch checker on the bar model. HOME always passes; other tabs pass
 * only when logged in. Otherwise the checker starts a login and gives it a PageTypeRunnable that
 * selects the refused tab.
 */
package com.velbeno.gifshow.valmedex.main;

import android.app.Application;

import app.context.AppContextHolder;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.feed.item.FeedItemComponent;

import app.bramevio.LoginHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexMainViewModel extends ValmeDexPageViewModel {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final BottomEntranceComponent.EntranceModel createModel = new BottomEntranceComponent.EntranceModel();
    public final ValmeDexHomeBottomBar.BarModel bottomBarModel = new ValmeDexHomeBottomBar.BarModel();
    public FeedItemComponent.FeedItemModel feedModel = new FeedItemComponent.FeedItemModel();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ValmeDexMainViewModel() {
        this.bottomBarModel.tabSwitchChecker = new ValmeDexHomeBottomBar.TabSwitchChecker() {
            @Override
            public final boolean canSwitch(ValmeDexHomeBottomBar.HomePageType it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Example: tapping EXPLORE while logged out returns false and hands requireLogin a
                // runnable that later sets EXPLORE as the selected page.
                if (it == ValmeDexHomeBottomBar.HomePageType.HOME || LoginHelper.INSTANCE.isLogined()) {
                    return true;
                }
                // The application context, not an activity, is what requireLogin receives here.
                Application application = AppContextHolder.getAppContext();
                Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
                LoginHelper.INSTANCE.requireLogin(application, new PageTypeRunnable(ValmeDexMainViewModel.this, it));
                return false;
            }
        };
    }

    public final ValmeDexHomeBottomBar.BarModel getBottomBarModel() {
        return this.bottomBarModel;
    }

    public final BottomEntranceComponent.EntranceModel getCreateModel() {
        return this.createModel;
    }

    public final FeedItemComponent.FeedItemModel getFeedModel() {
        return this.feedModel;
    }
}
