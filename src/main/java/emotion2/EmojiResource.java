/*
 * Builds paths for emoji image resources under the emotion SDK's configured root directory, stores
 * a downloaded flag in shared preferences, and decodes small emoji PNGs from disk.
 */
package emotion2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kwai.emotionsdk.EmotionManager;
import com.kwai.framework.activitycontext.ActivityContext;

import prefs.EditorCompat;
import prefs.PrefsProvider;

import java.io.File;

/**
 * 负责读取 Emotion 的 Emoji 表情资源
 */
public final class EmojiResource {
    public static String getEmojiRootDir() {
        return EmotionManager.getInstance().getConfig().fileConfig.getRootDir() + File.separator + "message_emoji_resource";
    }

    public static String getSmallEmojiDir() {
        return getEmojiRootDir() + File.separator + "small";
    }

    public static void setEmojiFileDownloaded(boolean enabled) {
        // The flag lives under key "isEmojiFileDownloaded" in the private "emotionsdk_kvt"
        // preferences and is written through EditorCompat.
        SharedPreferences sharedPref = PrefsProvider.getSharedPreferences(ActivityContext.getInstance().getContext(),
                "emotionsdk_kvt", Context.MODE_PRIVATE);
        EditorCompat.apply(sharedPref.edit().putBoolean("isEmojiFileDownloaded", enabled));
    }

    public static Bitmap loadSmallBitmap(String cursor) {
        // The path is built inline but equals getSmallEmojiDir plus the cursor and ".png", e.g.
        // cursor "abc" gives <root>/message_emoji_resource/small/abc.png; decodeFile returns null
        // when the file is missing or undecodable.
        String path = EmotionManager.getInstance().getConfig().fileConfig.getRootDir()
                + File.separator + "message_emoji_resource" + File.separator + "small"
                + File.separator + cursor + ".png";
        return BitmapFactory.decodeFile(path);
    }
}
