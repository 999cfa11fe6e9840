package entrance;

import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.home.item.ValmeDexHomeEntrance;

/**
 * The home entrance's "Text to Image" button: opens the create page for TextToImage.
 */
public final class TextToImageClickListener extends EntranceClickListener {

    public TextToImageClickListener(ValmeDexHomeEntrance entrance) {
        super(entrance, ValmeDexCreatePageTaskType.TextToImage);
    }
}
