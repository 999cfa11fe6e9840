/*
 * Serializable contract for sticker settings: a default text and a list of default options, both
 * readable and writable, plus read-only checks for vote and tag stickers.
 */
package app.sticker;

import java.io.Serializable;
import java.util.List;

public interface StickerOptions extends Serializable {
    String getStickerDefaultText();

    void setStickerDefaultText(String defaultText);

    List<String> getStickerDefaultOptions();

    void setStickerDefaultOptions(List<String> options);

    boolean isVoteSticker();

    boolean isTagSticker();
}
