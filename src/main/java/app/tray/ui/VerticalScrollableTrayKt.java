/*
 * Shows a paged tray in one of three states, read from the view model's UI state flow. Each run
 * collects getUiState() as Compose state and emits a box that fills the height of the given
 * modifier and centers its child. It picks the child by LoadResult subtype: a 60-size loading
 * animation, a network error view whose retry action calls loadInitialData, or
 * VerticalScrollableTrayUI for a success result, with nothing drawn for any other value. Change
 * bits decide whether the body runs, and after the restart group closes a
 * VerticalScrollableTrayContent holding the same arguments is registered so the runtime can call
 * the function again.
 */
package app.tray.ui;

import app.commonui.ValmedexErrorUIKt;
import app.tank.paging.LoadResult;
import app.tray.viewmodel.TrayViewModel;

import scroll.state.LayoutPolicy;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.ComposeUiNode;

import app.canvas2.Alignment;
import app.lottie2.LottieKt;

import app.compose.Updaters;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;

import unit.DpUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nVerticalScrollableTray.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VerticalScrollableTray.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayKt\n+ 2 Box.kt\ncom/kwai/kcmp/compose/foundation/layout/BoxKt\n+ 3 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 4 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 5 Composer.kt\nandroidx/compose/runtime/Updater\n+ 6 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n+ 7 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 8 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n*L\n1#1,67:1\n69#2,5:68\n74#2:101\n78#2:112\n83#3,6:73\n90#3,4:88\n94#3,2:98\n98#3:111\n368#4,9:79\n377#4:100\n378#4,2:109\n4034#5,6:92\n149#6:102\n1225#7,6:103\n81#8:113\n*S KotlinDebug\n*F\n+ 1 VerticalScrollableTray.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayKt\n*L\n39#1:68,5\n39#1:101\n39#1:112\n39#1:73,6\n39#1:88,4\n39#1:98,2\n39#1:111\n39#1:79,9\n39#1:100\n39#1:109,2\n39#1:92,6\n45#1:102\n51#1:103,6\n37#1:113\n*E\n")
public final class VerticalScrollableTrayKt {

    /**
     * 垂直滚动托盘容器
     *
     * @param <T> 数据类型
     * @param modifier 修饰符
     * @param viewModel ViewModel
     * @param verticalArrangement 垂直排列方式
     * @param horizontalAlignment 水平对齐方式
     * @param itemContent 项内容
     */
    public static final <T> void verticalScrollableTray(
        @NotNull TrayViewModel<T> viewModel,
        @Nullable Modifier2 modifier,
        @Nullable Arrangement.Vertical verticalArrangement,
        @Nullable Alignment.HorizontalAligner horizontalAlignment,
        @NotNull Function4<? super T, ? super Boolean, ? super Composer, ? super Integer, Unit> itemContent,
        @Nullable Composer composer,
        int changed,
        int defaultFlags
    ) {
        // Both required arguments are checked before the composer is touched, so a null viewModel
        // or itemContent fails without opening a group.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(itemContent, "itemContent");

        // The restart group opened here is closed by endRestartGroup on both the run path and the
        // skip path.
        Composer composerStartRestartGroup = composer.startRestartGroup(958313116);
        int dirty;
        // Each parameter owns a 3-bit slot in changed and dirty: viewModel is 6, modifier 48,
        // verticalArrangement 384, horizontalAlignment 3072 and itemContent 24576. A defaultFlags
        // bit fills its slot with both bits. Otherwise, when the caller left the slot at 0, the
        // slot gets the upper bit if changed() or changedInstance() returns true and the lower bit if not.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(verticalArrangement) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changed(horizontalAlignment) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(itemContent) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the lower bit of every slot, and 9362 is the same without bit 0. The
        // body is skipped only when bit 0 is clear, every slot holds its lower bit and getSkipping() is
        // true.
        if ((dirty & 9363) != 9362 || !composerStartRestartGroup.getSkipping()) {
            // Worked example: with changed 0, defaultFlags 0 and every changed() call false, dirty
            // is 2+16+128+1024+8192 = 9362, so the body is skipped when the composer allows it. If
            // changed(viewModel) were true, that slot holds 4, dirty is 9364, masking gives 9360
            // and the body runs. Defaults are filled in only on this run path. The reassigned
            // locals are what the restart lambda captures, and defaultFlags travels with them, so
            // a later call fills the same defaults.
            if ((defaultFlags & 2) != 0) {
                modifier = Modifier2.Companion;
            }
            if ((defaultFlags & 4) != 0) {
                verticalArrangement = Arrangement.INSTANCE.getTop();
            }
            if ((defaultFlags & 8) != 0) {
                horizontalAlignment = Alignment.companion.getStart();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(958313116, dirty, -1, "com.kwai.kmp.component.tray.ui.VerticalScrollableTray (VerticalScrollableTray.kt:35)");
            }

            // The final 1 marks the context argument as defaulted. Reading the state's value
            // further down ties this restart scope to it, so a new LoadResult from the flow
            // triggers recomposition.
            State stateCollectAsState = SnapshotStateKt.collectAsState(viewModel.getUiState(), null, composerStartRestartGroup, 0, 1);
            // Fill-height is appended after the caller's modifier, so the caller's modifiers apply
            // first; when modifier is defaulted, the chain starts from Modifier2.Companion.
            Modifier2 fillMaxHeight$default = SizeKt.fillMaxHeight$default(modifier, 0.0F, 1, null);
            Alignment alignment = Alignment.companion.getCenter();
            composerStartRestartGroup.startReplaceableGroup(1169186009);
            LayoutPolicy layoutPolicyRememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            composerStartRestartGroup.startReplaceableGroup(529985912);
            // The key hash, the locals map and the modifier are captured before the node exists,
            // since they are written into it right after it is created or reused.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionContext = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier2 modifierMaterialize = ComposedModifierKt.materializeModifier(composerStartRestartGroup, fillMaxHeight$default);
            boolean modifierFlag = ml0.b_2.a(modifierMaterialize);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = (kotlin.jvm.functions.Function0) companion.getConstructor().invoke(modifierFlag);
            if (!(composerStartRestartGroup.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // 创建或复用布局节点
            composerStartRestartGroup.startReusableNode();
            // A new node is built from constructor only while inserting; otherwise the existing
            // node is reused. The endNode after the state branches closes it, so whichever content
            // is chosen becomes its child.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Updaters.set(composerStartRestartGroup, layoutPolicyRememberBoxMeasurePolicy, companion.getSetMeasurePolicy());
            Updaters.set(composerStartRestartGroup, compositionContext, companion.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the remembered hash differs.
            if (composerStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerStartRestartGroup.rememberedValue(), currentCompositeKeyHash)) {
                composerStartRestartGroup.updateRememberedValue(currentCompositeKeyHash);
                composerStartRestartGroup.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updaters.set(composerStartRestartGroup, modifierMaterialize, companion.getSetModifier());

            // The value is read after the box node is set up, so every state renders inside the
            // same box. A value that is none of the three subtypes, null included, falls to the
            // empty else branch.
            LoadResult loadResult = (LoadResult) stateCollectAsState.getValue();
            if (loadResult instanceof LoadResult.Loading) {
                // Each branch opens a group with its own key and closes it before leaving. The
                // empty else branch does this too, keeping the startReplaceableGroup() and endReplaceableGroup() calls paired whichever
                // state arrives.
                composerStartRestartGroup.startReplaceableGroup(-1376528486);
                sl0.a_2 loadingAnimation = sl0.a_2.c.a("lottie_valmedex_kcmp_loading.json");
                Modifier2.Companion modifierCompanion = Modifier2.Companion;
                // Uses 60 here, against 40 for the in-list loading row in TrayLoadingItemLambda.
                float size = 60;
                DpUtils.constructorImpl(size);
                LottieKt.Lottie(loadingAnimation, SizeKt.size(modifierCompanion, size), true, 0.0, null, null, null, null, null, null, null, composerStartRestartGroup, sl0.a_2.d | 432, 0, 2040);
                composerStartRestartGroup.endReplaceableGroup();
            } else if (loadResult instanceof LoadResult.Error) {
                composerStartRestartGroup.startReplaceableGroup(-1376303302);
                composerStartRestartGroup.startReplaceableGroup(786888519);
                Composer composer2 = composerStartRestartGroup;
                // This is true only when the viewModel slot holds exactly 4, meaning changed(viewModel)
                // returned true above. A default-filled slot holds 6, so it does not count. When
                // false, the stored retry action is reused unless rememberedValue() returns the Composer.Companion.getEmpty()
                // marker.
                boolean z2 = (dirty & 14) == 4;
                // When the slot holds the Composer.Companion.getEmpty() marker, as a slot not yet
                // written does, a new action is built below.
                Object objRememberedValue = composer2.rememberedValue();
                if (z2 || objRememberedValue == Composer.Companion.getEmpty()) {
                    // The new action captures the current viewModel and is stored back in the
                    // slot, so later passes with an unchanged viewModel get the same instance.
                    objRememberedValue = new ViewModelRetryAction<>(viewModel);
                    composer2.updateRememberedValue(objRememberedValue);
                }
                kotlin.jvm.functions.Function0 retryAction = (kotlin.jvm.functions.Function0) objRememberedValue;
                composer2.endReplaceableGroup();

                // The remembered action is what the error view invokes, which leads to
                // ViewModelRetryAction.retry and a fresh initial load.
                ValmedexErrorUIKt.showNetworkError(retryAction, null, composerStartRestartGroup, 0, 2);
                composerStartRestartGroup.endReplaceableGroup();
            } else if (loadResult instanceof LoadResult.Success) {
                composerStartRestartGroup.startReplaceableGroup(-1376162903);
                // The callee takes loadResult first and viewModel second, so the viewModel slot
                // moves from bits 1-3 to bits 4-6 by a shift of 3 and a mask of 112. The three
                // remaining slots already sit at the callee's positions, the modifier slot is
                // dropped, and loadResult gets no change bits. Example: a viewModel slot of 4
                // becomes 32.
                VerticalScrollableTrayUIKt.VerticalScrollableTrayUI((LoadResult.Success) loadResult, viewModel, verticalArrangement, horizontalAlignment, itemContent, composerStartRestartGroup, ((dirty << 3) & 112) | (dirty & 896) | (dirty & 7168) | (dirty & 57344));
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(-1375904208);
                composerStartRestartGroup.endReplaceableGroup();
            }
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the box and its children as they were last composed.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // A scope comes back only when the runtime may need to restart this group, and the lambda
        // registered then calls this function with the arguments as held at this point.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new VerticalScrollableTrayContent<>(viewModel, modifier, verticalArrangement, horizontalAlignment, itemContent, changed, defaultFlags));
        }
    }
}

/**
 * ViewModel重试操作
 */
final class ViewModelRetryAction<T> extends Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * The view model whose initial load is repeated each time the error view invokes the action.
     */
    public final TrayViewModel<T> viewModel;

    /**
     * Runs retry and returns Unit, the value Function0 callers receive.
     */
    @Override
    public Object invoke() {
        retry();
        return Unit.INSTANCE;
    }

    public final void retry() {
        viewModel.loadInitialData();
    }

    public ViewModelRetryAction(TrayViewModel<T> viewModel) {
        // 0 is the arity for Function0.
        super(0);
        this.viewModel = viewModel;
    }
}

/**
 * 重组时重新调用垂直滚动托盘
 */
final class VerticalScrollableTrayContent<T> extends Lambda implements Function2 {

    /**
     * These fields hold the arguments of the call that registered this lambda, so a re-run sees
     * the same view model, layout options and item content.
     */
    public final TrayViewModel<T> viewModel;

    public final Modifier2 modifier;

    public final Arrangement.Vertical verticalArrangement;

    public final Alignment.HorizontalAligner horizontalAlignment;

    public final Function4<T, Boolean, Composer, Integer, Unit> itemContent;

    /**
     * The changed value received on that call, not the dirty bits computed from it.
     */
    public final int changedFlags;

    /**
     * Kept so a re-run substitutes the same defaults for any parameters left unset.
     */
    public final int defaultFlags;

    public final void invoke(Composer composer, int i) {
        // The stored original flags are used, with bit 0 set before RecomposeScopeImplKt.updateChangedFlags, instead of the dirty
        // value computed on the last call.
        VerticalScrollableTrayKt.verticalScrollableTray(viewModel, modifier, verticalArrangement, horizontalAlignment, itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
    }

    @Override
    public Object invoke(Object o, Object object) {
        invoke((Composer) o, ((Number) object).intValue());
        return Unit.INSTANCE;
    }

    public VerticalScrollableTrayContent(TrayViewModel<T> viewModel, Modifier2 modifier, Arrangement.Vertical verticalArrangement, Alignment.HorizontalAligner horizontalAlignment, Function4<? super T, ? super Boolean, ? super Composer, ? super Integer, Unit> itemContent, int changedFlags, int defaultFlags) {
        // 2 is the arity for Function2: composer and flags.
        super(2);
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
        // The unchecked cast narrows the wildcard parameter types to the field's exact type.
        this.itemContent = (Function4<T, Boolean, Composer, Integer, Unit>) itemContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
