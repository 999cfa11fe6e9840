/*
 * Click handler for a spring-share card's action button: it holds the card component and the
 * card's VideoItem, and on click asks the component to open the AI effect create page preset to
 * that item's name.
 */
package app.valmedex.color;

import android.view.View;

import com.kwai.robust.PatchProxy;

import valmedex.model.VideoItem;

public final class ActionButtonClickListener implements View.OnClickListener {
    public final SpringShareSmallCardEffectComponent component;
    public final VideoItem specialEffect;

    public ActionButtonClickListener(SpringShareSmallCardEffectComponent springShareSmallCardEffectComponent, VideoItem videoItem) {
        this.component = springShareSmallCardEffectComponent;
        this.specialEffect = videoItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ActionButtonClickListener.class, "1")) {
            return;
        }
        this.component.openAiEffectPage(this.specialEffect.getName());
    }
}
