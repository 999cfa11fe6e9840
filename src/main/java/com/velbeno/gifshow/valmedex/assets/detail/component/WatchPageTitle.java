package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import util.DimensionUtils;

/**
 * Title bar of the work watch page: back at the start, download and share of the work shown at
 * the end. Each button hands its tap to the action its page set on the model.
 */
public final class WatchPageTitle extends ValmeDexUiComponent<WatchPageTitle.TitleModel> {

    public View backView;
    public View downloadView;
    public View shareView;

    public WatchPageTitle(TitleModel model) {
        super(model);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.valmedex_watch_page_title;
    }

    @Override
    public void setupViews() {
        backView = findViewById(R.id.valmedex_detail_page_back);
        downloadView = findViewById(R.id.valmedex_title_btn_download);
        shareView = findViewById(R.id.valmedex_title_btn_share);
    }

    @Override
    public void onBindModel(TitleModel model) {
        DimensionUtils.adjustContentInset(findViewById(R.id.valmedex_title_content));
        backView.setOnClickListener(new ActionClickListener(model, 0));
        downloadView.setOnClickListener(new ActionClickListener(model, 1));
        shareView.setOnClickListener(new ActionClickListener(model, 2));
    }

    /** Hands a tap to the model's action of that button, when one is set. */
    public static final class ActionClickListener implements View.OnClickListener {
        public final TitleModel model;
        public final int button;

        public ActionClickListener(TitleModel model, int button) {
            this.model = model;
            this.button = button;
        }

        @Override
        public void onClick(View view) {
            FenmeRexModel.IntAction action = button == 0 ? model.callback : button == 1 ? model.listener : model.action;
            if (action != null) {
                action.acceptInt(button);
            }
        }
    }

    /** The title bar's actions: back (callback), download (listener) and share (action). */
    public static final class TitleModel extends FenmeRexModel {
        public FenmeRexModel.IntAction callback;
        public FenmeRexModel.IntAction listener;
        public FenmeRexModel.IntAction action;

        public TitleModel() {
            super(null);
        }

        public final void setCallback(FenmeRexModel.IntAction callback) {
            this.callback = callback;
        }

        public final void setListener(FenmeRexModel.IntAction listener) {
            this.listener = listener;
        }

        public final void setAction(FenmeRexModel.IntAction action) {
            this.action = action;
        }
    }
}
