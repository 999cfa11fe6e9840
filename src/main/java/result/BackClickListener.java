/*
 * Click handler for the top bar's back view. On click it reads the backClickListener action from
 * the component's ResultTopBarModel and calls acceptInt(0) only when one is set. The action is
 * read at click time, so a listener set after binding still takes effect.
 */
package result;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class BackClickListener implements View.OnClickListener {
    public final ResultTopBarComponent component;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A true result ends the click here without reading the model.
        if (PatchProxy.applyVoidOneRefs(view, this, BackClickListener.class, "1")) {
            return;
        }
        FenmeRexModel.IntAction intAction = ((ResultTopBarModel) this.component.getViewModel()).backClickListener;
        if (intAction != null) {
            intAction.acceptInt(0);
        }
    }

    public BackClickListener(ResultTopBarComponent resultTopBarComponent) {
        this.component = resultTopBarComponent;
    }
}
