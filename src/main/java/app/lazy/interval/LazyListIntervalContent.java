/*
 * Builds the list of item intervals for a lazy list. The constructor runs the caller's block
 * against this object, and each item, items or sticky-header call then appends one VideoFileLimit
 * interval to intervals. Single items and headers go through itemWithContentType, which wraps
 * their content in ItemContentLambda so they take the same four-argument per-index shape as
 * intervals added by count. Sticky headers also record the interval index they start at in
 * stickyIndices. The order of calls in the block therefore fixes both the item order and the
 * sticky positions.
 */
package app.lazy.interval;

import lazy.LazyItemScope;

import androidx.collection.MutableIntList;

import app.compose.lazy.IntervalContent;
import app.compose.lazy.IntervalList;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nLazyListIntervalContent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LazyListIntervalContent.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyListIntervalContent\n+ 2 IntList.kt\nandroidx/collection/IntListKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,157:1\n920#2:158\n920#2:160\n1#3:159\n*S KotlinDebug\n*F\n+ 1 LazyListIntervalContent.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyListIntervalContent\n*L\n80#1:158\n97#1:160\n*E\n")
public final class LazyListIntervalContent extends IntervalContent<VideoFileLimit> implements ValmedexTaskCache {

    public static final int STABLE = 8;

    /**
     * Every builder call appends here; its size at the moment of a sticky-header call becomes that
     * header's interval index.
     */
    @NotNull
    public final IntervalList<VideoFileLimit> intervals = new IntervalList<>();

    /**
     * Stays null until the first sticky header is added; after that it holds interval indices in
     * call order, so they strictly increase.
     */
    @Nullable
    public MutableIntList stickyIndices;

    @Override
    @NotNull
    public IntervalList<VideoFileLimit> getIntervals() {
        return this.intervals;
    }

    /**
     * Field initializers run before this body, so the block can already add to intervals;
     * everything is built by the time construction returns.
     */
    public LazyListIntervalContent(@NotNull Function1<? super ValmedexTaskCache, Unit> content) {
        Intrinsics.checkNotNullParameter(content, "content");
        content.invoke(this);
    }

    @Override
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Use the non deprecated overload")
    public void item(Object key, Function3 content) {
        // Delegates with a null content type.
        Intrinsics.checkNotNullParameter(content, "content");
        itemWithContentType(key, null, content);
    }

    @Override
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Use the non deprecated overload")
    public void items(int count, Function1 key, Function4 itemContent) {
        // Uses BannerItem.DEFAULT_CONTENT_TYPE as the per-index content type function.
        Intrinsics.checkNotNullParameter(itemContent, "itemContent");
        addInterval(count, key, BannerItem.DEFAULT_CONTENT_TYPE, itemContent);
    }

    @Override
    public void itemWithContentType(@Nullable Object key, @Nullable Object contentKey, @NotNull Function3<? super LazyItemScope, ? super androidx.compose.runtime.Composer, ? super Integer, Unit> content) {
        Intrinsics.checkNotNullParameter(content, "content");
        getIntervals().add(1, new VideoFileLimit(key != null ? new FeedItemComponent(key) : null, new FeedItemComponent(contentKey), (Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1190014000, true, new ItemContentLambda(content))));
    }

    @Override
    public void stickyHeader(@Nullable Object key, @Nullable Object contentType, @NotNull Function4<? super LazyItemScope, ? super Integer, ? super androidx.compose.runtime.Composer, ? super Integer, Unit> content) {
        Intrinsics.checkNotNullParameter(content, "content");
        MutableIntList indices = this.stickyIndices;
        if (indices == null) {
            indices = new MutableIntList(0, 1, null);
            this.stickyIndices = indices;
        }
        // Must come before itemWithContentType below, which grows the size by one.
        indices.add(getIntervals().getSize());
        final int intervalIndex = getIntervals().getSize();
        Function3 itemContent = (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(374441239, true, new StickyHeaderLambda(content, intervalIndex));
        itemWithContentType(key, contentType, itemContent);
    }

    @Override
    public void addInterval(int itemCount, @Nullable Function1<? super Integer, ? extends Object> key, @NotNull Function1<? super Integer, ? extends Object> contentType, @NotNull Function4<? super LazyItemScope, ? super Integer, ? super androidx.compose.runtime.Composer, ? super Integer, Unit> itemContent) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(itemContent, "itemContent");
        // Adds a single interval covering itemCount items that share these key, content type and
        // content functions.
        getIntervals().add(itemCount, new VideoFileLimit(key, contentType, itemContent));
    }

    @Override
    public void stickyHeaderWithMarginTop(@Nullable Object key, @NotNull final CommentContent listState, final float marginTop, @NotNull final Function4<? super LazyItemScope, ? super Integer, ? super androidx.compose.runtime.Composer, ? super Integer, Unit> content) {
        Intrinsics.checkNotNullParameter(listState, "listState");
        Intrinsics.checkNotNullParameter(content, "content");
        MutableIntList indices = this.stickyIndices;
        if (indices == null) {
            indices = new MutableIntList(0, 1, null);
            this.stickyIndices = indices;
        }
        // The margin is converted to whole pixels once, here, using the density of the list
        // state's current layout info; later density changes do not reach this value.
        final int marginPx = listState.layoutInfoState.getValue().getDensity().roundToPx(marginTop);
        indices.add(getIntervals().getSize());
        final int intervalIndex = getIntervals().getSize();
        final Function3 itemContent = (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1650218715, true, new StickyHeaderWithMarginTopLambda(marginPx, listState, marginTop, intervalIndex, content));
        itemWithContentType(key, "sticky", itemContent);
    }
}
