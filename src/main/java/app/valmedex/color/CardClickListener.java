/*
 * Click handler set on a spring-share card's whole item view; on click it passes the held
 * VideoItem's name to the component's openAiEffectPage, the same action the action button's
 * listener performs.
 */
package app.valmedex.color;

import android.view.View;

import com.kwai.robust.PatchProxy;

import valmedex.model.VideoItem;

public final class CardClickListener implements View.OnClickListener {
    public final SpringShareSmallCardEffectComponent component;
    public final VideoItem specialEffect;

    public CardClickListener(SpringShareSmallCardEffectComponent springShareSmallCardEffectComponent, VideoItem videoItem) {
        this.component = springShareSmallCardEffectComponent;
        this.specialEffect = videoItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A call that a patch has handled returns early.
        if (PatchProxy.applyVoidOneRefs(view, this, CardClickListener.class, "1")) {
            return;
        }
        this.component.openAiEffectPage(this.specialEffect.getName());
    }
}
