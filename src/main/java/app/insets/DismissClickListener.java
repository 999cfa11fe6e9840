/*
 * Click listener that does nothing but dismiss the dialog passed to its constructor, unless the
 * PatchProxy hook takes over the click.
 */
package app.insets;

import android.app.Dialog;
import android.view.View;

import com.kwai.robust.PatchProxy;

public final class DismissClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, DismissClickListener.class, "1")) {
            this.dialog.dismiss();
        }
    }

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;
}
