package emoji;

import com.kwai.emotionsdk.bean.EmotionInfo;

/** An emoji the editor knows: the text that stands for it and, for a sticker emoji, its emotion. */
public class EmojiItem {
    public String mText;
    public EmotionInfo mEmotion;
}
