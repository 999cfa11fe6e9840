/*
 * Composable that renders a paged tray as a vertical lazy list of the success state's data,
 * followed by exactly one footer row. A remembered LazyListState feeds a derived map from laid-out
 * row index to "fully inside the viewport", and each row's itemContent receives that flag. The
 * footer is the clickable error row when a load-more error exists, the shared loading item while
 * more pages remain, or the end-of-list text otherwise. While more pages remain and no error is
 * set, a load-next-page effect watches the list state and calls loadMore on the view model. A
 * restart scope re-invokes the composable with the same arguments when it is invalidated.
 */
package app.tray.ui;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.Modifier2;

import app.canvas2.Alignment;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import lazy.LazyDslKt;
import app.lazy.interval.LazyListItemInfo;
import lazy.LazyListLayoutInfo;
import lazy.LazyListScope;
import lazy.LazyListState;
import lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import app.tank.paging.LoadResult;
import app.tray.viewmodel.TrayViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import hostservices.StringLookupHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nVerticalScrollableTrayUI.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VerticalScrollableTrayUI.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayUIKt\n+ 2 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n*L\n1#1,154:1\n1225#2,6:155\n1225#2,6:161\n1225#2,6:167\n1225#2,6:173\n1863#3,2:179\n81#4:181\n*S KotlinDebug\n*F\n+ 1 VerticalScrollableTrayUI.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayUIKt\n*L\n52#1:155,6\n54#1:161,6\n65#1:167,6\n119#1:173,6\n143#1:179,2\n54#1:181\n*E\n")
public final class VerticalScrollableTrayUIKt {
    /**
     * itemContent receives the item, its full-visibility flag, the composer and changed flags.
     * composer must be non-null at runtime because it is dereferenced at once. changed packs three
     * bits per parameter after bit 0.
     */
    public static final <T> void VerticalScrollableTrayUI(@NotNull LoadResult.Success<T> success, @NotNull TrayViewModel<T> trayViewModel, @NotNull Arrangement.Vertical verticalArrangement, @NotNull Alignment.Horizontal horizontalAligner, @NotNull Function4<? super T, ? super Boolean, ? super Composer, ? super Integer, Unit> itemContent, @Nullable Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(success, "state");
        Intrinsics.checkNotNullParameter(trayViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(verticalArrangement, "verticalArrangement");
        Intrinsics.checkNotNullParameter(horizontalAligner, "horizontalAlignment");
        Intrinsics.checkNotNullParameter(itemContent, "itemContent");
        Composer startRestartGroup = composer.startRestartGroup(-1869526452);
        int dirty;
        // Per-parameter slots are success 6, viewModel 48, verticalArrangement 384,
        // horizontalAligner 3072 and itemContent 24576. In each slot the higher bit means changed
        // and the lower bit means the same. Only slots the caller left at zero are queried.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(success) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(trayViewModel) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(verticalArrangement) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(horizontalAligner) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changed(itemContent) ? 16384 : 8192;
        }
        // 9362 is the five "same" bits, and 9363 adds the force bit 0. So the body is skipped only
        // when every argument is known unchanged and no recomposition is forced.
        if ((dirty & 9363) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1869526452, dirty, -1, "com.kwai.kmp.component.tray.ui.VerticalScrollableTrayUI (VerticalScrollableTrayUI.kt:49)");
            }
            // The list starts at item 0 with offset 0, and its scroll position survives
            // recompositions of this composable.
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, startRestartGroup, 0, 3);
            startRestartGroup.startReplaceableGroup(-2013093728);
            Object rememberedValue = startRestartGroup.rememberedValue();
            // The lookup has no key, so the string is read once per slot and kept for as long as
            // the composable stays in composition.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = StringLookupHolder.INSTANCE.lookupString("kl_reach_the_end");
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            String reachTheEndText = (String) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            // This value is remembered with success as its key, so a new success rebuilds the
            // derived state over the current data.
            startRestartGroup.startReplaceableGroup(-2013090851);
            boolean successChanged = startRestartGroup.changed(success);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (successChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Maps each visible item index to whether it lies fully inside the viewport.
                final class VisibilityMapCalculation extends Lambda<Map<Integer, ? extends Boolean>> implements Function0<Map<Integer, ? extends Boolean>> {
                    public final LazyListState $listState;
                    public final LoadResult.Success<T> $state;

                    @Override
                    public final Map<Integer, Boolean> invoke() {
                        LazyListState lazyListState = $listState;
                        // The data size is read from the captured state, so the map always matches
                        // the list the rows were built from.
                        int size = $state.getData().size();
                        LazyListLayoutInfo layoutInfo = lazyListState.getLayoutInfo();
                        Iterable visibleItemsInfo = layoutInfo.getVisibleItemsInfo();
                        int viewportStartOffset = layoutInfo.getViewportStartOffset();
                        int viewportEndOffset = layoutInfo.getViewportEndOffset();
                        Map<Integer, Boolean> linkedHashMap = new LinkedHashMap<>();
                        for (LazyListItemInfo lazyListItemInfo : (Iterable<LazyListItemInfo>) visibleItemsInfo) {
                            // Indices at or past the data size belong to the footer row and are
                            // left out of the map.
                            if (lazyListItemInfo.getIndex() < size) {
                                int itemStart = lazyListItemInfo.getOffset();
                                int itemEnd = lazyListItemInfo.getOffset() + lazyListItemInfo.getSize();
                                // A row counts only when it lies wholly inside the viewport. For
                                // example, with viewport 0..1000, a row at offset 950 and size 100
                                // ends at 1050, which gives false. A row at offset -20 also gives
                                // false.
                                Boolean fullyVisible = itemStart >= viewportStartOffset && itemEnd <= viewportEndOffset;
                                linkedHashMap.put(lazyListItemInfo.getIndex(), fullyVisible);
                            }
                        }
                        return linkedHashMap;
                    }

                    public VisibilityMapCalculation(LazyListState listState, LoadResult.Success<T> state) {
                        super(0);
                        $listState = listState;
                        $state = state;
                    }
                }
                // derivedStateOf recomputes the map when the layout info it reads changes during
                // scrolling, and it notifies readers only when the map differs.
                rememberedValue2 = SnapshotStateKt.derivedStateOf(new VisibilityMapCalculation(listState, success));
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            State itemVisibilityMap = (State) rememberedValue2;
            startRestartGroup.endReplaceableGroup();
            Modifier2 modifier = SizeKt.fillMaxSize$default(Modifier2.Companion, 0.0f, 1, null);
            startRestartGroup.startReplaceableGroup(-2013079215);
            // The content lambda is rebuilt when success changes, when itemContent's slot (57344)
            // is exactly "changed" (16384), or when viewModel's slot (112) is exactly "changed"
            // (32). The arrangement and alignment are not keys because they go straight to the
            // list call.
            boolean invalid = startRestartGroup.changed(success) | (dirty & 57344) == 16384;
            int viewModelFlags = dirty & 112;
            boolean invalid2 = invalid | viewModelFlags == 32;
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (invalid2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                @SourceDebugExtension("SMAP\nVerticalScrollableTrayUI.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VerticalScrollableTrayUI.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayUIKt$VerticalScrollableTrayUI$1$1\n+ 2 LazyDsl.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyDslKt\n*L\n1#1,154:1\n208#2,12:155\n*S KotlinDebug\n*F\n+ 1 VerticalScrollableTrayUI.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayUIKt$VerticalScrollableTrayUI$1$1\n*L\n66#1:155,12\n*E\n")
                final class LazyColumnContent extends Lambda implements Function1 {
                    public final LoadResult.Success<T> $state;
                    public final Function4<T, Boolean, Composer, Integer, Unit> $itemContent;
                    public final State<Map<Integer, Boolean>> $itemVisibilityMap$delegate;
                    public final TrayViewModel<T> $viewModel;
                    public final String $reachTheEndText;

                    public final void invoke(LazyListScope LazyColumn) {
                        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                        List<T> data = this.$state.getData();
                        Function4<T, Boolean, Composer, Integer, Unit> content = this.$itemContent;
                        State<Map<Integer, Boolean>> visibilityMap = this.$itemVisibilityMap$delegate;
                        // Rows are added with a null second argument, and each row's body is
                        // ItemVisibilityContent over the same data and visibility map.
                        LazyColumn.items(data.size(), null, new ItemKeyLookup(data), (Function4) ComposableLambdaKt.composableLambdaInstance(-850480009, true, new ItemVisibilityContent(data, content, visibilityMap)));
                        // The error takes priority over hasMore, so a failed page shows the retry
                        // row even while more data exists.
                        if (this.$state.getLoadMoreError() != null) {
                            LazyListScope.DefaultImpls.item$default(LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(285279866, true, new LoadingItemContent(this.$viewModel, this.$state)), 3, null);
                        } else if (this.$state.getHasMore()) {
                            Objects.requireNonNull(TrayUiSingletons.INSTANCE);
                            // The same loading-item instance from TrayUiSingletons is reused for
                            // every list.
                            LazyListScope.DefaultImpls.item$default(LazyColumn, null, null, TrayUiSingletons.loadingItem, 3, null);
                        } else {
                            // This branch is reached only when there is no error and no more
                            // pages.
                            LazyListScope.DefaultImpls.item$default(LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(193605891, true, new ReachTheEndTextItem(this.$reachTheEndText)), 3, null);
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((LazyListScope) o);
                        return Unit.INSTANCE;
                    }

                    public LazyColumnContent(LoadResult.Success<T> state, Function4<? super T, ? super Boolean, ? super Composer, ? super Integer, Unit> itemContent, State<? extends Map<Integer, Boolean>> itemVisibilityMap, TrayViewModel<T> viewModel, String reachTheEndText) {
                        super(1);
                        $state = state;
                        $itemContent = (Function4<T, Boolean, Composer, Integer, Unit>) itemContent;
                        $itemVisibilityMap$delegate = (State<Map<Integer, Boolean>>) (State) itemVisibilityMap;
                        $viewModel = viewModel;
                        $reachTheEndText = reachTheEndText;
                    }
                }
                LazyColumnContent content = new LazyColumnContent(success, itemContent, itemVisibilityMap, trayViewModel, reachTheEndText);
                startRestartGroup.updateRememberedValue(content);
                rememberedValue3 = content;
            }
            Function1 lazyColumnContent = (Function1) rememberedValue3;
            startRestartGroup.endReplaceableGroup();
            // Shifting by 3 moves the arrangement's slot (bits 7 to 9) into the list call's
            // fourth-argument slot (7168), and the aligner's slot (bits 10 to 12) into its
            // fifth-argument slot (57344). For example, a changed arrangement bit 256 becomes
            // 2048.
            int shifted = dirty << 3;
            // The first slot is set to 6 for the modifier. The defaults mask 100 sets bits 2, 5
            // and 6, so the null, 0 and false arguments take their defaults.
            LazyDslKt.a(modifier, listState, null, verticalArrangement, horizontalAligner, 0, false, lazyColumnContent, startRestartGroup, shifted & 7168 | 6 | shifted & 57344, 100);
            // The effect runs only while more pages exist and no load error is set. This matches
            // the footer case that shows the loading item.
            if (success.getHasMore() && success.getLoadMoreError() == null) {
                startRestartGroup.startReplaceableGroup(-2013018677);
                // The loader is rebuilt only when the view model's slot says it changed, or when
                // nothing is remembered yet.
                boolean changedInstance = viewModelFlags == 32;
                Object rememberedValue4 = startRestartGroup.rememberedValue();
                if (changedInstance || rememberedValue4 == Composer.Companion.getEmpty()) {
                    final class LoadImmediate extends Lambda implements Function0 {
                        public final TrayViewModel<T> $viewModel;

                        @Override
                        public Object invoke() {
                            invoke_2();
                            return Unit.INSTANCE;
                        }

                        public final void invoke_2() {
                            // Unlike the error-row click handler, this calls loadMore without
                            // checking the state or the loading flag.
                            $viewModel.loadMore();
                        }

                        public LoadImmediate(TrayViewModel<T> viewModel) {
                            super(0);
                            $viewModel = viewModel;
                        }
                    }
                    rememberedValue4 = new LoadImmediate(trayViewModel);
                    startRestartGroup.updateRememberedValue(rememberedValue4);
                }
                Function0 loadNextPage = (Function0) rememberedValue4;
                startRestartGroup.endReplaceableGroup();
                // The list state, 3 and the loader are handed to the effect. The 48 flags the
                // second argument's slot as the same.
                ImageFileLimit.LoadNextPageEffect(listState, 3, loadNextPage, startRestartGroup, 48, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing in this call can be invalidated, so no restart lambda is
        // registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Holds the original arguments so an invalidated scope can recompose this composable
            // alone.
            final class VerticalScrollableTrayUIRestart extends Lambda implements Function2 {
                public final LoadResult.Success<T> $state;
                public final TrayViewModel<T> $viewModel;
                public final Arrangement.Vertical $verticalArrangement;
                public final Alignment.Horizontal $horizontalAlignment;
                public final Function4<T, Boolean, Composer, Integer, Unit> $itemContent;
                public final int $$changed;

                public VerticalScrollableTrayUIRestart(LoadResult.Success<T> state, TrayViewModel<T> viewModel, Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Function4<? super T, ? super Boolean, ? super Composer, ? super Integer, Unit> content, int changedFlags) {
                    super(2);
                    $state = state;
                    $viewModel = viewModel;
                    $verticalArrangement = arrangement;
                    $horizontalAlignment = alignment;
                    $itemContent = (Function4<T, Boolean, Composer, Integer, Unit>) content;
                    $$changed = changedFlags;
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer currentComposer, int flags) {
                    // Bit 0 is set so that the restarted call is forced to recompose instead of
                    // skipping.
                    VerticalScrollableTrayUIKt.VerticalScrollableTrayUI($state, $viewModel, $verticalArrangement, $horizontalAlignment, $itemContent, currentComposer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                }
            }
            // The original changed flags are stored, not dirty, so a restarted call checks its
            // arguments again.
            endRestartGroup.updateScope(new VerticalScrollableTrayUIRestart(success, trayViewModel, verticalArrangement, horizontalAligner, itemContent, changed));
        }
    }
}
