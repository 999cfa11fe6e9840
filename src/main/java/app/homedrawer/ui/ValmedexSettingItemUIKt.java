/*
 * Renders one settings row from a SettingItemData as a Compose node tree: a clickable row with a
 * height of 49 that holds the head text, an optional head image, an element built from the row
 * scope, an optional tail image and an optional badge box. The click handler is cached in the
 * composer's slot table and rebuilt only when data or onClick is reported changed, and it forwards
 * data.action to onClick. Nodes are emitted by hand through startReusableNode, createNode or
 * useNode, the Updaters setters and endNode. Each group start is matched by an end in reverse
 * order. When the composer returns a restart scope, RestartLambda re-enters ValmedexSettingItemUI
 * with the same arguments.
 */
package app.homedrawer.ui;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import app.compose.Updaters;

import app.homedrawer.model.ImageData;
import app.homedrawer.model.TextData;
import app.ui.ClickOnUiKt;
import app.vip.model.ItemAction;
import app.vip.model.SettingItemData;

import scroll.state.LayoutPolicy;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.BoxKt;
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


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import app.compose.foundation.h_2;

import nn0.t_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nValmedexSettingItemUI.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmedexSettingItemUI.kt\ncom/kwai/kmp/feature/home/homedrawer/ui/ValmedexSettingItemUIKt\n+ 2 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n+ 3 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 4 Row.kt\ncom/kwai/kcmp/compose/foundation/layout/RowKt\n+ 5 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 6 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 7 Composer.kt\nandroidx/compose/runtime/Updater\n+ 8 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 9 Box.kt\ncom/kwai/kcmp/compose/foundation/layout/BoxKt\n*L\n1#1,87:1\n149#2:88\n149#2:131\n149#2:132\n149#2:133\n149#2:134\n1225#3,6:89\n95#4,6:95\n101#4:129\n105#4:176\n83#5,6:101\n90#5,4:116\n94#5,2:126\n83#5,6:140\n90#5,4:155\n94#5,2:165\n98#5:171\n98#5:175\n368#6,9:107\n377#6:128\n368#6,9:146\n377#6:167\n378#6,2:169\n378#6,2:173\n4034#7,6:120\n4034#7,6:159\n1#8:130\n69#9,5:135\n74#9:168\n78#9:172\n*S KotlinDebug\n*F\n+ 1 ValmedexSettingItemUI.kt\ncom/kwai/kmp/feature/home/homedrawer/ui/ValmedexSettingItemUIKt\n*L\n37#1:88\n53#1:131\n60#1:132\n67#1:133\n69#1:134\n37#1:89,6\n36#1:95,6\n36#1:129\n36#1:176\n36#1:101,6\n36#1:116,4\n36#1:126,2\n64#1:140,6\n64#1:155,4\n64#1:165,2\n64#1:171\n36#1:175\n36#1:107,9\n36#1:128\n64#1:146,9\n64#1:167\n64#1:169,2\n36#1:173,2\n36#1:120,6\n64#1:159,6\n64#1:135,5\n64#1:168\n64#1:172\n*E\n"})
public final class ValmedexSettingItemUIKt {
    // Computes dirty flags for each parameter, then either emits the row or skips to the group
    // end; on both paths the restart group is closed and a restart scope is registered. In the
    // flags, data uses mask 14, modifier mask 48 and onClick mask 896; defaultFlags bits 1, 2 and
    // 4 mark data, modifier and onClick as omitted.
    public static final void ValmedexSettingItemUI(@NotNull final SettingItemData data, @Nullable Modifier2 modifier, @NotNull final Function1<? super ItemAction, Unit> onClick, @Nullable Composer composer, final int changed, final int defaultFlags) {
        int dirty;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer startRestartGroup = composer.startRestartGroup(-1061824454);
        // A defaulted data gets 6 without any comparison. Otherwise, unless the caller already set
        // these bits, data is compared by equality, or by instance when bit 8 is set, and records
        // 4 if it differs and 2 if it is the same.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? startRestartGroup.changed(data) : startRestartGroup.changedInstance(data)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Modifier follows the same scheme with 16, 32 and 48, always compared by equality.
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // onClick uses 128, 256 and 384 and is compared by instance, so a new lambda object counts
        // as changed.
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 256 : 128;
        }
        // The body is skipped only when the bits under mask 147 equal 146, meaning each parameter
        // is marked same (2, 16, 128) and bit 1 is clear, and the composer is skipping. Example:
        // modifier omitted, changed = 0, data and onClick unchanged gives dirty = 2 | 48 | 128 =
        // 178, and 178 & 147 = 146, so the row can be skipped.
        if ((dirty & 147) != 146 || !startRestartGroup.getSkipping()) {
            // The default is applied only on this path; RestartLambda passes defaultFlags again,
            // so each re-run repeats the replacement.
            if ((defaultFlags & 2) != 0) {
                modifier = Modifier2.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1061824454, dirty, -1, "com.kwai.kmp.feature.home.homedrawer.ui.ValmedexSettingItemUI (ValmedexSettingItemUI.kt:34)");
            }
            // 49 goes to SizeKt.height. endPadding (4) is reused for the head-image fallback padding
            // and for the tail image.
            float height = 49;
            DpUtils.constructorImpl(height);
            Modifier2 heightModifier = SizeKt.height(modifier, height);
            float endPadding = 4;
            DpUtils.constructorImpl(endPadding);
            // Mask 11 marks the first, second and fourth padding values as defaulted, so only the
            // third, endPadding, is used; mask 1 keeps fillMaxWidth's default fraction.
            Modifier2 rowModifier = SizeKt.fillMaxWidth$default(PaddingKt.padding$default(heightModifier, 0.0f, 0.0f, endPadding, 0.0f, 11, null), 0.0f, 1, null);
            // This group holds only the remembered click lambda, so its slot stays in the same
            // place across recompositions.
            startRestartGroup.startReplaceableGroup(-257472894);
            // The cached lambda is stale when onClick is marked changed (mask 896 gives 256) or
            // data is marked changed (mask 14 gives 4). It is also stale when bit 8 asks for an
            // instance check of data and that check reports a change.
            boolean invalid = ((dirty & 896) == 256) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && startRestartGroup.changedInstance(data)));
            Object remembered = startRestartGroup.rememberedValue();
            // A first composition finds the empty sentinel and builds the lambda; later runs reuse
            // the stored one unless invalid is true.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // Forwards the item's action to onClick.
                final class ItemClickLambda extends Lambda implements Function0 {
                    /**
                     * invokeOnClick reads data.action from this captured item at click time, which
                     * is why a changed data must force a new lambda.
                     */
                    public final Function1<ItemAction, Unit> onClick;
                    public final SettingItemData data;

                    @Override
                    public Object invoke() {
                        invokeOnClick();
                        return Unit.INSTANCE;
                    }

                    public final void invokeOnClick() {
                        onClick.invoke(data.action);
                    }

                    public ItemClickLambda(Function1<? super ItemAction, Unit> onClickCallback, SettingItemData itemData) {
                        super(0);
                        onClick = (Function1<ItemAction, Unit>) onClickCallback;
                        data = itemData;
                    }
                }
                // Storing the new lambda makes later recompositions get it back from
                // rememberedValue until the inputs change.
                remembered = new ItemClickLambda(onClick, data);
                startRestartGroup.updateRememberedValue(remembered);
            }
            Function0 onClickFn = (Function0) remembered;
            startRestartGroup.endReplaceableGroup();
            // The click modifier is layered on the height, padding and width chain and becomes the
            // row node's modifier.
            Modifier2 clickableModifier = ClickOnUiKt.clickOnUi(rowModifier, onClickFn);
            Alignment.Companion companion = Alignment.companion;
            Alignment.VerticalAligner verticalCenter = companion.getCenterVertically();
            startRestartGroup.startReplaceableGroup(-1312640838);
            // Row children are arranged from the start and aligned with getCenterVertically; 48 is
            // passed as this call's changed flags.
            LayoutPolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalCenter, startRestartGroup, 48);
            startRestartGroup.startReplaceableGroup(529985912);
            // Key hash, composition locals and the materialized modifier are read before the node
            // exists so the setters below can write them into it.
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier2 rowMaterialized = ComposedModifierKt.materialize(startRestartGroup, clickableModifier);
            boolean rowInspectable = ml0.b_2.a(rowMaterialized);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            // The boolean that ml0.b_2.a returns for the materialized modifier is passed to
            // getConstructor().invoke to choose the factory that createNode calls.
            Function0 constructor = (Function0) nodeCompanion.getConstructor().invoke(rowInspectable);
            // Nodes are built only under an Applier. invalidApplier throws, so the throw
            // after it is never reached.
            if (!(startRestartGroup.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On insertion a new node is created; on recomposition the node already at this
            // position is reused and only the setters below touch it.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            // Measure policy and composition locals are written before the key hash, and the
            // modifier is written last.
            Updaters.set(startRestartGroup, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updaters.set(startRestartGroup, localMap, nodeCompanion.getSetCompositionLocalMap());
            Function2 setCompoundKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is cached in a slot and pushed to the node only on insertion or when it
            // differs from the cached value, so an unchanged hash costs no setter call.
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                startRestartGroup.updateRememberedValue(Integer.valueOf(compoundKeyHash));
                startRestartGroup.apply(Integer.valueOf(compoundKeyHash), setCompoundKeyHash);
            }
            Updaters.set(startRestartGroup, rowMaterialized, nodeCompanion.getSetModifier());
            yl0.y0_2 rowScope = yl0.y0_2.a;
            // The head text is emitted on every non-skipped run; data.getHeadText() supplies both
            // the string and the colour.
            String textValue = data.getHeadText().getText();
            long jSp = t_2.a(14);
            jn0.g_2.a_2 fontWeights = jn0.g_2.c;
            jn0.g_2 fontWeight = fontWeights.d();
            int textAlignValue = mn0.c_2.b.b();
            mn0.i_2.a_2 overflows = mn0.i_2.b;
            int overflow = overflows.b();
            TextKt.Text(textValue, null, um0.e_2.a(um0.f_2.c(data.getHeadText().getColor())), jSp, null, fontWeight, null, null, null, mn0.c_2.a(textAlignValue), null, overflow, false, 1, 0, null, null, startRestartGroup, 199680, 3120, 120274);
            ImageData imageData = data.headImage;
            // Giving the nullable head image its own group keeps the slot table aligned whether or
            // not headImage is present; the inner group does the same for the visibility flag.
            startRestartGroup.startReplaceableGroup(-949932466);
            if (imageData != null) {
                String urlValue = imageData.getUrl();
                long color = imageData.getTint();
                boolean visible = imageData.isVisible();
                yl0.o0_2 padding2 = imageData.padding;
                startRestartGroup.startReplaceableGroup(-949930860);
                if (visible) {
                    sl0.a_2 imageResource = sl0.a_2.c.a(urlValue);
                    Modifier2 imageModifier = Modifier2.Companion;
                    // Padding supplied by the image data is used as is. For the fallback, mask 14
                    // marks all but the first value as defaulted, so only the first value receives
                    // endPadding.
                    if (padding2 == null) {
                        DpUtils.constructorImpl(endPadding);
                        padding2 = PaddingKt.b(endPadding, 0.0f, 0.0f, 0.0f, 14, null);
                    }
                    yl0.p0_2 paddingModifier = new yl0.p0_2(padding2, new yl0.m0_2(padding2));
                    imageModifier.then(paddingModifier);
                    ImageKt.Image(imageResource, SizeKt.size(paddingModifier, color), null, null, null, 0.0, null, false, false, false, null, null, null, null, null, null, null, null, startRestartGroup, sl0.a_2.d, 0, 262140);
                }
                startRestartGroup.endReplaceableGroup();
                Unit unit = Unit.INSTANCE;
            }
            startRestartGroup.endReplaceableGroup();
            Modifier2.Companion modifierCompanion = Modifier2.Companion;
            yl0.c1_2.a(yl0.x0_2.a_2.a(rowScope, modifierCompanion, 1.0f, false, 2, null), startRestartGroup, 0);
            ImageData tailImage = data.tailImage;
            // Uses the same two-group structure as the head image, but the tail image takes no
            // padding from its data; mask 11 gives it only the end value, endPadding.
            startRestartGroup.startReplaceableGroup(-949923683);
            if (tailImage != null) {
                String urlValue2 = tailImage.getUrl();
                long tint = tailImage.getTint();
                boolean visible2 = tailImage.isVisible();
                startRestartGroup.startReplaceableGroup(-949922542);
                if (visible2) {
                    sl0.a_2 imageResource2 = sl0.a_2.c.a(urlValue2);
                    DpUtils.constructorImpl(endPadding);
                    ImageKt.Image(imageResource2, SizeKt.size(PaddingKt.padding$default(modifierCompanion, 0.0f, 0.0f, endPadding, 0.0f, 11, null), tint), null, null, null, 0.0, null, false, false, false, null, null, null, null, null, null, null, null, startRestartGroup, sl0.a_2.d, 0, 262140);
                }
                startRestartGroup.endReplaceableGroup();
                Unit unit2 = Unit.INSTANCE;
            }
            startRestartGroup.endReplaceableGroup();
            TextData badge = data.badge;
            // The badge group holds a Box node only when data.badge is non-null; a null badge
            // leaves the group empty.
            startRestartGroup.startReplaceableGroup(-949917423);
            if (badge != null) {
                Modifier2 badgeModifier;
                // When a background colour is set, the chain applies 10 and that colour, then
                // paddingSymmetricDefault with mask 2, which uses 6 as the first value and leaves
                // the second at its default. Without a colour, the badge box gets a bare
                // Modifier2.Companion.
                if (badge.getBackgroundColor() != null) {
                    float cornerRadius = 10;
                    DpUtils.constructorImpl(cornerRadius);
                    Modifier2 clipped = rm0.c_2.a(modifierCompanion, em0.g_2.b(cornerRadius));
                    Long backgroundColor = badge.getBackgroundColor();
                    // getBackgroundColor is read a second time here, so this check guards that
                    // read rather than the one in the if.
                    Intrinsics.checkNotNull(backgroundColor);
                    Modifier2 withBackground = h_2.b(clipped, um0.f_2.c(backgroundColor), null, 2, null);
                    float horizontalPadding = 6;
                    DpUtils.constructorImpl(horizontalPadding);
                    badgeModifier = PaddingKt.paddingSymmetricDefault(withBackground, horizontalPadding, 0.0f, 2, null);
                } else {
                    badgeModifier = modifierCompanion;
                }
                Alignment alignmentCenter = companion.getCenter();
                startRestartGroup.startReplaceableGroup(1169186009);
                // The badge box uses center alignment and repeats the row's node-emission
                // sequence, nested inside the row node.
                LayoutPolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(alignmentCenter, false);
                startRestartGroup.startReplaceableGroup(529985912);
                int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
                CompositionLocalMap badgeLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier2 badgeMaterialized = ComposedModifierKt.materialize(startRestartGroup, badgeModifier);
                boolean badgeInspectable = ml0.b_2.a(badgeMaterialized);
                Function0 badgeConstructor = (Function0) nodeCompanion.getConstructor().invoke(badgeInspectable);
                if (!(startRestartGroup.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(badgeConstructor);
                } else {
                    startRestartGroup.useNode();
                }
                Updaters.set(startRestartGroup, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updaters.set(startRestartGroup, badgeLocalMap, nodeCompanion.getSetCompositionLocalMap());
                Function2 setCompoundKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
                if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(badgeKeyHash))) {
                    startRestartGroup.updateRememberedValue(Integer.valueOf(badgeKeyHash));
                    startRestartGroup.apply(Integer.valueOf(badgeKeyHash), setCompoundKeyHash2);
                }
                Updaters.set(startRestartGroup, badgeMaterialized, nodeCompanion.getSetModifier());
                String textValue2 = badge.getText();
                jn0.g_2 fontWeight2 = fontWeights.d();
                long textColor = um0.f_2.c(badge.getColor());
                nn0.s_2 textSize = badge.getTextSize();
                // A badge without its own text size passes 13 to t_2.a, where the head text uses
                // 14.
                long jSp2 = textSize != null ? textSize.h() : t_2.a(13);
                int overflow2 = overflows.b();
                TextKt.Text(textValue2, null, um0.e_2.a(textColor), jSp2, null, fontWeight2, null, null, null, null, null, overflow2, false, 1, 0, null, null, startRestartGroup, 196608, 3120, 120786);
                // endNode closes the badge box before its two groups end, in reverse of the order
                // they were opened; any other order would unbalance the composer's groups.
                startRestartGroup.endNode();
                startRestartGroup.endReplaceableGroup();
                startRestartGroup.endReplaceableGroup();
                Unit unit3 = Unit.INSTANCE;
            }
            // Closes the badge group, then the row node and its two enclosing groups, mirroring
            // the starts at the top of the row.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the previously emitted row stays as it is and no child is visited.
            startRestartGroup.skipToGroupEnd();
        }
        // A null scope leaves no restart lambda registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable on recomposition.
            final class RestartLambda extends Lambda implements Function2 {
                /**
                 * changedFlags holds the caller's original changed value, not dirty, so a re-run
                 * recomputes dirty from scratch.
                 */
                public final SettingItemData data;
                public final Modifier2 modifier;
                public final Function1<ItemAction, Unit> onClick;
                public final int changedFlags;
                public final int defaults;

                public RestartLambda(SettingItemData itemData, Modifier2 itemModifier, Function1<? super ItemAction, Unit> onClickCallback, int changedValue, int defaultValue) {
                    super(2);
                    data = itemData;
                    modifier = itemModifier;
                    onClick = (Function1<ItemAction, Unit>) onClickCallback;
                    changedFlags = changedValue;
                    defaults = defaultValue;
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i) {
                    // ORs in bit 1 before updateChangedFlags; bit 1 is part of mask 147, so a
                    // restart is not taken for an all-unchanged call.
                    ValmedexSettingItemUIKt.ValmedexSettingItemUI(data, modifier, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                }
            }
            // Registering the lambda lets the runtime call ValmedexSettingItemUI again with the
            // same data, modifier and onClick when this scope is invalidated.
            endRestartGroup.updateScope(new RestartLambda(data, modifier, onClick, changed, defaultFlags));
        }
    }
}
