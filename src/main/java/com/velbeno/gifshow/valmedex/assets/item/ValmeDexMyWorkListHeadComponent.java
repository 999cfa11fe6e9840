/*
 * Provides the header of a "my work" list with four filter buttons (all, video, image, collect)
 * and the model holding which filter is chosen. setupViews looks up the buttons and marks "all" as
 * selected. onBindModel then attaches one shared click listener to all four buttons and observes
 * the model's selection LiveData. HeadModel keeps the choice both as an enum field and as an
 * Integer in LiveData, and both start at ALL.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.widget.Button;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.BaseViewModel;

import app.valmedex.mywork.HeadButtonClickListener;
import app.valmedex.mywork.SelectedTypeObserver;

public final class ValmeDexMyWorkListHeadComponent extends ValmeDexUiComponent {
    public Button mBtnAll;
    public Button mBtnVideo;
    public Button mBtnImage;
    public Button mBtnCollect;
    public final HeadModel model;

    public final HeadModel getModel() {
        return this.model;
    }

    @Override
    public void setupViews() {
        this.mBtnAll = (Button) this.findView(R.id.valmedex_list_tag_btn_all);
        this.mBtnVideo = (Button) this.findView(R.id.valmedex_list_tag_btn_video);
        this.mBtnImage = (Button) this.findView(R.id.valmedex_list_tag_btn_image);
        this.mBtnCollect = (Button) this.findView(R.id.valmedex_list_tag_btn_collect);
        // Pre-selects "all" to match HeadModel's initial state, where both selectedType and
        // selectedLiveData start at ALL.
        this.mBtnAll.setSelected(true);
    }

    /**
     * Passes the model to the base component and also keeps it as a typed HeadModel, so getModel
     * needs no cast.
     */
    public ValmeDexMyWorkListHeadComponent(HeadModel model) {
        super(model);
        this.model = model;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        HeadModel data = (HeadModel) model;
        // A single listener instance serves all four buttons, so it must tell them apart itself;
        // it receives both the model and this component.
        HeadButtonClickListener clickListener = new HeadButtonClickListener(data, this);
        // Assumes setupViews has already assigned the buttons; otherwise these calls would throw
        // NullPointerException.
        this.mBtnAll.setOnClickListener(clickListener);
        this.mBtnImage.setOnClickListener(clickListener);
        this.mBtnCollect.setOnClickListener(clickListener);
        this.mBtnVideo.setOnClickListener(clickListener);
        // Observing through the component ties updates to its lifecycle; the observer gets the
        // model and the component so it can act on both.
        this.observe(data.getSelectedLiveData(), new SelectedTypeObserver<>(data, this));
    }

    @Override
    public int getLayoutRes() {
        return 2131558737;
    }

    public static final class HeadModel extends BaseViewModel {
        public SelectedTypeListener listener;
        public MutableLiveData<Integer> selectedLiveData;
        public SelectedType selectedType;

        public final SelectedType getSelectedType() {
            return this.selectedType;
        }

        public final SelectedTypeListener getListener() {
            return this.listener;
        }

        public final MutableLiveData<Integer> getSelectedLiveData() {
            return this.selectedLiveData;
        }

        public HeadModel() {
            // The LiveData holds the enum's int value, not the enum, so ALL starts here as 0.
            this.selectedLiveData = new MutableLiveData<>(SelectedType.ALL.getValue());
            this.selectedType = ValmeDexMyWorkListHeadComponent.SelectedType.ALL;
        }

        /**
         * Changes only the enum field; selectedLiveData is not posted here, so its value must be
         * updated separately.
         */
        public final void setSelectedType(SelectedType selectedType) {
            this.selectedType = selectedType;
        }
    }

    public interface SelectedTypeListener {
        void onSelected(SelectedType selectedType);
    }

    public enum SelectedType {
        ALL(0),
        VIDEO(1),
        IMAGE(2),
        COLLECT(3);

        public static final Companion Companion = new Companion();
        /**
         * The int form stored in HeadModel.selectedLiveData: ALL 0, VIDEO 1, IMAGE 2, COLLECT 3.
         */
        public final int value;

        public final int getValue() {
            return this.value;
        }

        SelectedType(int value) {
            this.value = value;
        }

        public static final class Companion {

            public Companion() {
            }
        }
    }
}
