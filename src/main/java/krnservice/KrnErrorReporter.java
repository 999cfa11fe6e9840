package krnservice;

import app.krn.bridge4.KrnApiHolder;
import krnlog.KrnLogTags;
import android.view.View;

import androidx.annotation.Nullable;

/** Reports the load error shown in a KRN page's state view. */
public final class KrnErrorReporter {
    private KrnErrorReporter() {
    }

    public static void reportError(@Nullable View rootView, @Nullable Throwable throwable,
            @Nullable Object krnContext) {
        KrnApiHolder.INSTANCE.error(KrnLogTags.KRN, "krn page error, context " + krnContext + ", view " + rootView, throwable);
    }
}
