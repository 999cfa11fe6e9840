package entrance;

import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.home.item.ValmeDexHomeEntrance;

/**
 * The home entrance's "Image to Video" button: opens the create page for ImageToVideo.
 */
public final class ImageToVideoClickListener extends EntranceClickListener {

    public ImageToVideoClickListener(ValmeDexHomeEntrance entrance) {
        super(entrance, ValmeDexCreatePageTaskType.ImageToVideo);
    }
}
