/*
 * Shows a React Native page as a bottom sheet dialog over an otherwise empty activity. onCreate
 * sets the status bar, picks the transition from the intent URI's useBottomSheetV2 parameter, and
 * posts the dialog setup to the content view. That deferred step parses a FloatingConfig from the
 * intent URI and shows the bottom sheet fragment. It also registers a DismissListener so the
 * activity finishes when the dialog closes.
 */
package com.kwai.kds.krn.api.page;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.KwaiDialogFragment;

import com.velbeno.gifshow.activity.GifshowActivity;

import nsr.NsrLifecycleListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import statusbar.StatusBarUtils;
import hi2.UriParamUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pr0.PerformanceTracker;

import lr0.FloatingConfigParser;

public final class KwaiRnBottomSheetActivity extends GifshowActivity implements NsrLifecycleListener {
    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public void close() {
        // Goes through onBackPressed rather than finishing directly.
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        PerformanceTracker.instance.mark("KwaiRnBottomSheetActivity2 onCreate");
        super.onCreate(bundle);

        StatusBarUtils.setStatusBar(this, 0, false, true);
        String useBottomSheetV2 = UriParamUtils.getQueryParameter(getIntent().getData(), "useBottomSheetV2", "0");
        // Only the exact value "1" turns the transitions off; a missing parameter defaults to "0".
        if (Intrinsics.areEqual(useBottomSheetV2, "1")) {
            overridePendingTransition(0, 0);
        } else {
            overridePendingTransition(2130772087, 2130772097);
        }

        View findViewById = getWindow().getDecorView().findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // Posting defers creating the fragment until after onCreate returns, on the main thread.
        findViewById.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Without an intent or a data URI there is nothing to show, so the activity
                // finishes.
                if (KwaiRnBottomSheetActivity.this.getIntent() == null || KwaiRnBottomSheetActivity.this.getIntent().getData() == null) {
                    KwaiRnBottomSheetActivity.this.finish();
                    return;
                }
                KwaiKrnBottomSheetFragment.Companion fragmentFactory = KwaiKrnBottomSheetFragment.Companion;
                Activity activity = KwaiRnBottomSheetActivity.this;
                Uri data = activity.getIntent().getData();
                Intrinsics.checkNotNull(data);
                KwaiDialogFragment dialogFragment = fragmentFactory.create(FloatingConfigParser.parse(activity, data));
                // Finishing on dismiss keeps the activity from outliving its only content.
                dialogFragment.addOnDismissListener(new DismissListener(KwaiRnBottomSheetActivity.this));
                dialogFragment.safeShow(KwaiRnBottomSheetActivity.this.getSupportFragmentManager(), null);
            }
        });
    }

    @Override
    public boolean isCustomImmersiveMode() {
        return true;
    }
}
