/*
 * Builds the VIP membership card from UserMemberVipData. VipMemberPanel forwards to
 * VipMemberContent, which resolves a defaulted density, remembers a height state for each
 * description, picks vertical padding from it and hands a ContentBody lambda to
 * VipMemberBackground. VipMemberBackground chooses the card background from isVip, hasBadge and
 * the VIP type, wraps it in a remembered click handler and lays out a box holding the icon and
 * that lambda. ContentBody lays out a row holding a column of title, optional badge and
 * description, and attaches a DescHeightMeasurer that writes the measured height back into the
 * shared state, so the padding follows the last stored height. When endRestartGroup returns a
 * scope, each of the three composables registers a restart lambda that calls it again with bit 1
 * of changed set.
 */
package app.homedrawer.ui;

import app.vip.model.UserMemberVipData;

import kotlin.collections.CollectionsKt;

import scroll.state.LayoutPolicy;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.foundation.layout.ColumnKt;
import com.kwai.kcmp.compose.foundation.layout.PaddingKt;
import com.kwai.kcmp.compose.foundation.layout.RowKt;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.ComposeUiNode;

import app.canvas2.Alignment;
import app.compose.image.ImageKt;
import app.text.TextKt;

import unit.DpUtils;
import com.kwai.kmp.module.user.VipType;

import app.compose.Updaters;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import modifier.ClickModifiers;

import app.compose.foundation.h_2;
import app.compose.foundation.j_2;

import nn0.t_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import theme.VipTextBrushes;

/**
 * Holds the composables for the VIP card and readDescHeight. Every method is static, so the only
 * state kept between compositions lives in the composer's remembered values and the height
 * MutableState.
 */
public final class VipMemberUiKt {

    /**
     * Adds nothing but a replaceable group around VipMemberContent. Only the vipData slot (mask
     * 14) and the onClick slot (mask 112) of dirty are forwarded, with defaults 4 and a null
     * density. VipMemberContent therefore resolves density itself and, finding the density slot
     * empty, marks it 128.
     */
    public static final void VipMemberPanel(@NotNull UserMemberVipData vipData, @NotNull final Function0<Unit> onClick, @Nullable Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(1133194308);
        int dirty;
        // A zero under mask 6 means the caller did not say whether vipData changed, so the
        // composer is asked: 4 when it differs, 2 when it matches. For example, changed 0 and an
        // equal vipData give dirty 2.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(vipData) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The same rule applies to onClick, one slot up: 32 for a new instance, 16 for the
            // same one. With both arguments unchanged, dirty becomes 2 | 16 = 18.
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 19 is bit 1 plus the "unchanged" bit of each slot. 18 = 2 | 16 means both
        // parameters are unchanged and bit 1 is clear. Only then, and only when getSkipping() also holds, is
        // the body skipped through skipToGroupEnd().
        if (!((dirty & 19) == 18) || !restartComposer.getSkipping()) {
            // The tracing calls run only while a trace is in progress, and they bracket the body
            // without affecting layout.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1133194308, dirty, -1, "com.kwai.kmp.feature.home.homedrawer.ui.ValmedexUserMemberVipUI (ValmedexUserMemberVipUI.kt:45)");
            }
            restartComposer.startReplaceableGroup(-1354172507);
            // Passing (dirty & 14) | (dirty & 112) fills both slots, so VipMemberContent skips its
            // own changed checks for them. For example, dirty 18 arrives as 18, and once density
            // is marked 128 the total is 146, so that call can skip too.
            VipMemberContent(vipData, onClick, null, restartComposer, (dirty & 14) | (dirty & 112), 4);
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // A null scope registers nothing. Otherwise PanelRestart is stored so the runtime can
        // rerun this call with the same arguments.
        if (scope != null) {
            // Captures the original arguments and the changed value. invoke ignores its own
            // scopeChanged and passes $$changed | 1 through
            // RecomposeScopeImplKt.updateChangedFlags, so bit 1 is set on every restart.
            final class PanelRestart extends Lambda implements Function2 {
                public final UserMemberVipData $vipData;
                public final Function0<Unit> $onClick;
                public final int $$changed;

                public PanelRestart(UserMemberVipData vipData, Function0<Unit> onClick, int changed) {
                    super(2);
                    this.$vipData = vipData;
                    this.$onClick = onClick;
                    this.$$changed = changed;
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer scopeComposer, int scopeChanged) {
                    VipMemberUiKt.VipMemberPanel(this.$vipData, this.$onClick, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                }
            }
            scope.updateScope(new PanelRestart(vipData, onClick, changed));
        }
    }

    /**
     * Card background chosen by VIP state and type, with the VIP icon and the given content on top.
     */
    public static final void VipMemberBackground(final UserMemberVipData vipData, final Function0<Unit> onClick, final Function2<? super Composer, ? super Integer, Unit> content, Composer composer, final int changed) {
        // Opens the restart group that endRestartGroup closes at the end of the method, in both
        // the composing path and the skipping path.
        Composer restartComposer = composer.startRestartGroup(1748845665);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(vipData) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        }
        // The content lambda occupies the third slot, bits 128 and 256. 256 means a new instance
        // and 128 means the same one.
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 256 : 128;
        }
        // For example, all three arguments unchanged with bit 1 clear give 2 | 16 | 128 = 146,
        // which stays 146 under mask 147, so the body is skipped when getSkipping() holds. A slot
        // reported only as changed (4, 32 or 256 without its lower bit), or bit 1, forces the
        // body.
        if (!((dirty & 147) == 146) || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1748845665, dirty, -1, "com.kwai.kmp.feature.home.homedrawer.ui.ValmedexUserMemberVipBg (ValmedexUserMemberVipUI.kt:125)");
            }
            Modifier2.Companion companion = Modifier2.Companion;
            Modifier2 fillWidth = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            // cornerRadius 8 is applied to the full-width chain first, and the PLATINUM, DIAMOND
            // and BLACK_GOLD branches apply it again over the already built chain.
            float cornerRadius = 8;
            DpUtils.constructorImpl(cornerRadius);
            Modifier2 clipped = rm0.c_2.a(fillWidth, em0.g_2.b(cornerRadius));
            VipType vipType = vipData.getVipType();
            boolean isVip = vipData.isVip;
            boolean hasBadge = vipData.hasBadge();
            Modifier2 background;
            // The order of the checks decides the look. A non-VIP card takes plainBackground
            // whatever its type. A VIP card with a badge takes the h_2.b branch with radius 12 and
            // a borderWidth of 1, whatever its type. Only a VIP card without a badge reaches the
            // type switch. For example, isVip true, hasBadge true and vipType DIAMOND end in the
            // badge branch, not in the DIAMOND gradient.
            if (!isVip) {
                background = PostMaskPresenter.plainBackground(clipped);
            } else if (hasBadge) {
                float badgeRadius = 12;
                DpUtils.constructorImpl(badgeRadius);
                Modifier2 filled = h_2.b(rm0.c_2.a(clipped, em0.g_2.b(badgeRadius)), um0.f_2.c(4281151283L), null, 2, null);
                float borderWidth = 1;
                DpUtils.constructorImpl(borderWidth);
                background = j_2.a(filled, borderWidth, um0.f_2.b(234881023), null, 4, null);
            } else {
                // A Java switch on an enum calls vipType.ordinal(), so a null vipType throws
                // NullPointerException here. Any unlisted type falls to default, which uses the
                // same goldBackground as GOLD.
                switch (vipType) {
                    case GOLD:
                        background = PostMaskPresenter.goldBackground(clipped);
                        break;
                    // PLATINUM, DIAMOND and BLACK_GOLD share one shape: radius 8 again, then h_2.a
                    // over a list of 2, 3 or 4 um0.e_2 entries, then j_2.a with borderWidth 1 and
                    // the same um0.f_2.b value. Only the list differs between them.
                    case PLATINUM: {
                        DpUtils.constructorImpl(cornerRadius);
                        Modifier2 gradient = h_2.a(rm0.c_2.a(clipped, em0.g_2.b(cornerRadius)), um0.c_2.a_2.c(um0.c_2.b, CollectionsKt.listOf(new um0.e_2[]{um0.e_2.a(um0.f_2.c(4281086779L)), um0.e_2.a(um0.f_2.c(4279505940L))}), 0.0F, 0.0F, 0, 14, null), null, 0.0F, 6, null);
                        float borderWidth = 1;
                        DpUtils.constructorImpl(borderWidth);
                        background = j_2.a(gradient, borderWidth, um0.f_2.b(234881023), null, 4, null);
                        break;
                    }
                    case DIAMOND: {
                        DpUtils.constructorImpl(cornerRadius);
                        Modifier2 gradient = h_2.a(rm0.c_2.a(clipped, em0.g_2.b(cornerRadius)), um0.c_2.a_2.c(um0.c_2.b, CollectionsKt.listOf(new um0.e_2[]{um0.e_2.a(um0.f_2.c(4282268233L)), um0.e_2.a(um0.f_2.c(4280363831L)), um0.e_2.a(um0.f_2.c(4279900698L))}), 0.0F, 0.0F, 0, 14, null), null, 0.0F, 6, null);
                        float borderWidth = 1;
                        DpUtils.constructorImpl(borderWidth);
                        background = j_2.a(gradient, borderWidth, um0.f_2.b(234881023), null, 4, null);
                        break;
                    }
                    case BLACK_GOLD: {
                        DpUtils.constructorImpl(cornerRadius);
                        Modifier2 gradient = h_2.a(rm0.c_2.a(clipped, em0.g_2.b(cornerRadius)), um0.c_2.a_2.c(um0.c_2.b, CollectionsKt.listOf(new um0.e_2[]{um0.e_2.a(um0.f_2.c(4283579677L)), um0.e_2.a(um0.f_2.c(4280818956L)), um0.e_2.a(um0.f_2.c(4279768335L)), um0.e_2.a(um0.f_2.c(4280227334L))}), 0.0F, 0.0F, 0, 14, null), null, 0.0F, 6, null);
                        float borderWidth = 1;
                        DpUtils.constructorImpl(borderWidth);
                        background = j_2.a(gradient, borderWidth, um0.f_2.b(234881023), null, 4, null);
                        break;
                    }
                    default:
                        background = PostMaskPresenter.goldBackground(clipped);
                        break;
                }
            }
            restartComposer.startReplaceableGroup(1202786287);
            // This is true only when onClick's slot reads exactly 32, meaning reported as changed.
            // A value of 16 or 48 keeps the cached action.
            boolean onClickChanged = (dirty & 112) == 32;
            Object clickAction = restartComposer.rememberedValue();
            // The ClickAction wrapper is rebuilt only when onClick has changed or on first
            // composition, when rememberedValue returns the empty marker. Otherwise the stored
            // wrapper, still holding the onClick it was built with, is reused, so clickable
            // receives the same Function0 across recompositions.
            if (onClickChanged || clickAction == Composer.Companion.getEmpty()) {
                final class ClickAction extends Lambda implements Function0 {
                    public final Function0<Unit> $onClick;

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        this.$onClick.invoke();
                    }

                    public ClickAction(Function0<Unit> onClick) {
                        super(0);
                        this.$onClick = onClick;
                    }
                }
                clickAction = new ClickAction(onClick);
                restartComposer.updateRememberedValue(clickAction);
            }
            Function0 rememberedClick = (Function0) clickAction;
            restartComposer.endReplaceableGroup();
            // ClickModifiers.clickable wraps the chosen background chain. The result is the only
            // modifier given to the box node below.
            Modifier2 clickable = ClickModifiers.clickable(background, rememberedClick);
            qm0.a_2 boxAlignment = qm0.a_2.a.b();
            // Groups 1169186009 and 529985912, opened here, stay open through the icon and content
            // calls and are closed after endNode, so both children are emitted inside this box
            // node.
            restartComposer.startReplaceableGroup(1169186009);
            LayoutPolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            restartComposer.startReplaceableGroup(529985912);
            // keyHash, localMap and materialized are read before startReusableNode, then applied
            // to the created or reused node by the setters below.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier2 materialized = ComposedModifierKt.materializeModifier(restartComposer, clickable);
            boolean nodeVariant = ml0.b_2.a(materialized);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            // node.getConstructor() is invoked with nodeVariant to obtain the factory that
            // createNode uses when inserting.
            Function0 nodeFactory = (Function0) node.getConstructor().invoke(nodeVariant);
            // When getApplier() is not an Applier, invalidApplier() runs and control never reaches the node setup
            // below.
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            // getInserting() chooses createNode(nodeFactory) or useNode(). Both paths then run the same Updaters.set setters, in
            // the same order.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            // The measure policy and the composition locals go through Updaters.set. The key hash
            // alone uses the remembered-value comparison below, and the modifier is set last.
            Updaters.set(restartComposer, boxPolicy, node.getSetMeasurePolicy());
            Updaters.set(restartComposer, localMap, node.getSetCompositionLocalMap());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            // The key hash is stored and applied only when getInserting() holds or it differs from the stored
            // value. An equal hash triggers no apply() call.
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), keyHash)) {
                restartComposer.updateRememberedValue(keyHash);
                restartComposer.apply(keyHash, setKeyHash);
            }
            Updaters.set(restartComposer, materialized, node.getSetModifier());
            // The icon is composed first in the box, at a fixed size of 94 by 80, and content is
            // composed after it into the same node.
            sl0.a_2 icon = sl0.a_2.c.a(vipData.icon);
            float iconWidth = 94;
            DpUtils.constructorImpl(iconWidth);
            float iconHeight = 80;
            DpUtils.constructorImpl(iconHeight);
            ImageKt.Image(icon, SizeKt.size(companion, iconWidth, iconHeight), null, null, null, 0.0, null, false, false, false, null, null, null, null, null, null, null, null, restartComposer, sl0.a_2.d | 0x30, 0, 262140);
            // (dirty >> 6) & 14 moves content's slot down to the first slot that the lambda
            // expects. For example, dirty bit 256 (changed) becomes 4, bit 128 (unchanged) becomes
            // 2 and both together become 6. Bit 1 is not passed on.
            content.invoke(restartComposer, (dirty >> 6) & 14);
            // This closing sequence matches the startReusableNode() and the two startReplaceableGroup(...) calls opened above. Keep it
            // balanced if groups are added or removed.
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class BackgroundRestart extends Lambda implements Function2 {
                public final UserMemberVipData $vipData;
                public final Function0<Unit> $onClick;
                public final Function2<Composer, Integer, Unit> $content;
                public final int $$changed;

                public BackgroundRestart(UserMemberVipData vipData, Function0<Unit> onClick, Function2<? super Composer, ? super Integer, Unit> content, int changed) {
                    super(2);
                    this.$vipData = vipData;
                    this.$onClick = onClick;
                    // content is stored through a generic cast to Function2<Composer, Integer,
                    // Unit>. The object stays the same and only its static type changes.
                    this.$content = (Function2<Composer, Integer, Unit>) content;
                    this.$$changed = changed;
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer scopeComposer, int scopeChanged) {
                    VipMemberUiKt.VipMemberBackground(this.$vipData, this.$onClick, this.$content, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                }
            }
            scope.updateScope(new BackgroundRestart(vipData, onClick, content, changed));
        }
    }

    /**
     * defaults marks the arguments to be filled in: bit 1 for vipData, 2 for onClick and 4 for
     * density. Only density has a filling step. VipMemberPanel's call passes 4 with a null
     * density, so that density is replaced from localDensity.
     */
    public static final void VipMemberContent(final UserMemberVipData vipData, final Function0<Unit> onClick, nn0.c_2 density, Composer composer, final int changed, final int defaults) {
        Composer restartComposer = composer.startRestartGroup(920461047);
        int dirty;
        // A defaulted vipData or onClick slot is marked 6 or 48, both bits. Under mask 147 this
        // reads as unchanged, and no changed check is made for it.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(vipData) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // A defaulted density (defaults & 4) is never compared and gets 128. Otherwise
            // restartComposer.changed(density) decides between 256 and 128.
            dirty |= ((defaults & 4) == 0 && restartComposer.changed(density)) ? 256 : 128;
        }
        if (!((dirty & 147) == 146) || !restartComposer.getSkipping()) {
            // startDefaults and endDefaults bracket the density resolution, so the skipToGroupEnd
            // inside skips only this group.
            restartComposer.startDefaults();
            // When bit 1 is set and getDefaultsInvalid() is false, skipToGroupEnd() runs and the density already held is kept.
            // Otherwise a defaulted density is read from localDensity.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // Clearing 0x380, the whole third slot (128 + 256 + 512), drops the density
                    // flags from dirty once a defaulted density is settled.
                    dirty &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                ProvidableCompositionLocal<nn0.c_2> localDensity = com.kwai.kcmp.compose.ui.platform.j_2.c();
                // This is the only place where density changes. It is read from the composition
                // local, which makes this group depend on that local.
                density = restartComposer.consume(localDensity);
                dirty &= ~0x380;
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(920461047, dirty, -1, "com.kwai.kmp.feature.home.homedrawer.ui.VipMemberContent (ValmedexUserMemberVipUI.kt:61)");
            }
            String description = vipData.getDescription();
            restartComposer.startReplaceableGroup(-690608295);
            // The height state is keyed on the description string. A new description yields a
            // fresh state holding 0 rather than the old text's height, while an equal description
            // keeps the existing state and its stored height.
            boolean descriptionChanged = restartComposer.changed(description);
            Object rememberedHeight = restartComposer.rememberedValue();
            if (descriptionChanged || rememberedHeight == Composer.Companion.getEmpty()) {
                // Under structuralEqualityPolicy, setting an equal Integer is not treated as a
                // change.
                rememberedHeight = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(rememberedHeight);
            }
            MutableState descHeight = (MutableState) rememberedHeight;
            restartComposer.endReplaceableGroup();
            // Reading the state here through readDescHeight ties this composition to it, so a
            // write from DescHeightMeasurer recomposes this function and recomputes
            // verticalPadding. The stored value passes through density.m before the comparison.
            float descHeightDp = density.m(readDescHeight(descHeight));
            float threshold = 84;
            DpUtils.constructorImpl(threshold);
            // Taller descriptions get less vertical padding
            float verticalPadding;
            // The comparison is strict: a converted height of 90 exceeds 84 and gives 16, while
            // exactly 84 or less gives 18.
            if (DpUtils.compareTo(descHeightDp, threshold) > 0) {
                verticalPadding = 16;
            } else {
                verticalPadding = 18;
            }
            DpUtils.constructorImpl(verticalPadding);

            // Row content: title, optional badge and description
            final class ContentBody extends Lambda implements Function2 {
                /**
                 * This is the same MutableState instance as descHeight in VipMemberContent. The
                 * measurer created below writes to it, which closes the loop between layout and
                 * padding.
                 */
                public final MutableState<Integer> $descHeightDelegate;
                public final UserMemberVipData $vipData;
                /**
                 * Captured when ContentBody is built, so the body uses the padding chosen in the
                 * enclosing composition instead of computing its own.
                 */
                public final float $verticalPadding;

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer bodyComposer, int bodyChanged) {
                    // Bit 1 clear and bit 2 set (value 2 under mask 3) lets this body be skipped
                    // when getSkipping() holds.
                    if ((bodyChanged & 3) == 2 && bodyComposer.getSkipping()) {
                        bodyComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1362836308, bodyChanged, -1, "com.kwai.kmp.feature.home.homedrawer.ui.VipMemberContent.<anonymous> (ValmedexUserMemberVipUI.kt:70)");
                        }
                        Modifier2.Companion companion = Modifier2.Companion;
                        Modifier2 fillModifier = SizeKt.fillMaxHeight$default(companion, 0.0F, 1, null);
                        bodyComposer.startReplaceableGroup(-1587573729);
                        // The measurer is keyed on the state object. When a new description brings
                        // a new state, a new DescHeightMeasurer is built for it; otherwise the
                        // remembered one keeps writing into the same state.
                        boolean heightStateChanged = bodyComposer.changed(this.$descHeightDelegate);
                        MutableState<Integer> heightState = this.$descHeightDelegate;
                        Object measurer = bodyComposer.rememberedValue();
                        if (heightStateChanged || measurer == Composer.Companion.getEmpty()) {
                            measurer = new DescHeightMeasurer(heightState);
                            bodyComposer.updateRememberedValue(measurer);
                        }
                        Function1 onPositioned = (Function1) measurer;
                        bodyComposer.endReplaceableGroup();
                        // onPositioned goes to cn0.e0_2.a together with the fillMaxHeight chain,
                        // and the result becomes the outer row's modifier. Any p_2 value passed to
                        // the measurer from there sets the stored height.
                        Modifier2 measuredModifier = cn0.e0_2.a(fillModifier, onPositioned);
                        Alignment.Companion alignments = Alignment.companion;
                        Alignment.VerticalAligner rowAlignment = alignments.getCenterVertically();
                        UserMemberVipData data = this.$vipData;
                        float padding = this.$verticalPadding;
                        bodyComposer.startReplaceableGroup(-1312640838);
                        Arrangement arrangement = Arrangement.INSTANCE;
                        // The outer row places its children from the start and centers them
                        // vertically. Its only child is the padded column.
                        LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, bodyComposer, 48);
                        bodyComposer.startReplaceableGroup(529985912);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(bodyComposer, 0);
                        CompositionLocalMap rowLocals = bodyComposer.getCurrentCompositionLocalMap();
                        Modifier2 rowModifier = ComposedModifierKt.materializeModifier(bodyComposer, measuredModifier);
                        boolean rowVariant = ml0.b_2.a(rowModifier);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0 rowFactory = (Function0) node.getConstructor().invoke(rowVariant);
                        if (!(bodyComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        bodyComposer.startReusableNode();
                        if (bodyComposer.getInserting()) {
                            bodyComposer.createNode(rowFactory);
                        } else {
                            bodyComposer.useNode();
                        }
                        Updaters.set(bodyComposer, rowPolicy, node.getSetMeasurePolicy());
                        Updaters.set(bodyComposer, rowLocals, node.getSetCompositionLocalMap());
                        Function2 setRowKeyHash = node.getSetCompositeKeyHash();
                        if (bodyComposer.getInserting() || !Intrinsics.areEqual(bodyComposer.rememberedValue(), rowKeyHash)) {
                            bodyComposer.updateRememberedValue(rowKeyHash);
                            bodyComposer.apply(rowKeyHash, setRowKeyHash);
                        }
                        Updaters.set(bodyComposer, rowModifier, node.getSetModifier());
                        VipType vipType = data.getVipType();
                        boolean hasBadge = data.hasBadge();
                        boolean coloredTitle = data.coloredTitle;
                        um0.c_2 textBrush;
                        // A type-specific brush is used only when there is no badge and
                        // coloredTitle is set. For example, a GOLD card with a badge still gets
                        // VipTextBrushes.normal. The same brush goes into both the title style and
                        // the description style.
                        if (!hasBadge && coloredTitle) {
                            // A null vipType throws NullPointerException only when this switch is
                            // reached. Types without a case get the normal brush.
                            switch (vipType) {
                                case GOLD:
                                    textBrush = VipTextBrushes.gold;
                                    break;
                                case PLATINUM:
                                    textBrush = VipTextBrushes.platinum;
                                    break;
                                case DIAMOND:
                                    textBrush = VipTextBrushes.diamond;
                                    break;
                                case BLACK_GOLD:
                                    textBrush = VipTextBrushes.blackGold;
                                    break;
                                default:
                                    textBrush = VipTextBrushes.normal;
                                    break;
                            }
                        } else {
                            textBrush = VipTextBrushes.normal;
                        }
                        float horizontalPadding = 14;
                        DpUtils.constructorImpl(horizontalPadding);
                        // The column is padded 14 horizontally and by the outer verticalPadding,
                        // 16 or 18, vertically.
                        Modifier2 columnPadding = PaddingKt.padding(companion, horizontalPadding, padding);
                        bodyComposer.startReplaceableGroup(905889064);
                        LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), bodyComposer, 0);
                        bodyComposer.startReplaceableGroup(529985912);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(bodyComposer, 0);
                        CompositionLocalMap columnLocals = bodyComposer.getCurrentCompositionLocalMap();
                        Modifier2 columnModifier = ComposedModifierKt.materializeModifier(bodyComposer, columnPadding);
                        boolean columnVariant = ml0.b_2.a(columnModifier);
                        Function0 columnFactory = (Function0) node.getConstructor().invoke(columnVariant);
                        if (!(bodyComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        bodyComposer.startReusableNode();
                        if (bodyComposer.getInserting()) {
                            bodyComposer.createNode(columnFactory);
                        } else {
                            bodyComposer.useNode();
                        }
                        Updaters.set(bodyComposer, columnPolicy, node.getSetMeasurePolicy());
                        Updaters.set(bodyComposer, columnLocals, node.getSetCompositionLocalMap());
                        Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
                        if (bodyComposer.getInserting() || !Intrinsics.areEqual(bodyComposer.rememberedValue(), columnKeyHash)) {
                            bodyComposer.updateRememberedValue(columnKeyHash);
                            bodyComposer.apply(columnKeyHash, setColumnKeyHash);
                        }
                        Updaters.set(bodyComposer, columnModifier, node.getSetModifier());
                        float titleSpacing = 8;
                        DpUtils.constructorImpl(titleSpacing);
                        // The title and the badge sit in a row, spaced 8 apart and centered
                        // vertically.
                        Arrangement.HorizontalOrVertical titleArrangement = arrangement.spacedBy(titleSpacing);
                        Alignment.VerticalAligner titleAlignment = alignments.getCenterVertically();
                        bodyComposer.startReplaceableGroup(-1312640838);
                        LayoutPolicy titleRowPolicy = RowKt.rowMeasurePolicy(titleArrangement, titleAlignment, bodyComposer, 54);
                        bodyComposer.startReplaceableGroup(529985912);
                        int titleRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(bodyComposer, 0);
                        CompositionLocalMap titleRowLocals = bodyComposer.getCurrentCompositionLocalMap();
                        Modifier2 titleRowModifier = ComposedModifierKt.materializeModifier(bodyComposer, companion);
                        boolean titleRowVariant = ml0.b_2.a(titleRowModifier);
                        Function0 titleRowFactory = (Function0) node.getConstructor().invoke(titleRowVariant);
                        if (!(bodyComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        bodyComposer.startReusableNode();
                        if (bodyComposer.getInserting()) {
                            bodyComposer.createNode(titleRowFactory);
                        } else {
                            bodyComposer.useNode();
                        }
                        Updaters.set(bodyComposer, titleRowPolicy, node.getSetMeasurePolicy());
                        Updaters.set(bodyComposer, titleRowLocals, node.getSetCompositionLocalMap());
                        Function2 setTitleRowKeyHash = node.getSetCompositeKeyHash();
                        if (bodyComposer.getInserting() || !Intrinsics.areEqual(bodyComposer.rememberedValue(), titleRowKeyHash)) {
                            bodyComposer.updateRememberedValue(titleRowKeyHash);
                            bodyComposer.apply(titleRowKeyHash, setTitleRowKeyHash);
                        }
                        Updaters.set(bodyComposer, titleRowModifier, node.getSetModifier());
                        String title = data.title;
                        long titleLineHeight = t_2.a(24);
                        jn0.g_2 titleWeight = jn0.g_2.c.e();
                        long titleSize = t_2.a(14);
                        // titleStyle and descriptionStyle are built separately, but from the same
                        // textBrush and the same remaining arguments.
                        in0.m_2 titleStyle = new in0.m_2(textBrush, 0.0F, 0L, null, null, null, 0L, 0L, null, null, 0, 0L, null, 8190, null);
                        TextKt.Text(title, null, null, titleSize, null, titleWeight, null, null, null, null, nn0.s_2.a(titleLineHeight), 0, false, 1, 0, null, titleStyle, bodyComposer, 199680, 3078, 56278);
                        // The badge has its own replaceable group, so the runtime's groups stay
                        // aligned whether or not the badge is present.
                        bodyComposer.startReplaceableGroup(-1814401313);
                        // hasBadge is checked again here. Its result also decided textBrush and,
                        // in VipMemberBackground, the card background, so this one flag drives all
                        // three.
                        if (data.hasBadge()) {
                            String badgeText = data.badgeText;
                            float badgeWidth = 44;
                            DpUtils.constructorImpl(badgeWidth);
                            Modifier2 badgeWidthModifier = SizeKt.width(companion, badgeWidth);
                            float badgeHeight = 20;
                            DpUtils.constructorImpl(badgeHeight);
                            Modifier2 badgeSizeModifier = SizeKt.height(badgeWidthModifier, badgeHeight);
                            float badgeRadius = 4;
                            DpUtils.constructorImpl(badgeRadius);
                            // The badge is a fixed 44 by 20 box with radius 4 and text size 12.
                            TextKt.Text(badgeText, h_2.b(rm0.c_2.a(badgeSizeModifier, em0.g_2.b(badgeRadius)), um0.f_2.b(352321535), null, 2, null), um0.e_2.a(um0.f_2.c(4294625882L)), t_2.a(12), null, null, null, null, null, mn0.c_2.a(mn0.c_2.b.a()), null, 0, false, 0, 0, null, null, bodyComposer, 3456, 0, 130544);
                        }
                        // Closes, in order, the badge group, the title row node and the two groups
                        // opened with that row (529985912, then -1312640838). The column is still
                        // open at this point.
                        bodyComposer.endReplaceableGroup();
                        bodyComposer.endNode();
                        bodyComposer.endReplaceableGroup();
                        bodyComposer.endReplaceableGroup();
                        // The description comes after the title row inside the column, 4 below it.
                        String description = data.getDescription();
                        float descriptionTop = 4;
                        DpUtils.constructorImpl(descriptionTop);
                        Modifier2 descriptionModifier = PaddingKt.padding$default(companion, 0.0F, descriptionTop, 0.0F, 0.0F, 13, null);
                        long descriptionLineHeight = t_2.a(16);
                        long descriptionSize = t_2.a(12);
                        in0.m_2 descriptionStyle = new in0.m_2(textBrush, 0.0F, 0L, null, null, null, 0L, 0L, null, null, 0, 0L, null, 8190, null);
                        TextKt.Text(description, descriptionModifier, null, descriptionSize, null, null, null, null, null, null, nn0.s_2.a(descriptionLineHeight), 0, false, 0, 0, null, descriptionStyle, bodyComposer, 3120, 6, 64500);
                        // Closes the column node and its two groups, then the outer row node and
                        // its two groups. Any change to the nesting above must keep these pairs
                        // matched.
                        bodyComposer.endNode();
                        bodyComposer.endReplaceableGroup();
                        bodyComposer.endReplaceableGroup();
                        bodyComposer.endNode();
                        bodyComposer.endReplaceableGroup();
                        bodyComposer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                public ContentBody(MutableState<Integer> descHeightDelegate, UserMemberVipData vipData, float verticalPadding) {
                    super(2);
                    this.$descHeightDelegate = descHeightDelegate;
                    this.$vipData = vipData;
                    this.$verticalPadding = verticalPadding;
                }
            }
            // The ContentBody lambda is wrapped by rememberComposableLambda under the key
            // -1362836308, the same key its body traces with. The flags pass the vipData and
            // onClick slots through and add 384, both content bits, so VipMemberBackground skips
            // its changedInstance(content) check.
            VipMemberBackground(vipData, onClick, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1362836308, true, new ContentBody(descHeight, vipData, verticalPadding), restartComposer, 54), restartComposer, (dirty & 112) | ((dirty & 14) | 384));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // density2 holds the density after any resolution above. A restart passes it back as
        // $density with bit 1 set, so the defaults block keeps that value instead of reading
        // localDensity again.
        nn0.c_2 density2 = density;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Unlike the other restart lambdas, this one also carries $$default, so a rerun sees
            // the same defaulted parameters.
            final class ContentRestart extends Lambda implements Function2 {
                public final UserMemberVipData $vipData;
                public final Function0<Unit> $onClick;
                public final nn0.c_2 $density;
                public final int $$changed;
                public final int $$default;

                public ContentRestart(UserMemberVipData vipData, Function0<Unit> onClick, nn0.c_2 density, int changed, int defaults) {
                    super(2);
                    this.$vipData = vipData;
                    this.$onClick = onClick;
                    this.$density = density;
                    this.$$changed = changed;
                    this.$$default = defaults;
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer scopeComposer, int scopeChanged) {
                    VipMemberUiKt.VipMemberContent(this.$vipData, this.$onClick, this.$density, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                }
            }
            scope.updateScope(new ContentRestart(vipData, onClick, density2, changed, defaults));
        }
    }

    /**
     * Current measured height of the description, in pixels.
     */
    public static final int readDescHeight(MutableState<Integer> descHeightDelegate) {
        // Unboxes the value through Number.intValue. DescHeightMeasurer and VipMemberContent both
        // read the height only through this method, and a read during composition subscribes the
        // caller to the state.
        return ((Number) descHeightDelegate.getValue()).intValue();
    }
}
