/*
 * Shows a row of three tab buttons, all, work and skit, for a ListHeadModel and keeps button
 * selection in step with the model. setupViews has to run before onBindModel, onResume or
 * refreshSelection, since it is what fills the button and container fields they use. Clicks on all
 * three buttons go to one TagClickListener, and the model's selectedValue and visibleState
 * LiveData are observed for the component's lifetime. refreshSelection turns an int tab value into
 * one selected button and writes the matching value and SelectedType back to the model.
 */
package com.velbeno.gifshow.valmedex.my.published.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import widgets.SelectedValueObserver;
import widgets.TagClickListener;
import widgets.VisibleObserver;

public final class ValmeDexMyPublishedListHeadComponent extends ValmeDexUiComponent {
    public Button btnAll;
    public Button btnWork;
    public Button btnSkit;
    public LinearLayout container;
    public final ValmeDexMyPublishedListHeadComponent.ListHeadModel model;

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the model's stored tab on resume, so the buttons match it again after the view
        // comes back.
        this.refreshSelection(((ListHeadModel) this.getModel()).getSelectedType().getValue());
    }

    @Override
    public void setupViews() {
        this.btnAll = (Button) this.findViewById(R.id.valmedex_list_tag_btn_all);
        this.btnWork = (Button) this.findViewById(R.id.valmedex_list_tag_btn_work);
        this.btnSkit = (Button) this.findViewById(R.id.valmedex_list_tag_btn_skit);
        this.container = (LinearLayout) this.findViewById(R.id.ll_container);
        // All starts selected, matching the ALL default of ListHeadModel.
        this.btnAll.setSelected(true);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        ListHeadModel headModel = (ListHeadModel) model;
        // One listener instance serves all three buttons.
        TagClickListener clickListener = new TagClickListener(headModel, this);
        this.btnAll.setOnClickListener(clickListener);
        this.btnSkit.setOnClickListener(clickListener);
        this.btnWork.setOnClickListener(clickListener);
        this.observe(headModel.getSelectedValue(), new SelectedValueObserver<>(headModel, this));

        // The container is shown at bind time, before visibleState, which starts FALSE, is
        // observed.
        this.container.setVisibility(View.VISIBLE);
        this.observe(headModel.getVisibleState(), new VisibleObserver<>(this));

    }

    /**
     * Clears all three buttons and fonts first, then selects the one whose SelectedType value
     * equals the argument; a value outside 0 to 2 leaves none selected and the model unchanged.
     * For 1, btnWork is selected, selectedValue gets 1 and selectedType becomes WORK.
     */
    public final void refreshSelection(int value) {
        this.btnAll.setSelected(false);
        this.btnWork.setSelected(false);
        this.btnSkit.setSelected(false);
        this.btnAll.setTypeface(Typeface.DEFAULT);
        this.btnWork.setTypeface(Typeface.DEFAULT);
        this.btnSkit.setTypeface(Typeface.DEFAULT);
        if (value == SelectedType.ALL.getValue()) {
            this.btnAll.setSelected(true);
            // LiveData.setValue has to be called on the main thread and notifies the active
            // observers of selectedValue, this component's own observer among them.
            this.model.getSelectedValue().setValue(SelectedType.ALL.getValue());
            this.model.setSelectedType(SelectedType.ALL);
        } else if (value == SelectedType.WORK.getValue()) {
            this.btnWork.setSelected(true);
            this.model.getSelectedValue().setValue(SelectedType.WORK.getValue());
            this.model.setSelectedType(SelectedType.WORK);
        } else if (value == SelectedType.SKIT.getValue()) {
            this.btnSkit.setSelected(true);
            this.model.getSelectedValue().setValue(SelectedType.SKIT.getValue());
            this.model.setSelectedType(SelectedType.SKIT);
        }

    }

    @Override
    public int getLayoutRes() {
        return 2131558848;
    }

    public ValmeDexMyPublishedListHeadComponent(ListHeadModel model) {
        super(model);
        this.model = model;
    }

    public interface SelectedTypeListener {
        void onSelected(ValmeDexMyPublishedListHeadComponent.SelectedType type);
    }

    /**
     * The int values 0, 1 and 2 are what selectedValue holds and what refreshSelection compares
     * against.
     */
    public static enum SelectedType {
        ALL(0),
        WORK(1),
        SKIT(2);

        public final int value;

        public final int getValue() {
            return this.value;
        }

        private SelectedType(int value) {
            this.value = value;
        }
    }

    /**
     * selectedValue and selectedType both start at ALL, and visibleState starts at FALSE.
     */
    public static final class ListHeadModel extends BaseViewModel {
        /**
         * Called with the chosen tab; the page view model sets it to switch its content type and
         * reload.
         */
        public ValmeDexMyPublishedListHeadComponent.SelectedTypeListener selectedTypeListener;
        public MutableLiveData<Integer> selectedValue;
        public ValmeDexMyPublishedListHeadComponent.SelectedType selectedType;
        public final MutableLiveData<Boolean> visibleState;

        public final MutableLiveData<Integer> getSelectedValue() {
            return this.selectedValue;
        }

        public final ValmeDexMyPublishedListHeadComponent.SelectedType getSelectedType() {
            return this.selectedType;
        }

        public final void setSelectedType(ValmeDexMyPublishedListHeadComponent.SelectedType type) {
            this.selectedType = type;
        }

        public final MutableLiveData<Boolean> getVisibleState() {
            return this.visibleState;
        }

        public ListHeadModel() {
            this.selectedValue = new MutableLiveData<>(Integer.valueOf(SelectedType.ALL.getValue()));
            this.selectedType = SelectedType.ALL;
            this.visibleState = new MutableLiveData<>(Boolean.FALSE);
        }
    }
}
