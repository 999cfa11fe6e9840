package app.emotion;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

/**
 * One emoji as sent in a message and kept in the recent list: its code, id and image urls.
 */
public class EmotionMessage {
    public final String code;
    public final String id;
    public final List<CDNUrl> urls;

    public EmotionMessage(String code, String id, List<CDNUrl> urls) {
        this.code = code;
        this.id = id;
        this.urls = urls;
    }
}
