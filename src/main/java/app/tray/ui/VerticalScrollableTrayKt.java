package app.tray.ui;

import app.commonui.ErrorUIKt;
import app.tank.paging.LoadResult;
import app.tray.viewmodel.TrayViewModel;

import scroll.state.x_2;

import com.kwai.kcmp.compose.foundation.layout.s_2;
import com.kwai.kcmp.compose.ui.e_2;
import com.kwai.kcmp.compose.ui.i_2;

import app.slot.a4_2;
import app.slot.e0_2;
import app.slot.i3_2;
import app.slot.j2_2;
import app.slot.k_2;
import app.slot.m_2;
import app.slot.o_2;
import app.slot.v2_2;
import app.slot.v3_2;
import app.slot.y_2;

import nn0.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yi2.p_2;
import yi2.r_2;

import zh2.b2_2;

import zi2.l0_2;
import zi2.n0_2;
import zi2.r1_2;

@r1_2("SMAP\nVerticalScrollableTray.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VerticalScrollableTray.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayKt\n+ 2 Box.kt\ncom/kwai/kcmp/compose/foundation/layout/BoxKt\n+ 3 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 4 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 5 Composer.kt\nandroidx/compose/runtime/Updater\n+ 6 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n+ 7 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 8 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n*L\n1#1,67:1\n69#2,5:68\n74#2:101\n78#2:112\n83#3,6:73\n90#3,4:88\n94#3,2:98\n98#3:111\n368#4,9:79\n377#4:100\n378#4,2:109\n4034#5,6:92\n149#6:102\n1225#7,6:103\n81#8:113\n*S KotlinDebug\n*F\n+ 1 VerticalScrollableTray.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayKt\n*L\n39#1:68,5\n39#1:101\n39#1:112\n39#1:73,6\n39#1:88,4\n39#1:98,2\n39#1:111\n39#1:79,9\n39#1:100\n39#1:109,2\n39#1:92,6\n45#1:102\n51#1:103,6\n37#1:113\n*E\n")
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
        @Nullable i_2 modifier,
        @Nullable com.kwai.kcmp.compose.foundation.layout.b_2.l_2 verticalArrangement,
        @Nullable qm0.a_2.b_2 horizontalAlignment,
        @NotNull r_2<? super T, ? super Boolean, ? super m_2, ? super Integer, b2_2> itemContent,
        @Nullable m_2 composer,
        int changed,
        int defaultFlags
    ) {
        l0_2.p(viewModel, "viewModel");
        l0_2.p(itemContent, "itemContent");

        m_2 composerStartRestartGroup = composer.R(958313116);
        int dirty;
        // Each parameter owns a 3-bit slot in changed and dirty: viewModel is 6, modifier 48,
        // verticalArrangement 384, horizontalAlignment 3072 and itemContent 24576. A defaultFlags
        // bit fills its slot with both bits. Otherwise, when the caller left the slot at 0, the
        // slot gets the upper bit if C() or i0() returns true and the lower bit if not.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.C(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.C(modifier) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.C(verticalArrangement) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.C(horizontalAlignment) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.i0(itemContent) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the lower bit of every slot, and 9362 is the same without bit 0. The
        // body is skipped only when bit 0 is clear, every slot holds its lower bit and e() is
        // true.
        if ((dirty & 9363) != 9362 || !composerStartRestartGroup.e()) {
            // Defaults are filled in only on this path. When the body is skipped, modifier and the
            // others stay as passed, possibly null, and are captured that way at the end.
            if ((defaultFlags & 2) != 0) {
                modifier = i_2.a;
            }
            if ((defaultFlags & 4) != 0) {
                verticalArrangement = com.kwai.kcmp.compose.foundation.layout.b_2.a.b();
            }
            if ((defaultFlags & 8) != 0) {
                horizontalAlignment = qm0.a_2.a.g();
            }
            if (o_2.y()) {
                o_2.H(958313116, dirty, -1, "com.kwai.kmp.component.tray.ui.VerticalScrollableTray (VerticalScrollableTray.kt:35)");
            }

            // The state is read once before the box, so every branch below works from the same
            // value.
            v3_2 stateCollectAsState = i3_2.b(viewModel.getUiState(), null, composerStartRestartGroup, 0, 1);
            i_2 fillMaxHeight$default = s_2.a(modifier, 0.0F, 1, null);
            qm0.a_2 alignment = qm0.a_2.a.c();
            composerStartRestartGroup.D(1169186009);
            x_2 layoutPolicyRememberBoxMeasurePolicy = com.kwai.kcmp.compose.foundation.layout.d_2.g(alignment, false);
            composerStartRestartGroup.D(529985912);
            int currentCompositeKeyHash = k_2.a(composerStartRestartGroup, 0);
            y_2 compositionContext = composerStartRestartGroup.i();
            i_2 modifierMaterialize = e_2.b(composerStartRestartGroup, fillMaxHeight$default);
            boolean modifierFlag = ml0.b_2.a(modifierMaterialize);
            com.kwai.kcmp.compose.ui.node.m_2.a_2 companion = com.kwai.kcmp.compose.ui.node.m_2.j1;
            yi2.a_2 constructor = (yi2.a_2) companion.e().invoke(modifierFlag);
            e0_2 emptyContent = o_2.a;
            if (!(composerStartRestartGroup.S() instanceof hl0.a_2)) {
                k_2.b();
                throw null;
            }
            // 创建或复用布局节点
            composerStartRestartGroup.o();
            if (composerStartRestartGroup.O()) {
                composerStartRestartGroup.B(constructor);
            } else {
                composerStartRestartGroup.j();
            }
            a4_2.c(composerStartRestartGroup, layoutPolicyRememberBoxMeasurePolicy, companion.b());
            a4_2.c(composerStartRestartGroup, compositionContext, companion.d());
            p_2 setCompositeKeyHash = companion.a();
            if (composerStartRestartGroup.O() || !l0_2.g(composerStartRestartGroup.g0(), currentCompositeKeyHash)) {
                composerStartRestartGroup.Y(currentCompositeKeyHash);
                composerStartRestartGroup.E(currentCompositeKeyHash, setCompositeKeyHash);
            }
            a4_2.c(composerStartRestartGroup, modifierMaterialize, companion.c());

            LoadResult loadResult = (LoadResult) stateCollectAsState.getValue();
            if (loadResult instanceof LoadResult.Loading) {
                // Each branch opens a group with its own key and closes it before leaving. The
                // empty else branch does this too, keeping the D() and y() calls paired whichever
                // state arrives.
                composerStartRestartGroup.D(-1376528486);
                sl0.a_2 loadingAnimation = sl0.a_2.c.a("lottie_valmedex_kcmp_loading.json");
                i_2.a_2 modifierCompanion = i_2.a;
                // This is 60 here, against 40 for the loading row inside the list.
                float size = 60;
                f_2.c(size);
                ul0.i_2.a(loadingAnimation, s_2.e(modifierCompanion, size), true, 0.0, null, null, null, null, null, null, null, composerStartRestartGroup, sl0.a_2.d | 432, 0, 2040);
                composerStartRestartGroup.y();
            } else if (loadResult instanceof LoadResult.Error) {
                composerStartRestartGroup.D(-1376303302);
                composerStartRestartGroup.D(786888519);
                m_2 composer2 = composerStartRestartGroup;
                // This is true only when the viewModel slot holds exactly 4, meaning C(viewModel)
                // returned true above. A default-filled slot holds 6, so it does not count. When
                // false, the stored retry action is reused unless g0() returns the m_2.a.a()
                // marker.
                boolean z2 = (dirty & 14) == 4;
                Object objRememberedValue = composer2.g0();
                if (z2 || objRememberedValue == m_2.a.a()) {
                    objRememberedValue = new ViewModelRetryAction<>(viewModel);
                    composer2.Y(objRememberedValue);
                }
                yi2.a_2 retryAction = (yi2.a_2) objRememberedValue;
                composer2.y();

                ErrorUIKt.showNetworkError(retryAction, null, composerStartRestartGroup, 0, 2);
                composerStartRestartGroup.y();
            } else if (loadResult instanceof LoadResult.Success) {
                composerStartRestartGroup.D(-1376162903);
                // Worked: viewModel is the second argument of VerticalScrollableTrayUI, so its
                // slot moves up 3 bits, 6 becoming 48 within 112. The next three slots keep their
                // positions, and modifier's bits are dropped because it is not passed on.
                VerticalScrollableTrayUIKt.VerticalScrollableTrayUI((LoadResult.Success) loadResult, viewModel, verticalArrangement, horizontalAlignment, itemContent, composerStartRestartGroup, ((dirty << 3) & 112) | (dirty & 896) | (dirty & 7168) | (dirty & 57344));
                composerStartRestartGroup.y();
            } else {
                composerStartRestartGroup.D(-1375904208);
                composerStartRestartGroup.y();
            }
            composerStartRestartGroup.m();
            composerStartRestartGroup.y();
            composerStartRestartGroup.y();
            if (o_2.y()) {
                o_2.G();
            }
        } else {
            composerStartRestartGroup.t();
        }
        // A null result registers nothing. Otherwise the registered lambda calls this function
        // again with the original changed and defaultFlags rather than dirty, so slot checks and
        // defaults run afresh.
        v2_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.T();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a(new VerticalScrollableTrayContent<>(viewModel, modifier, verticalArrangement, horizontalAlignment, itemContent, changed, defaultFlags));
        }
    }
}

/**
 * ViewModel重试操作
 */
final class ViewModelRetryAction<T> extends n0_2 implements yi2.a_2 {

    public final TrayViewModel<T> viewModel;

    @Override
    public Object invoke() {
        retry();
        return b2_2.a;
    }

    /**
     * Every invoke restarts loading on the captured viewModel, and the same instance serves each
     * recomposition until a new one is stored.
     */
    public final void retry() {
        viewModel.loadInitialData();
    }

    public ViewModelRetryAction(TrayViewModel<T> viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}

/**
 * 重组时重新调用垂直滚动托盘
 */
final class VerticalScrollableTrayContent<T> extends n0_2 implements p_2 {

    public final TrayViewModel<T> viewModel;

    public final i_2 modifier;

    public final com.kwai.kcmp.compose.foundation.layout.b_2.l_2 verticalArrangement;

    public final qm0.a_2.b_2 horizontalAlignment;

    public final r_2<T, Boolean, m_2, Integer, b2_2> itemContent;

    public final int changedFlags;

    public final int defaultFlags;

    public final void invoke(m_2 composer, int i) {
        // The stored original flags are used, with bit 0 set before j2_2.a, instead of the dirty
        // value computed on the last call.
        VerticalScrollableTrayKt.verticalScrollableTray(viewModel, modifier, verticalArrangement, horizontalAlignment, itemContent, composer, j2_2.a(changedFlags | 1), defaultFlags);
    }

    @Override
    public Object invoke(Object o, Object object) {
        invoke((m_2) o, ((Number) object).intValue());
        return b2_2.a;
    }

    public VerticalScrollableTrayContent(TrayViewModel<T> viewModel, i_2 modifier, com.kwai.kcmp.compose.foundation.layout.b_2.l_2 verticalArrangement, qm0.a_2.b_2 horizontalAlignment, r_2<? super T, ? super Boolean, ? super m_2, ? super Integer, b2_2> itemContent, int changedFlags, int defaultFlags) {
        super(2);
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
        // This unchecked cast only narrows the wildcard types so the function can be passed back
        // unchanged.
        this.itemContent = (r_2<T, Boolean, m_2, Integer, b2_2>) itemContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
