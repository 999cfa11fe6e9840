/*
 * Handles the result of a bubble-view lookup, given as a Pair of a success flag and a view. When
 * the flag is TRUE and the view is non-null, it copies the view's type, id and group String tags
 * into the preview item, then asks checkBubble whether the bubble needs refreshing and calls
 * updateBubble(false) when it does. Any other result is logged as a warning and ignored.
 */
package app.livephoto.preview;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.kwai.kling.R;
import com.velbeno.gifshow.album.viewbinder.AbsPreviewItemViewBinder;
import com.velbeno.gifshow.album.widget.preview.MediaPreviewExtensionBaseItem;
import com.velbeno.utility.KLogger;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;

public final class BubbleTagConsumer implements Consumer {

    public final MediaPreviewExtensionBaseItem item;

    public BubbleTagConsumer(MediaPreviewExtensionBaseItem mediaPreviewExtensionBaseItem) {
        this.item = mediaPreviewExtensionBaseItem;
    }

    @Override
    public final void accept(Object obj) {
        MediaPreviewExtensionBaseItem item = this.item;
        Pair pair = (Pair) obj;
        KLogger.info("MediaPreviewExtensionBaseItem", "getView, res=" + pair);
        // The null test on pair comes first, so a null result takes the warning branch instead of
        // throwing.
        if ((pair != null ? Objects.equals(pair.getFirst(), Boolean.TRUE) : false) && pair.getSecond() != null) {
            View bubbleView = (View) pair.getSecond();
            if (bubbleView != null) {
                Object typeTag = bubbleView.getTag(R.id.tag_bubble_type);
                // A missing tag, or one that is not a String, leaves the item's previous value in
                // place; the same holds for id and group.
                if (typeTag instanceof String) {
                    item.bubbleType = (String) typeTag;
                }
                Object idTag = bubbleView.getTag(R.id.tag_bubble_id);
                if (idTag instanceof String) {
                    item.bubbleId = (String) idTag;
                }
                Object groupTag = bubbleView.getTag(R.id.tag_bubble_group);
                if (groupTag instanceof String) {
                    item.bubbleGroup = (String) groupTag;
                }
                KLogger.info("MediaPreviewExtensionBaseItem",
                        "parseBubbleType, type=" + item.bubbleType + ", id=" + item.bubbleId + ", group=" + item.bubbleGroup);
                AbsPreviewItemViewBinder binder = item.getViewBinder();
                SubsamplingScaleImageView imageView;
                Unit result;
                // result records whether the image-view path ran; it stays null when there is no
                // binder or the binder has no image view.
                if (binder != null && (imageView = binder.getImageView()) != null) {
                    // The image view's current zoom scale is handed to checkBubble together with
                    // the bubble view.
                    if (item.checkBubble(imageView.getScale(), bubbleView)) {
                        item.updateBubble(false);
                    }
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                // without an image view the bubble is checked with no scale
                if (result == null && item.checkBubble(null, bubbleView)) {
                    item.updateBubble(false);
                }
            }
        } else {
            KLogger.warn("MediaPreviewExtensionBaseItem", "getView, pair is null or first is false, return");
        }
    }
}
