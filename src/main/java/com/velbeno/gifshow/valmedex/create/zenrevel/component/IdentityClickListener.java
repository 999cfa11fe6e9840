/*
 * Handles a tap on one identity row. It clears the selected flag on every wrapper in the adapter's
 * list and marks the tapped wrapper as selected. It then writes that wrapper's FaceData2 into the
 * view model's selectedIdentity and dispatches an IdentityChosenAction. Last, it asks the adapter
 * to redraw the tapped row and the row that was selected before. The adapter builds one listener
 * per bind, so the position and wrapper held here are the ones seen at bind time.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;

import app.edit.state.FaceData2;
import app.selection.SelectableWrapper;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexZenreVelIdentityChooseComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexZenreVelIdentityChooseComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/ValmeDexZenreVelIdentityChooseComponent$IdentityAdapter$onBindViewHolder$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,108:1\n1863#2,2:109\n*S KotlinDebug\n*F\n+ 1 ValmeDexZenreVelIdentityChooseComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/ValmeDexZenreVelIdentityChooseComponent$IdentityAdapter$onBindViewHolder$1\n*L\n93#1:109,2\n*E\n")
public final class IdentityClickListener implements View.OnClickListener {
    public final ZenreVelIdentityChooseComponent.IdentityAdapter adapter;
    public final ZenreVelIdentityChooseComponent component;
    public final SelectableWrapper<FaceData2> identity;
    /**
     * Row index captured in onBindViewHolder; it is the row that gets redrawn as the new
     * selection.
     */
    public final int position;

    public IdentityClickListener(int position, ZenreVelIdentityChooseComponent.IdentityAdapter identityAdapter, SelectableWrapper<FaceData2> selectableWrapper, ZenreVelIdentityChooseComponent zenreVelIdentityChooseComponent) {
        this.position = position;
        this.adapter = identityAdapter;
        this.identity = selectableWrapper;
        this.component = zenreVelIdentityChooseComponent;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports that it handled the click, the method returns at once, so no
        // flags, view model values or rows change.
        if (PatchProxy.applyVoidOneRefs(view, this, IdentityClickListener.class, "1")) {
            return;
        }
        // Starts as the tapped row, so when no wrapper was selected the second redraw repeats the
        // first. Example: in a list of 3 with row 2 selected, tapping row 0 gives previousPosition
        // 2 and redraws rows 0 and 2.
        int previousPosition = this.position;
        Iterable<SelectableWrapper<FaceData2>> identityList = this.adapter.getIdentityList();
        ZenreVelIdentityChooseComponent.IdentityAdapter identityAdapter = this.adapter;
        for (SelectableWrapper<FaceData2> selectableWrapper : identityList) {
            if (selectableWrapper.getSelected()) {
                // indexOf matches through the wrapper's equals; if several wrappers were flagged,
                // the last one met in the loop decides the value.
                previousPosition = identityAdapter.getIdentityList().indexOf(selectableWrapper);
            }
            selectableWrapper.setSelected(false);
        }
        // This must run after the loop, because the loop clears every flag, this wrapper's own
        // included.
        this.identity.setSelected(true);
        ZenreVelIdentityChooseComponent component = this.component;
        SelectableWrapper<FaceData2> identity = this.identity;
        // Publish the chosen identity and emit the matching action
        if (!PatchProxy.applyVoidOneRefs(identity, component, ZenreVelIdentityChooseComponent.class, "4")) {
            ((MutableLiveData) ((ZenreVelIdentityChooseComponent.IdentityViewModel) component.getViewModel()).selectedIdentity).setValue(identity.getData());
            ((ZenreVelIdentityChooseComponent.IdentityViewModel) component.getViewModel()).dispatchIntent(new ZenreVelAction.IdentityChosenAction(identity.getData()));
        }
        this.adapter.notifyItemChanged(this.position);
        this.adapter.notifyItemChanged(previousPosition);
    }
}
