/*
 * Wraps a click listener so that each tap first dismisses the snackbar held by a SnackbarViewPair,
 * then passes the same view on to the wrapped listener.
 */
package valmedex.personal.like;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.personalpage.SnackbarViewPair;

import java.util.Objects;

public final class TrackingClickListener implements View.OnClickListener {
    public final SnackbarViewPair model;
    public final View.OnClickListener listener;

    public TrackingClickListener(SnackbarViewPair snackbarViewPair, View.OnClickListener onClickListener) {
        this.model = snackbarViewPair;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        // An interception under key "1" skips both the dismiss and the wrapped listener.
        if (PatchProxy.applyVoidOneRefs(view, this, TrackingClickListener.class, "1")) {
            return;
        }
        SnackbarViewPair snackbarViewPair = model;
        // Throws NullPointerException if this listener was built with a null pair.
        Objects.requireNonNull(snackbarViewPair);
        if (!PatchProxy.applyVoid(snackbarViewPair, SnackbarViewPair.class, "8")) {
            // Only the dismiss is skipped when the pair's key "8" is intercepted; the wrapped
            // listener below still runs.
            snackbarViewPair.snackbar.dismiss();
        }
        this.listener.onClick(view);
    }
}
