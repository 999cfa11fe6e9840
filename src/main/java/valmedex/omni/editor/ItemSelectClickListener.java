/*
 * Handles a tap on an edit-list item. It finds the item's position in the view model's list data
 * by id, moves the item to the front when it is not already first, and then dispatches
 * EditorState.ElementTapped with the id.
 */
package valmedex.omni.editor;

import android.view.View;

import com.kwai.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import valmedex.item.ValueWrapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * 条目点击监听器：定位被点击的条目并派发点击事件。
 */
public final class ItemSelectClickListener implements View.OnClickListener {
    public final OmniEditInputViewModel presenter;
    public final OmniEditInputViewModel.OmniEditItem item;

    public ItemSelectClickListener(OmniEditInputViewModel presenter, OmniEditInputViewModel.OmniEditItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ItemSelectClickListener.class, "1")) {
            OmniEditInputViewModel editorPresenter = this.presenter;
            String id = this.item.getItemId();
            Objects.requireNonNull(editorPresenter);
            // A true result from PatchProxy means the call was handled, so both the move and the
            // dispatch are skipped.
            if (PatchProxy.applyVoidOneRefs(id, editorPresenter, OmniEditInputViewModel.class, "10")) {
                return;
            }

            Intrinsics.checkNotNullParameter(id, "id");
            List items = editorPresenter.itemListViewModel.getData();
            int index = 0;
            Iterator iterator = items.iterator();

            // Linear search by item id: index ends at the first match's position, or at -1 when
            // nothing matches. A wrapper holding a null value compares as a null id. For example,
            // with ids [a, b, c] and a tap on c, index ends at 2.
            while(true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }

                OmniEditInputViewModel.OmniEditItem editItem = (OmniEditInputViewModel.OmniEditItem)((ValueWrapper)iterator.next()).getValue();
                if (Intrinsics.areEqual(editItem != null ? editItem.getItemId() : null, id)) {
                    break;
                }

                index++;
            }

            // Index 0 is already in front and -1 means not found, so both skip the move; the tap
            // is dispatched either way.
            if (index > 0) {
                editorPresenter.itemListViewModel.moveItemToFront(index);
            }

            editorPresenter.dispatchIntent(new EditorState.ElementTapped(id));
        }
    }
}
