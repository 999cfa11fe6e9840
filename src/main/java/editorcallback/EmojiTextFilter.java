package editorcallback;

import emoji.EmojiItem;
import io.reactivex.functions.Predicate;

/** Passes the emojis whose text is in the comment. */
public class EmojiTextFilter implements Predicate<EmojiItem> {
    private final String mText;

    public EmojiTextFilter(String text) {
        mText = text;
    }

    @Override
    public boolean test(EmojiItem item) {
        return item.mText != null && !item.mText.isEmpty() && mText.contains(item.mText);
    }
}
