package editorcallback;

import emoji.EmojiItem;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** Gives each emoji of the comment once for every time its text stands in the comment. */
public class EmojiTextMapper implements Function<EmojiItem, ObservableSource<EmojiItem>> {
    private final String mText;

    public EmojiTextMapper(String text) {
        mText = text;
    }

    @Override
    public ObservableSource<EmojiItem> apply(EmojiItem item) {
        int count = 0;
        for (int from = mText.indexOf(item.mText); from >= 0; from = mText.indexOf(item.mText, from + item.mText.length())) {
            count++;
        }
        return Observable.just(item).repeat(Math.max(count, 1));
    }
}
