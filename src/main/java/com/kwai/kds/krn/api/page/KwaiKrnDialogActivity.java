package com.kwai.kds.krn.api.page;

import android.os.Bundle;

import com.velbeno.gifshow.activity.GifshowActivity;

import lr0.FloatingConfigParser;

/**
 * Host that shows a KwaiKrnDialogFragment built from the intent's data URI (a dialog link with
 * useActivity=1), and finishes when the dialog is dismissed.
 */
public final class KwaiKrnDialogActivity extends GifshowActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(0, 0);
        // Shown once onCreate has returned; without a data URI there is nothing to show.
        getWindow().getDecorView().post(() -> {
            if (getIntent() == null || getIntent().getData() == null) {
                finish();
                return;
            }
            KwaiKrnDialogFragment dialog = KwaiKrnDialogFragment.companion.create(
                    FloatingConfigParser.parse(this, getIntent().getData()));
            dialog.addOnDismissListener(d -> finish());
            dialog.safeShow(getSupportFragmentManager(), null);
        });
    }
}
