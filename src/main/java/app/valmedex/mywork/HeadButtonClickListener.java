package app.valmedex.mywork;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent;
import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent.HeadModel;
import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent.SelectedType;

/**
 * Shared by the four filter buttons of the work list head: the clicked button's type is written
 * to the model's selected value (SelectedTypeObserver shows it). A click on the type already
 * selected changes nothing.
 */
public final class HeadButtonClickListener implements View.OnClickListener {
    public final HeadModel model;
    public final ValmeDexMyWorkListHeadComponent component;

    public HeadButtonClickListener(HeadModel model, ValmeDexMyWorkListHeadComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        SelectedType type;
        if (view == this.component.mBtnVideo) {
            type = SelectedType.VIDEO;
        } else if (view == this.component.mBtnImage) {
            type = SelectedType.IMAGE;
        } else if (view == this.component.mBtnCollect) {
            type = SelectedType.COLLECT;
        } else {
            type = SelectedType.ALL;
        }
        Integer current = this.model.getSelectedLiveData().getValue();
        if (current != null && current.intValue() == type.getValue()) {
            return;
        }
        this.model.getSelectedLiveData().setValue(type.getValue());
    }
}
