package entrance;

import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.home.item.ValmeDexHomeEntrance;

/**
 * The home entrance's "AI Effects" button: opens the create page for AI_EFFECT.
 */
public final class EffectClickListener extends EntranceClickListener {

    public EffectClickListener(ValmeDexHomeEntrance entrance) {
        super(entrance, ValmeDexCreatePageTaskType.AI_EFFECT);
    }
}
