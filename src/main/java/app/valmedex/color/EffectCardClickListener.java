/*
 * Click listener for an effect item shown by SpringShareBigCardComponent: it opens the create page
 * in AI_EFFECT mode from the Feed source with the item's name and a fixed entry source, then sends
 * a CHUNJIE_WORK_CARD action. The action's button_name is read from the confirm_view text at click
 * time, so it reflects whatever that view shows when tapped.
 */
package app.valmedex.color;

import android.view.View;
import android.widget.TextView;

import kotlin.collections.MapsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import app.bramevio.ValmeDexPageJumper;
import valmedex.model.VideoItem;

import kotlin.TuplesKt;

public final class EffectCardClickListener implements View.OnClickListener {
    public final SpringShareBigCardComponent component;
    public final VideoItem item;

    public EffectCardClickListener(SpringShareBigCardComponent component, VideoItem item) {
        this.component = component;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, EffectCardClickListener.class, "1")) {
            return;
        }
        SpringShareBigCardComponent target = this.component;
        String name = this.item.getName();
        // Open the AI effect create page with this effect preselected
        if (!PatchProxy.applyVoidOneRefs(name, target, SpringShareBigCardComponent.class, "6")) {
            ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, target.context(), ValmeDexCreatePageTaskType.AI_EFFECT,
                    ValmeDexCreatePageSource.Feed,
                    MapsKt.mapOf(TuplesKt.to("default_effect_name", name), TuplesKt.to("entry_source", "single_activity_card")),
                    true, null, null, 96, null);
        }
        SpringShareBigCardComponent springShareBigCardComponent = this.component;
        // getText() returns a CharSequence, which goes into the map as it is rather than as a
        // String copy.
        springShareBigCardComponent.sendAction("CHUNJIE_WORK_CARD", MapsKt.mapOf(TuplesKt.to("button_name", ((TextView) springShareBigCardComponent.findView(R.id.confirm_view)).getText())));
    }
}
