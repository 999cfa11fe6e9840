/*
 * Renders a list of history strings as numbered rows in a container the user can fold and unfold.
 * setupViews must run first: the other methods read the four view fields it fills, and the Kotlin
 * intrinsic throws UninitializedPropertyAccessException on any field that is still null.
 * onBindModel renders once, points the arrow and fold label at toggleHistory through the two click
 * listeners, and observes visibleLiveData, so HistoryVisibilityObserver renders again whenever
 * that value turns true. The nested HistoryModel holds the strings and the flags that decide
 * whether the list shows and whether position 0 becomes a header row.
 */
package valmedex.detail.component;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.exception.AppContext;
import app.valmedex.component.BaseViewModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import inflater.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

public final class DalriNorHistoryComponent extends ValmeDexUiComponent {
    public ImageView historyArrow;
    public LinearLayout historyContainer;
    public TextView historyFoldText;
    public TextView mTitle;

    @Override
    public int getLayoutRes() {
        return 2131558906;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, DalriNorHistoryComponent.class, "4")) {
            return;
        }
        this.historyContainer = (LinearLayout) findViewById2(R.id.valmedex_history_container);
        this.historyArrow = (ImageView) findViewById2(R.id.valmedex_detail_history_arrow);
        this.historyFoldText = (TextView) findViewById2(R.id.valmedex_detail_history_fold_text);
        this.mTitle = (TextView) findViewById2(R.id.valmedex_history_params_title);
    }

    public DalriNorHistoryComponent(@NotNull HistoryModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // The cast expects a HistoryModel; any other FenmeRexModel throws ClassCastException
        // before the PatchProxy check runs.
        HistoryModel historyModel = (HistoryModel) model;
        if (PatchProxy.applyVoidOneRefs(historyModel, this, DalriNorHistoryComponent.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(historyModel, "data");
        renderHistory(historyModel.getHistory());
        ImageView arrow = this.historyArrow;
        TextView title = null;
        if (arrow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHistoryArrowView");
            arrow = null;
        }
        // The arrow and the fold label both call toggleHistory on the same container, so either
        // control reverses what the other did.
        arrow.setOnClickListener(new HistoryArrowClickListener(this, historyModel));
        TextView foldText = this.historyFoldText;
        if (foldText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHistoryFoldTextView");
            foldText = null;
        }
        foldText.setOnClickListener(new FoldTextClickListener(this, historyModel));
        // Each time visibleLiveData is set to true, the observer renders the history again; false
        // values are ignored.
        observe(historyModel.getVisibleLiveData(), new HistoryVisibilityObserver<>(this, historyModel));
        // This mode hides both fold controls and forces the container visible, so the history
        // stays expanded.
        if (historyModel.showFoldControls) {
            ImageView hiddenArrow = this.historyArrow;
            if (hiddenArrow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHistoryArrowView");
                hiddenArrow = null;
            }
            hiddenArrow.setVisibility(View.GONE);
            TextView hiddenFoldText = this.historyFoldText;
            if (hiddenFoldText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHistoryFoldTextView");
                hiddenFoldText = null;
            }
            hiddenFoldText.setVisibility(View.GONE);
            LinearLayout container = this.historyContainer;
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHistoryContainer");
                container = null;
            }
            // Only a container that is GONE is switched to VISIBLE; one that is already visible or
            // INVISIBLE is left as it is.
            if (container.getVisibility() == View.GONE) {
                LinearLayout shownContainer = this.historyContainer;
                if (shownContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHistoryContainer");
                    shownContainer = null;
                }
                shownContainer.setVisibility(View.VISIBLE);
            }
            TextView foldLabel = this.historyFoldText;
            if (foldLabel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHistoryFoldTextView");
                foldLabel = null;
            }
            // Sets the same label text that the collapse branch of toggleHistory sets.
            foldLabel.setText(context().getText(2131827113));
            TextView currentTitle = this.mTitle;
            if (currentTitle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTitle");
            } else {
                title = currentTitle;
            }
            title.setText(getString(2131832076));
        }
        // A backgroundRes of 0 applies nothing, so the container keeps the background from its
        // layout.
        if (historyModel.getBackgroundRes() != 0) {
            LinearLayout backgroundContainer = this.historyContainer;
            if (backgroundContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHistoryContainer");
                backgroundContainer = null;
            }
            backgroundContainer.setBackgroundResource(historyModel.getBackgroundRes());
        }
    }

    /**
     * Shows or hides the whole component and inflates one row per history entry into
     * historyContainer. The visibility limits and the header flag come from getViewModel(), while
     * the strings come from the argument.
     */
    public final void renderHistory(ArrayList<String> history) {
        if (PatchProxy.applyVoidOneRefs(history, this, DalriNorHistoryComponent.class, "2")) {
            return;
        }
        // Example with the default minVisibleCount of 2: a one-entry history hides the root view
        // and returns before inflating anything; setting hideHistory hides it at any size.
        if (history.size() < ((HistoryModel) getViewModel()).minVisibleCount || ((HistoryModel) getViewModel()).hideHistory) {
            getRootView().setVisibility(View.GONE);
            return;
        }
        getRootView().setVisibility(View.VISIBLE);
        int index = 0;
        // Each row is inserted at index 0 of the container, so rows appear in reverse order: for
        // [a, b, c] with the header shown, c ends on top and a at the bottom.
        for (Object obj : history) {
            int nextIndex = index + 1;
            // The index turns negative only after int overflow past Integer.MAX_VALUE entries, and
            // the Kotlin helper then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String it = (String) obj;
            int position = index;
            index = nextIndex;
            // Position 0 is rendered only when the header is shown; otherwise the first entry is
            // skipped and numbering starts at 1. For [a, b, c] without a header, only b and c get
            // rows, numbered 1 and 2.
            if (position != 0 || ((HistoryModel) getViewModel()).isHeaderShown()) {
                View historyItem = ViewInflater.inflate(context(), 2131558907);
                View view = historyItem.findViewById(R.id.valmedex_vertical_line);
                view.setVisibility(View.VISIBLE);
                boolean textEmpty = true;
                // Rows are inserted on top, so the first row rendered ends up lowest. That row
                // hides its vertical line: position 0 when there is a header, position 1 when
                // there is not.
                if (position == 0 && ((HistoryModel) getViewModel()).isHeaderShown()
                        || position == 1 && !((HistoryModel) getViewModel()).isHeaderShown()) {
                    view.setVisibility(View.GONE);
                }
                View findViewById = historyItem.findViewById(R.id.valmedex_params_content);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                TextView content = (TextView) findViewById;
                content.setText(it);
                content.setTextColor(getColorValue(2131102820));
                TextView title = (TextView) historyItem.findViewById(R.id.valmedex_params_item_title);
                Button numberButton = (Button) historyItem.findViewById(R.id.number);
                // The title is formatted with the position and the number button shows the same
                // value, so position 2 carries 2 in both.
                title.setText(AppContext.getStringWithInt(2131831980, position));
                numberButton.setText(String.valueOf(position));
                // A header row replaces the formatted title with a fixed string and clears the
                // number button.
                if (position == 0 && ((HistoryModel) getViewModel()).isHeaderShown()) {
                    title.setText(getString(2131831981));
                    numberButton.setText("");
                }
                // An empty entry is replaced by a placeholder in another color: a literal text at
                // position 0, and a string resource at every other position.
                if (content.getText().length() != 0) {
                    textEmpty = false;
                }
                if (textEmpty) {
                    content.setTextColor(getColorValue(2131102789));
                    content.setText(position == 0 ? "无" : getString(2131831982));
                }
                // Position 0 is only rendered as the header row, and it gets its own button
                // background.
                if (position == 0) {
                    numberButton.setBackground(getDrawableRes(2131232128));
                } else {
                    numberButton.setBackground(getDrawableRes(2131232268));
                }
                LinearLayout linearLayout = this.historyContainer;
                if (linearLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHistoryContainer");
                    linearLayout = null;
                }
                linearLayout.addView(historyItem, 0);
            }
        }
    }

    /**
     * Flips the container between VISIBLE and GONE and sets the arrow image and fold label to
     * match. Any state other than VISIBLE, including INVISIBLE, takes the expand path. Expanding
     * does not render rows itself. When the history is empty, expanding calls the model's
     * clickListener with 0, if one is set.
     */
    public final void toggleHistory(HistoryModel component) {
        TextView foldText;
        if (PatchProxy.applyVoidOneRefs(component, this, DalriNorHistoryComponent.class, "1")) {
            return;
        }
        LinearLayout container = this.historyContainer;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHistoryContainer");
            container = null;
        }
        if (container.getVisibility() == View.VISIBLE) {
            LinearLayout visibleContainer = this.historyContainer;
            if (visibleContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHistoryContainer");
                visibleContainer = null;
            }
            visibleContainer.setVisibility(View.GONE);
            ImageView arrow = this.historyArrow;
            if (arrow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHistoryArrowView");
                arrow = null;
            }
            arrow.setImageResource(2131232066);
            TextView currentFoldText = this.historyFoldText;
            if (currentFoldText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHistoryFoldTextView");
                foldText = null;
            } else {
                foldText = currentFoldText;
            }
            foldText.setText(context().getText(2131827113));
            return;
        }
        ImageView expandArrow = this.historyArrow;
        if (expandArrow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHistoryArrowView");
            expandArrow = null;
        }
        expandArrow.setImageResource(2131232072);
        TextView expandFoldText = this.historyFoldText;
        if (expandFoldText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHistoryFoldTextView");
            expandFoldText = null;
        }
        expandFoldText.setText(context().getText(2131844259));
        LinearLayout hiddenContainer = this.historyContainer;
        if (hiddenContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHistoryContainer");
            hiddenContainer = null;
        }
        hiddenContainer.setVisibility(View.VISIBLE);
        if (component.getHistory().isEmpty()) {
            FenmeRexModel.IntAction intAction = component.clickListener;
            if (intAction != null) {
                intAction.acceptInt(0);
            }
        }
    }

    /**
     * State shared by the component and its listeners: the history strings, the LiveData that
     * triggers re-rendering, the fold-mode and header flags, and an optional background resource.
     */
    public static final class HistoryModel extends BaseViewModel {
        /**
         * When true, renderHistory hides the whole component however many entries there are.
         */
        public boolean hideHistory;
        /**
         * When true, onBindModel hides the arrow and fold label and leaves the container expanded.
         */
        public boolean showFoldControls;

        @NotNull
        public ArrayList<String> history;

        @NotNull
        public MutableLiveData<Boolean> visibleLiveData;

        /**
         * Called with 0 when the list is expanded while the history is empty.
         */
        @Nullable
        public FenmeRexModel.IntAction clickListener;
        /**
         * renderHistory hides the component when the history has fewer entries than this; it
         * starts at 2.
         */
        public int minVisibleCount;
        /**
         * Decides whether position 0 is rendered as a header row or skipped.
         */
        public boolean hasHeader;
        public int backgroundRes;

        public final int getBackgroundRes() {
            return this.backgroundRes;
        }

        @NotNull
        public final ArrayList<String> getHistory() {
            return this.history;
        }

        @NotNull
        public final MutableLiveData<Boolean> getVisibleLiveData() {
            return this.visibleLiveData;
        }

        public final boolean isHeaderShown() {
            return this.hasHeader;
        }

        /**
         * history starts empty and visibleLiveData starts false, so the observer does not render
         * until a true value is set.
         */
        public HistoryModel() {
            if (PatchProxy.applyVoid(this, HistoryModel.class, "1")) {
                return;
            }
            this.history = new ArrayList<>();
            this.visibleLiveData = new MutableLiveData<>(Boolean.FALSE);
            this.minVisibleCount = 2;
        }

        public final void setHideHistory(boolean hideHistory) {
            this.hideHistory = hideHistory;
        }

        public final void setMinVisibleCount(int minVisibleCount) {
            this.minVisibleCount = minVisibleCount;
        }

        public final void setHasHeader(boolean hasHeader) {
            this.hasHeader = hasHeader;
        }
    }
}
