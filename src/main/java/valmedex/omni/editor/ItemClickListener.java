/*
 * Click handler bound to one edit item that sends an intent to the view model: a replaceable item
 * dispatches ElementSelected with its id, and any other item dispatches ItemRemoved.
 */
package valmedex.omni.editor;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    public final OmniEditInputViewModel.OmniEditItem item;
    public final OmniEditInputViewModel presenter;

    public ItemClickListener(OmniEditInputViewModel.OmniEditItem omniEditItem, OmniEditInputViewModel omniEditInputViewModel) {
        this.item = omniEditItem;
        this.presenter = omniEditInputViewModel;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ItemClickListener.class, "1")) {
            if (this.item.getCanReplace()) {
                FenmeRexModel model = this.presenter;
                String itemId = this.item.getItemId();
                Objects.requireNonNull(model);
                // This check runs under a view model patch key, so a patch on that key suppresses
                // the ElementSelected dispatch while the listener's own check has already passed.
                if (!PatchProxy.applyVoidOneRefs(itemId, model, OmniEditInputViewModel.class, "11")) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemId, "id");
                    model.dispatchIntent(new EditorState.ElementSelected(itemId));
                }
            } else {
                // Non-replaceable items are removed outright rather than selected.
                this.presenter.dispatchIntent(new EditorState.ItemRemoved(this.item.getItemId()));
            }
        }
    }
}
