/*
 * Composable body that draws the given content, optionally with a debug tag. With tagging off, or
 * when the app config reports neither debug mode nor a test channel, the content is emitted inside
 * a plain replaceable group. Otherwise it emits a layout node with a top-start box measure policy,
 * and that node holds the content followed by DebugTag. SetContentLambda creates this lambda,
 * passing on the tag flag it received from setValmeDexContent.
 */
package app.valmedex.kcmp;

import app.canvas2.Alignment;

import app.alvevia.DebugTagKt;

import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import hostservices.AppConfig;
import hostservices.AppConfigProvider;

import app.compose.Updaters;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import inspector.ModifierInspector;

import androidx.compose.runtime.Applier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import scroll.state.LayoutPolicy;

@SourceDebugExtension("SMAP\nValmeDexKCMPContainer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexKCMPContainer.kt\ncom/kwai/kmp/module/core/ValmeDexKCMPContainerKt$setValmeDexContent$1$1\n+ 2 Box.kt\ncom/kwai/kcmp/compose/foundation/layout/BoxKt\n+ 3 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 4 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 5 Composer.kt\nandroidx/compose/runtime/Updater\n*L\n1#1,109:1\n67#2,7:110\n74#2:145\n78#2:149\n83#3,6:117\n90#3,4:132\n94#3,2:142\n98#3:148\n368#4,9:123\n377#4:144\n378#4,2:146\n4034#5,6:136\n*S KotlinDebug\n*F\n+ 1 ValmeDexKCMPContainer.kt\ncom/kwai/kmp/module/core/ValmeDexKCMPContainerKt$setValmeDexContent$1$1\n*L\n26#1:110,7\n26#1:145\n26#1:149\n26#1:117,6\n26#1:132,4\n26#1:142,2\n26#1:148\n26#1:123,9\n26#1:144\n26#1:146,2\n26#1:136,6\n*E\n")
/* compiled from: ValmeDexKCMPContainer.kt */
public final class TagContentLambda extends Lambda implements Function2 {
    /**
     * Fixed at construction; when false, the app config is never read.
     */
    public final boolean enableKcmpTag;
    /**
     * Invoked with changed flags of 0 on every drawing path, tagged or plain.
     */
    public final Function2<Composer, Integer, Unit> content;

    public TagContentLambda(boolean enableKcmpTag, Function2<? super Composer, ? super Integer, Unit> content) {
        super(2);
        this.enableKcmpTag = enableKcmpTag;
        this.content = (Function2<Composer, Integer, Unit>) content;
    }

    public final void invoke(Composer composer, int changed) {
        // The low two bits of changed decide skipping. Changed of 6 (binary 110) gives 6 & 3 = 2,
        // so a skipping composer jumps to the group end. Changed of 0 always runs the body.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1139082514, changed, -1, "com.kwai.kmp.module.core.setValmeDexContent.<anonymous>.<anonymous> (ValmeDexKCMPContainer.kt:24)");
            }
            // Both plain branches open group -1574216407 and close it with endReplaceableGroup(), so the composer
            // sees them as the same group.
            if (!this.enableKcmpTag) {
                composer.startReplaceableGroup(-1574216407);
                this.content.invoke(composer, 0);
                composer.endReplaceableGroup();
            } else {
                AppConfigProvider configProvider = AppConfigProvider.INSTANCE;
                AppConfig appConfig = configProvider.getAppConfig();
                // The tag is only drawn on debug builds or test channels
                boolean plainContent = false;
                // A null config counts as not debug. The second read then treats a null config as
                // not a test channel, so with no config at all the plain content is drawn.
                if (appConfig != null ? !appConfig.isDebugMode() : true) {
                    AppConfig channelConfig = configProvider.getAppConfig();
                    plainContent = channelConfig != null ? !channelConfig.isTestChannel() : true;
                }
                if (plainContent) {
                    composer.startReplaceableGroup(-1574216407);
                    this.content.invoke(composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    // The tagged branch opens three groups here and below. The three endReplaceableGroup() calls
                    // after endNode() close them in reverse order.
                    composer.startReplaceableGroup(-1574294310);
                    Function2<Composer, Integer, Unit> contentBlock = this.content;
                    composer.startReplaceableGroup(1169186009);
                    Modifier2.Companion modifierCompanion = Modifier2.Companion;
                    // The companion object itself serves as the modifier, with nothing chained
                    // onto it.
                    Modifier2 modifier = modifierCompanion;
                    // Both children, the content and then DebugTag, are aligned to the node's
                    // top-start corner.
                    LayoutPolicy layoutPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    composer.startReplaceableGroup(529985912);
                    // The key hash is captured before the node opens, then stored on the node and
                    // remembered below.
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    // The current composition locals are captured and set on the node, so it sees
                    // values provided above it, such as the holder from SetContentLambda.
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // Composed modifiers are expanded against this composer before the result is
                    // inspected and set on the node.
                    Modifier2 materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    boolean inspected = ModifierInspector.inspect(materializedModifier);
                    LayoutNode2.Companion nodeCompanion = LayoutNode2.Companion;
                    // The inspection result selects the constructor function, which yields the
                    // factory that createNode calls when inserting.
                    Function0 factory = (Function0) nodeCompanion.getConstructor().invoke(inspected);
                    // The applier must be an Applier; otherwise invalidApplier is called and no
                    // node is emitted.
                    if (composer.getApplier() instanceof Applier) {
                        // startReusableNode must be matched by the endNode call that follows the
                        // children.
                        composer.startReusableNode();
                        // When composer.getInserting() is true, a node is built from factory; otherwise
                        // composer.useNode() runs instead.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The measure policy and the locals are written before the key hash and
                        // modifier, and all of them are written before the children run.
                        Updaters.set(composer, layoutPolicy, nodeCompanion.getSetMeasurePolicy());
                        Updaters.set(composer, localMap, nodeCompanion.getSetCompositionLocalMap());
                        Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        // The key hash is written only when composer.getInserting() is true or the stored
                        // value differs from compositeKeyHash.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                            composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                            // apply records setKeyHash to run against the current node with the
                            // new hash.
                            composer.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
                        }
                        Updaters.set(composer, materializedModifier, nodeCompanion.getSetModifier());
                        // The content is emitted before DebugTag, so DebugTag is the node's last
                        // child.
                        contentBlock.invoke(composer, 0);
                        DebugTagKt.DebugTag(composer, 0);
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                    } else {
                        // invalidApplier throws, so the throw null after it is never reached.
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Bridge for the untyped Function2 interface: it unboxes changed from any Number and
        // always returns Unit.
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
