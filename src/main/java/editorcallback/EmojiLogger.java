package editorcallback;

import android.os.SystemClock;

import com.kuaishou.client.log.content.packages.nano.ClientContent;

import editorutil.EditorLogger;
import emoji.EmojiItem;

/** Logs the float editor's emotion panel: each time it shows, and the stickers sent. */
public class EmojiLogger {
    private static final String TAG = "EmojiLogger";

    public int mPanelShowCount;
    public long mPanelShownAt;

    public void logPanelShow() {
        mPanelShowCount++;
        EditorLogger.get().info(TAG, "emotion panel show #" + mPanelShowCount);
    }

    /** Notes when the panel came up. */
    public void onPanelShown() {
        mPanelShownAt = SystemClock.elapsedRealtime();
    }

    /** The log package of a sticker sent in a comment. */
    public ClientContent.StickerInfoPackage toStickerInfo(EmojiItem item) {
        EditorLogger.get().debug(TAG, "sticker " + item.mText);
        return new ClientContent.StickerInfoPackage();
    }
}
