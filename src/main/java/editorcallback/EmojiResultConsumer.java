package editorcallback;

import java.util.List;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import emoji.EmojiItem;
import io.reactivex.functions.Consumer;

/** Takes the emojis found in the comment into the editor, then sends (or leaves with) the text. */
public class EmojiResultConsumer implements Consumer<List<EmojiItem>> {
    private final EmotionFloatEditorFragment mFragment;
    private final boolean mIsCancel;
    private final String mText;

    public EmojiResultConsumer(EmotionFloatEditorFragment fragment, boolean isCancel, String text) {
        mFragment = fragment;
        mIsCancel = isCancel;
        mText = text;
    }

    @Override
    public void accept(List<EmojiItem> items) {
        mFragment.emojiItems.addAll(items);
        if (mIsCancel) {
            mFragment.submitWithComment(mText);
        } else {
            mFragment.submitText(mText);
        }
    }
}
