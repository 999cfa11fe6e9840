/*
 * Turns the integer selection in the head model's live data back into a SelectedType. The value is
 * written by HeadButtonClickListener. From that one value it sets all four buttons' selected
 * state, the model's enum and the listener callback, so these never disagree.
 */
package app.valmedex.mywork;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent;
import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent.HeadModel;
import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent.SelectedType;

/**
 * Follows the head's selected value: marks the matching button selected and the others not, keeps
 * the model's enum in step and tells the model's listener, if one is set.
 */
public final class SelectedTypeObserver<T> implements Observer {
    public final HeadModel model;
    public final ValmeDexMyWorkListHeadComponent component;

    public SelectedTypeObserver(HeadModel model, ValmeDexMyWorkListHeadComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override
    public void onChanged(Object o) {
        Integer value = (Integer) o;
        // ALL is the fallback: a null value, or one that matches no type, leaves it, and the ALL
        // button ends up selected.
        SelectedType type = SelectedType.ALL;
        // The loop does not break on a match, so if two types shared a value, the later one in
        // declaration order would win.
        for (SelectedType candidate : SelectedType.values()) {
            if (value != null && candidate.getValue() == value.intValue()) {
                type = candidate;
            }
        }
        // Each button is set explicitly, which also clears the one that was selected before.
        this.component.mBtnAll.setSelected(type == SelectedType.ALL);
        this.component.mBtnVideo.setSelected(type == SelectedType.VIDEO);
        this.component.mBtnImage.setSelected(type == SelectedType.IMAGE);
        this.component.mBtnCollect.setSelected(type == SelectedType.COLLECT);
        // The enum is stored before the listener runs, so a listener that reads the model's
        // selected type already sees the new one.
        this.model.setSelectedType(type);
        if (this.model.getListener() != null) {
            this.model.getListener().onSelected(type);
        }
    }
}
