/*
 * Sets the app's popup, toast and bubble defaults as an init module, and starts loading popup
 * configuration after launch. execute builds a PopupManager config whose factory map turns
 * PageSelectionAware pages into VisibleStateSubscriber flags, installs a toast styler and sets the
 * bubble triangle drawables. onLaunchFinish queues a PopupConfigLoadTask on the init executor at
 * most once, after LaunchState reports launch finished.
 */
package com.kwai.framework.ui.popupmanager;

import util.CollectionUtils;

import android.view.View;
import android.widget.ImageView;

import app.exception.FragmentFilter;

import page.PageSelectionAware;

import app.popup3.ObservableFlag;
import app.popup3.PopupFactory;

import app.toast2.ToastUtil;

import com.kwai.framework.init.CoreInitModule;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.bubble.Bubble;
import com.kwai.library.widget.popup.bubble.BubbleStyle;
import com.kwai.library.widget.popup.common.PopupUtils;
import com.velbeno.utility.SystemUtil;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import launch.LaunchEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import popupconfig.PopupConfigLoadTask;
import popupconfig.PopupConfigManager;

import app.context.AppContextHolder;
import launch.LaunchState;

public class PopupConfigInitModule extends com.kwai.framework.init.InitModule {

    public static final int DEFAULT_VALUE = 0;

    @Override
    @NonNull
    public List<Class<? extends com.kwai.framework.init.InitModule>> getDependencies() {
        return CollectionUtils.listOf(CoreInitModule.class);
    }

    /**
     * Set on the first onLaunchFinish that passes the launch check, so later launch events do not
     * queue the load task again.
     */
    public boolean initialized = false;

    @Override
    public void onLaunchFinish(LaunchEvent event) {
        // An event that arrives before launch is finished returns without marking anything, so a
        // later event can still start the load.
        if (!LaunchState.launchFinished || initialized) {
            return;
        }
        initialized = true;
        com.kwai.framework.init.InitExecutor.execute(new PopupConfigLoadTask(this));
    }

    @Override
    public void execute() {
        com.kwai.library.widget.popup.common.PopupManager.Config configBuilder = new com.kwai.library.widget.popup.common.PopupManager.Config();
        configBuilder.setHandler(PopupConfigManager.getHandler());
        ItemFactory itemFactory = new ItemFactory();
        configBuilder.factoryMap.put(PageSelectionAware.class, itemFactory);
        com.kwai.library.widget.popup.common.PopupManager.init(AppContextHolder.getAppContext(), configBuilder);
        ToastUtil.Builder config = new ToastUtil.Builder();
        config.setViewStyler(new BubbleViewStyler());
        ToastUtil.setDefaultConfig(config);
        ToastUtil.setInterceptor(FragmentFilter.getInstance());
        int i = Bubble.defaultStyle;
        BubbleStyle.triangleLeftRes = R.drawable.bubble_triangle_left;
        BubbleStyle.triangleTopRes = R.drawable.bubble_triangle_top;
        BubbleStyle.triangleRightRes = R.drawable.bubble_triangle_right;
        BubbleStyle.triangleBottomRes = R.drawable.bubble_triangle_bottom;
        BubbleStyle.useDefaultTriangle = false;
    }

    @Override
    public int getPriority() {
        return 23;
    }

    /**
     * Builds visibility flags for popups tied to a page; create needs a PageSelectionAware config,
     * since any other type fails the cast with ClassCastException.
     */
    public static class ItemFactory implements PopupFactory {
        @NotNull
        @Override
        public ObservableFlag create(@NotNull Object config) {
            PageSelectionAware holder = (PageSelectionAware)config;
            return new VisibleStateSubscriber(holder.isActive(), holder.observeActive());
        }
    }


    /**
     * Starts from the page's current selection state. While activated it follows the
     * page-selected observable through setEnabled. Deactivating drops that subscription.
     */
    public static class VisibleStateSubscriber extends ObservableFlag {
        /**
         * Holds the live subscription to visibleSubject while activated, and null otherwise.
         */
        public Disposable subscription;
        public Observable<Boolean> visibleSubject;

        public VisibleStateSubscriber(boolean visible, Observable<Boolean> visibleSubject) {
            super(visible);
            this.visibleSubject = visibleSubject;
        }

        @Override
        public void onDeactivate() {
            // Disposing only a live subscription and then clearing the field leaves the flag ready
            // for another onActivate.
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
            subscription = null;
        }

        @Override
        public void onActivate() {
            // Errors from the observable go to an empty consumer, so they are ignored and the flag
            // keeps its last value.
            subscription = visibleSubject.subscribe(this::setEnabled, Functions.emptyConsumer());
        }
    }

    public static class BubbleViewStyler implements ToastUtil.ViewStyler {
        @Override
        public void apply(@NonNull View view, @NonNull ToastUtil.Builder config) {
            // Short text means at most 7 characters. For example, a 5-character text with an icon
            // under a Chinese locale gets a 110dp square minimum size, 10dp side padding and 20dp
            // top and bottom padding, while other locales keep their size.
            if (config.getIcon() != null && config.getText().length() <= 7) {
                if (SystemUtil.isChineseLocale(PopupUtils.getResources().getConfiguration().locale)) {
                    int toastSize = PopupUtils.dip2px(110.0F);
                    view.setMinimumWidth(toastSize);
                    view.setMinimumHeight(toastSize);
                    int padding = PopupUtils.dip2px(10.0F);
                    int paddingV = PopupUtils.dip2px(20.0F);
                    view.setPadding(padding, paddingV, padding, paddingV);
                }
            }

            // The icon is hidden only for texts longer than 7 characters, so an 8-character text
            // loses its icon; a 7-character text keeps it.
            ImageView imageView = (ImageView)view.findViewById(R.id.toast_icon);
            if (imageView != null && config.getText().length() > 7) {
                imageView.setVisibility(View.GONE);
            }
        }
    }

}
