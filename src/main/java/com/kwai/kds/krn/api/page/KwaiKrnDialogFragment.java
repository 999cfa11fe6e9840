/*
 * Builds and shows a floating React Native page inside a dialog. The companion's create picks this
 * class or its V2 subclass from the FloatingConfig. It stamps start times and a background color
 * into the launch options and stores the config in the arguments. Once the view exists,
 * onViewCreated applies a corner radius and tags the launch options with the container source. It
 * then creates a KwaiRnFragment from that same launch model, puts it into rn_container, and passes
 * along any pendingConfig listener.
 */
package com.kwai.kds.krn.api.page;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import krn.memory.KrnLaunchModel;
import com.kwai.kling.R;
import com.velbeno.widget.selector.view.RoundedRelativeLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import util.StringUtils2;

import app.krn.container.FloatingConfig;
import krnhost.PageListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.context.AppContextHolder;

/**
 * Floating dialog that hosts a KwaiRnFragment inside its rn_container, built from a
 * FloatingConfig.
 */
public class KwaiKrnDialogFragment extends KrnFloatingFragment {

    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * Page listener handed to the child fragment. It is read only in onViewCreated, so it must be
     * set before the view is created to reach that fragment.
     */
    @Nullable
    public PageListener pendingConfig;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KwaiKrnDialogFragment create(@NotNull FloatingConfig config) {
            Intrinsics.checkNotNullParameter(config, "config");
            KwaiKrnDialogFragment fragment;
            // A minWidth of exactly 1 selects the V2 subclass; any other value, including 0, keeps
            // the base class.
            if (config.minWidth == 1) {
                fragment = new KwaiKrnDialogFragmentV2();
            } else {
                fragment = new KwaiKrnDialogFragment();
            }

            Bundle bundle = new Bundle();

            KrnLaunchModel launchModel = config.getParams();
            Bundle mBundle = null;
            if (launchModel != null) {
                mBundle = launchModel.getLaunchOptions();
            }

            // Start times go into the launch options bundle, not the fragment arguments, so they
            // reach the page through the KrnLaunchModel. Both wall-clock and elapsed-since-boot
            // values are stored.
            if (mBundle != null) {
                mBundle.putLong("startTimestamp", System.currentTimeMillis());
            }

            if (mBundle != null) {
                mBundle.putLong("startTimeNodeSinceBoot", SystemClock.elapsedRealtime());
            }

            // Falls back to a string resource when there is no launch model or its bgColor is
            // empty. With no launch model the options bundle is also null, so the color is
            // computed but not stored.
            String bgColor = launchModel == null || StringUtils2.isEmpty(launchModel.getBgColor()) ? AppContextHolder.getAppContext().getResources().getString(2131101715) : launchModel.getBgColor();

            if (mBundle != null) {
                mBundle.putString("bgColor", bgColor);
            }

            String gravity = config.getComponentName();
            // A null or empty component name is replaced with "center" on the config itself,
            // before the config is put into the arguments.
            if (gravity == null || gravity.length() == 0) {
                config.setComponentName("center");
            }

            bundle.putParcelable("krnFloatingConfig", config);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FloatingConfig config = this.config;

        // The corner radius comes from getAnimDuration(), or 0 without a config, and is applied
        // only when the root view is a RoundedRelativeLayout.
        int radius = config != null ? config.getAnimDuration() : 0;
        if (view instanceof RoundedRelativeLayout) {
            ((RoundedRelativeLayout) view).setCornerRadius(radius);
        }

        // The container source is written before KwaiRnFragment.create below, which receives this
        // same launch model.
        if (config != null && config.getParams() != null) {
            KrnLaunchModel launchModel = config.getParams();
            Bundle mLaunchOptBundle = launchModel.getLaunchOptions();
            if (mLaunchOptBundle != null) {
                mLaunchOptBundle.putString("containerSource", "rn_dialog_fragment");
            }
        }

        // A new child fragment is created on every onViewCreated and stored as rnFragment.
        KwaiRnFragment rnFragment = KwaiRnFragment.create(config != null ? config.getParams() : null);
        this.rnFragment = rnFragment;

        // Without a dialog the fragment gets a null window.
        rnFragment.setAttachedWindow(getDialog() != null ? getDialog().getWindow() : null);
        rnFragment.setCloseHandler(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rn_container, rnFragment);
        transaction.commitAllowingStateLoss();

        if (pendingConfig != null) {
            PageListener listener = pendingConfig;
            Intrinsics.checkNotNull(listener);
            rnFragment.setPageListener(listener);
        }
    }
}
