/*
 * Hosts a full-screen sliding bottom sheet fragment as the activity's single fragment. onCreate
 * sets the status bar before the base onCreate and turns off the transition. setupFragment waits
 * 50 ms and then builds the fragment from the FloatingConfig parsed from the intent URI. It
 * attaches a SlideDismissListener that finishes the activity and places the fragment in
 * fragment_container. Without a data URI it finishes instead.
 */
package com.kwai.kds.krn.api.page;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;

import ar1.SingleFragmentActivity;

import com.kwai.kling.R;

import nsr.NsrLifecycleListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import statusbar.StatusBarUtils;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tg0.ThemeUtils;

import lr0.FloatingConfigParser;

public final class KwaiRnBottomSheetActivityV2 extends SingleFragmentActivity implements NsrLifecycleListener {
    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void close() {
        // Delegates to back handling rather than finishing directly.
        onBackPressed();
    }

    @Override
    public void setupFragment() {
        // The fragment is added with a short delay after the activity is created
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // This check guards createFragment, whose checkNotNull fails on a null data URI.
                if (KwaiRnBottomSheetActivityV2.this.getIntent() != null && KwaiRnBottomSheetActivityV2.this.getIntent().getData() != null) {
                    KwaiKrnBottomSheetSlideFullScreenFragment kwaiKrnBottomSheetSlideFullScreenFragment = KwaiRnBottomSheetActivityV2.this.createFragment();
                    // The listener is set before the transaction, so the fragment already has it
                    // when added.
                    kwaiKrnBottomSheetSlideFullScreenFragment.dismissListener = new SlideDismissListener(KwaiRnBottomSheetActivityV2.this);
                    FragmentTransaction beginTransaction = KwaiRnBottomSheetActivityV2.this.getSupportFragmentManager().beginTransaction();
                    Objects.requireNonNull(KwaiRnBottomSheetActivityV2.this);
                    beginTransaction.replace(R.id.fragment_container, kwaiKrnBottomSheetSlideFullScreenFragment);
                    // commitAllowingStateLoss lets the delayed commit go ahead even if state was
                    // saved during the 50 ms wait.
                    beginTransaction.commitAllowingStateLoss();
                    return;
                }
                KwaiRnBottomSheetActivityV2.this.finish();
            }
        }, 50L);
    }

    @Override
    @NotNull
    public KwaiKrnBottomSheetSlideFullScreenFragment createFragment() {
        KwaiKrnBottomSheetSlideFullScreenFragment.Companion companion = KwaiKrnBottomSheetSlideFullScreenFragment.Companion;
        Uri data = getIntent().getData();
        // Throws when the intent has no data URI, so call this only after checking, as
        // setupFragment does.
        Intrinsics.checkNotNull(data);
        return companion.create(FloatingConfigParser.parse(this, data));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Applied before super.onCreate, with text darkness taken from the theme.
        StatusBarUtils.setStatusBar(this, 0, ThemeUtils.isStatusBarTextDark(), true);
        super.onCreate(bundle);
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean isCustomImmersiveMode() {
        return true;
    }
}
