/*
 * RxJava filter that passes its argument, cast to List, only when CollectionUtils.isEmpty reports
 * it is not empty.
 */
package emotion.cache;

import io.reactivex.functions.Predicate;

import java.util.List;

import util.CollectionUtils;

public final class RecentEmojiPredicate implements Predicate {
    public static final RecentEmojiPredicate INSTANCE = new RecentEmojiPredicate();

    @Override
    public final boolean test(Object obj) {
        List list = (List) obj;
        RecentEmojiCache instance = RecentEmojiCache.instance;
        return !CollectionUtils.isEmpty(list);
    }
}
