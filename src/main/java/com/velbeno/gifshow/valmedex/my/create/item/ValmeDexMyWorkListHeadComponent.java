/*
 * Draws the tab row above the creations list with four buttons, all, video, image and collect, and
 * links them to a shared HeadModel. setupViews looks the buttons up and marks All as selected and
 * bold; onBindModel, which needs those buttons to be set, gives all four one TagClickListener and
 * observes the model's selected LiveData with a SelectedTypeObserver. HeadModel carries the
 * selected tab both as an int in LiveData and as a SelectedType, together with the listener the
 * view model sets to react to a choice.
 */
package com.velbeno.gifshow.valmedex.my.create.item;

import android.graphics.Typeface;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;

import app.valmedex.component.BaseViewModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import component.ViewComponentModel;

import mywork.SelectedTypeObserver;
import mywork.TagClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValmeDexMyWorkListHeadComponent extends ValmeDexUiComponent {
    public static final class HeadModel extends ViewComponentModel {
        /**
         * Set by the create page view model to apply a filter and reload; null until then.
         */
        public SelectedListener listener;
        public MutableLiveData<Integer> selectedLiveData;
        public SelectedType selectedType;

        public final SelectedType getSelectedType() {
            return selectedType;
        }

        public final void setSelectedType(SelectedType selectedType) {
            Intrinsics.checkNotNullParameter(selectedType, "<set-?>");
            this.selectedType = selectedType;
        }

        public final SelectedListener getListener() {
            return listener;
        }

        public final MutableLiveData<Integer> getSelectedLiveData() {
            return selectedLiveData;
        }

        /**
         * Both forms start on ALL, so the LiveData holds 0 and selectedType is ALL.
         */
        public HeadModel() {
            selectedLiveData = new MutableLiveData(SelectedType.ALL.getValue());
            selectedType = SelectedType.ALL;
        }
    }

    public interface SelectedListener {
        void onTypeSelected(SelectedType selectedType);
    }

    /**
     * Tabs in display order; the int value is what selectedLiveData carries, from 0 for ALL to 3
     * for COLLECT.
     */
    public enum SelectedType {
        ALL(0),
        VIDEO(1),
        IMAGE(2),
        COLLECT(3);

        public final int value;
        public static final SelectedType.Companion Companion = new SelectedType.Companion((DefaultConstructorMarker) null);

        public final int getValue() {
            return value;
        }

        SelectedType(int value) {
            this.value = value;
        }

        public static final class Companion {
            public Companion() {}

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    public final ValmeDexMyWorkListHeadComponent.HeadModel model;
    /**
     * Assigned in setupViews; the checks below throw if a lookup left one null.
     */
    public Button btnAll;
    public Button btnVideo;
    public Button btnImage;
    public Button btnCollect;

    public final ValmeDexMyWorkListHeadComponent.HeadModel getModel() {
        return model;
    }

    @Override
    public int getLayoutRes() {
        return 2131558710;
    }

    @Override
    public void setupViews() {
        btnAll = (Button) this.findView(R.id.valmedex_list_tag_btn_all);
        btnVideo = (Button) this.findView(R.id.valmedex_list_tag_btn_video);
        btnImage = (Button) this.findView(R.id.valmedex_list_tag_btn_image);
        btnCollect = (Button) this.findView(R.id.valmedex_list_tag_btn_collect);
        // All starts selected and bold to match the model's initial ALL value.
        Button button = this.btnAll;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnAll");
        }
        button.setSelected(true);
        button = this.btnAll;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnAll");
        }
        button.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onBindModel(BaseViewModel componentModel) {
        ValmeDexMyWorkListHeadComponent.HeadModel data = (ValmeDexMyWorkListHeadComponent.HeadModel) componentModel;
        Intrinsics.checkNotNullParameter(data, "data");
        // One listener instance handles all four buttons, built with both the model and this
        // component.
        TagClickListener listener = new TagClickListener(data, this);
        Button button = this.btnAll;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnAll");
        }
        button.setOnClickListener(listener);
        button = this.btnImage;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnImage");
        }
        button.setOnClickListener(listener);
        button = this.btnCollect;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnCollect");
        }
        button.setOnClickListener(listener);
        button = this.btnVideo;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnVideo");
        }
        button.setOnClickListener(listener);
        // Changes to the selected value after binding reach the SelectedTypeObserver.
        this.observe(data.getSelectedLiveData(), new SelectedTypeObserver<>(data, this));
    }

    public ValmeDexMyWorkListHeadComponent(ValmeDexMyWorkListHeadComponent.HeadModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        super(model);
        // The same model goes to the base class and is kept in this field for getModel.
        this.model = model;
    }
}
