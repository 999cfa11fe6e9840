package entrance;

import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.home.item.ValmeDexHomeEntrance;

/**
 * The home entrance's "Text to Video" button: opens the create page for TextToVideo.
 */
public final class TextToVideoClickListener extends EntranceClickListener {

    public TextToVideoClickListener(ValmeDexHomeEntrance entrance) {
        super(entrance, ValmeDexCreatePageTaskType.TextToVideo);
    }
}
