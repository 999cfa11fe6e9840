/*
 * LiveData observer that restyles the picker page's text color and icon drawable whenever a
 * Boolean flag changes, using one color and drawable pair for true and another for false.
 */
package valmedex.favor.ui;

import androidx.lifecycle.Observer;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;

public final class FavorStateObserver<T> implements Observer {
    public final com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage picker;

    public FavorStateObserver(com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(Object value) {
        // A null value throws NullPointerException when it is unboxed below.
        Boolean favorOnly = (Boolean) value;
        // True means a patch handled the change, so the default styling is skipped.
        if (!PatchProxy.applyVoidOneRefs(favorOnly, this, FavorStateObserver.class, "1")) {
            if (favorOnly) {
                this.picker.getTextView().setTextColor(AppContext.getColor(2131101698));
                this.picker.getImageView().setImageDrawable(AppContext.getDrawable(2131232518));
            } else {
                this.picker.getTextView().setTextColor(AppContext.getColor(2131099814));
                this.picker.getImageView().setImageDrawable(AppContext.getDrawable(2131232519));
            }
        }
    }
}
