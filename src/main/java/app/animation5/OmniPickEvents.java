package app.animation5;

import android.graphics.Point;

import app.valmedex.component.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import valmedex.omni.editor.OmniEditInputViewModel;

/**
 * Model of the omni "@" select panel under the input: the candidates offered while "@" is typed,
 * the touch and cursor positions a pick goes in at, and the pick itself, sent as an
 * AssetPickEvent to the edit view model.
 */
public final class OmniPickEvents extends BaseViewModel {

    /**
     * Id of the candidate that opens the library picker instead of inserting an asset.
     */
    public static final String ADD_FROM_BUTTON = "add_from_button";

    /**
     * Intents the panel sends; registered once, so every subclass reaches PickAction listeners.
     */
    public abstract static class PickAction {
        public PickAction() {
        }

        public PickAction(DefaultConstructorMarker marker) {
        }
    }

    /**
     * A picked candidate and the text range it goes in at, read as OmniInsertParams(position,
     * length): the range from position to length is replaced (the typed "@" and what follows it),
     * equal values insert at that offset.
     */
    public static final class AssetPickEvent extends PickAction {
        @NotNull
        public final OmniEditInputViewModel.OmniEditItem element;
        public final int position;
        public final int length;

        public AssetPickEvent(@NotNull OmniEditInputViewModel.OmniEditItem element, int position, int length) {
            super(null);
            Intrinsics.checkNotNullParameter(element, "element");
            this.element = element;
            this.position = position;
            this.length = length;
        }

        @NotNull
        public final OmniEditInputViewModel.OmniEditItem getElement() {
            return this.element;
        }

        public final int getPosition() {
            return this.position;
        }

        public final int getLength() {
            return this.length;
        }
    }

    /**
     * Where the input was last touched; positionData posts a copy to the panel.
     */
    @Nullable
    public Point touchPosition;
    @NotNull
    public final ObservableValue<Point> positionData = new ObservableValue<>(null);
    /**
     * Cursor of the input at the last text change.
     */
    public int cursorPosition;
    /**
     * Where the "@" that brought the panel up stands (the cursor was just after it), -1 for none.
     */
    public int atPosition = -1;
    public int selectedIndex;
    @NotNull
    public final ArrayList<OmniEditInputViewModel.OmniEditItem> items = new ArrayList<>();

    public OmniPickEvents() {
        registerIntentType(PickAction.class);
    }

    /**
     * Replaces the candidates and tells the panel through notifyChanged.
     */
    public final void updateItems(@NotNull List<OmniEditInputViewModel.OmniEditItem> list, int selectedIndex) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        this.selectedIndex = selectedIndex;
        notifyChanged();
    }

    /**
     * Offers the task's own inputs, after an add entry when the task can take another asset.
     */
    public final void showCandidates(@NotNull List<OmniEditInputViewModel.OmniEditItem> inputs, boolean canAdd) {
        Intrinsics.checkNotNullParameter(inputs, "inputs");
        if (!isVisible()) {
            this.atPosition = this.cursorPosition - 1;
        }
        ArrayList<OmniEditInputViewModel.OmniEditItem> list = new ArrayList<>();
        if (canAdd) {
            list.add(new OmniEditInputViewModel.OmniEditItem(ADD_FROM_BUTTON));
        }
        for (OmniEditInputViewModel.OmniEditItem item : inputs) {
            if (!item.isAddAssetItem()) {
                list.add(item);
            }
        }
        updateItems(list, 0);
    }

    /**
     * Sends the candidate at index as a pick in place of the "@" and the text typed after it, up
     * to the input's cursor (at the cursor when no "@" stands before it).
     */
    public final void pick(int index) {
        this.selectedIndex = index;
        int start = this.atPosition >= 0 && this.atPosition < this.cursorPosition ? this.atPosition : this.cursorPosition;
        dispatchIntent(new AssetPickEvent(this.items.get(index), start, this.cursorPosition));
    }

    public final boolean isShowing() {
        return isVisible();
    }

    public final void setShowing(boolean showing) {
        setVisible(showing);
    }

    public final void setAssetPanelVisible(boolean visible) {
        setVisible(visible);
    }
}
