/*
 * Emits a Lottie animation as a reusable layout node. Lottie first folds each argument into two
 * dirty masks and skips the whole body when no argument changed and skipping is allowed. Otherwise
 * it resolves defaulted arguments, appends a ComposeLottieNodeElement carrying uri, loop and
 * progress to the modifier, and remembers a LottieNodeFactory that is rebuilt only when a callback
 * or configure changed. The node then gets the box measure policy, the composition locals, the key
 * hash and the final modifier. After the group ends, a LottieComposable is handed to the restart
 * scope so the call can be replayed.
 */
package app.lottie2;

import app.kcmp.lottie.LottieImageView;
import app.kcmp.resource.ImageResource;

import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import app.compose.Updaters;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Applier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scroll.state.LayoutPolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nLottie.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Lottie.kt\ncom/kwai/kcmp/compose/foundation/kcmp/lottie/LottieKt\n+ 2 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 3 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 4 Composer.kt\nandroidx/compose/runtime/Updater\n*L\n1#1,250:1\n1225#2,6:251\n289#3,9:257\n298#3,2:272\n4034#4,6:266\n*S KotlinDebug\n*F\n+ 1 Lottie.kt\ncom/kwai/kcmp/compose/foundation/kcmp/lottie/LottieKt\n*L\n174#1:251,6\n173#1:257,9\n173#1:272,2\n209#1:266,6\n*E\n")
public final class LottieKt {
   public static final void Lottie(@NotNull ImageResource uri, @Nullable Modifier2 modifier, boolean loop, double progress,
         @Nullable Function1<? super Boolean, Unit> onLoaded, @Nullable Function0<Unit> onStart, @Nullable Function0<Unit> onEnd,
         @Nullable Function0<Unit> onCancel, @Nullable Function0<Unit> onRepeat, @Nullable Function1<? super Double, Unit> onUpdate,
         @Nullable Function1<? super LottieImageView, Unit> configure, @Nullable Composer composer, int changed, int changed1,
         int defaults) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      Composer restarted = composer.startRestartGroup(325601282);
      // Each argument owns a three-bit slot in dirty, holding a two-bit state that shifts by three
      // per argument: uri at bits 1-2, modifier at 4-5, loop at 7-8, and so on up to onUpdate at
      // 28-29; configure needs dirty1. In each slot, state 1 means unchanged, 2 means changed and
      // 3 means defaulted. A nonzero state already in changed is taken as given, and the composer
      // is not asked.
      int dirty;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (restarted.changed(uri) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      int modifierDefault = defaults & 2;
      if (modifierDefault != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         // For example, a caller passing a new modifier with no state in changed gets 32 here,
         // which is state 2 in the slot; the same modifier as last time gives 16, which is state
         // 1.
         dirty |= restarted.changed(modifier) ? 32 : 16;
      }
      int loopDefault = defaults & 4;
      if (loopDefault != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= restarted.changed(loop) ? 256 : 128;
      }
      int progressDefault = defaults & 8;
      if (progressDefault != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= restarted.changed(progress) ? 2048 : 1024;
      }
      int onLoadedDefault = defaults & 0x10;
      if (onLoadedDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= restarted.changedInstance(onLoaded) ? 16384 : 8192;
      }
      int onStartDefault = defaults & 0x20;
      if (onStartDefault != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x30000) == 0) {
         dirty |= restarted.changedInstance(onStart) ? 131072 : 65536;
      }
      int onEndDefault = defaults & 0x40;
      if (onEndDefault != 0) {
         dirty |= 0x180000;
      } else if ((changed & 0x180000) == 0) {
         dirty |= restarted.changedInstance(onEnd) ? 1048576 : 524288;
      }
      int onCancelDefault = defaults & 0x80;
      if (onCancelDefault != 0) {
         dirty |= 0xc00000;
      } else if ((changed & 0xc00000) == 0) {
         dirty |= restarted.changedInstance(onCancel) ? 8388608 : 4194304;
      }
      int onRepeatDefault = defaults & 0x100;
      if (onRepeatDefault != 0) {
         dirty |= 0x6000000;
      } else if ((changed & 0x6000000) == 0) {
         dirty |= restarted.changedInstance(onRepeat) ? 67108864 : 33554432;
      }
      int onUpdateDefault = defaults & 0x200;
      if (onUpdateDefault != 0) {
         dirty |= 0x30000000;
      } else if ((changed & 0x30000000) == 0) {
         dirty |= restarted.changedInstance(onUpdate) ? 536870912 : 268435456;
      }
      int configureDefault = defaults & 0x400;
      int dirty1;
      if (configureDefault != 0) {
         // configure is the only argument in dirty1, held in bits 1-2 with the same three states.
         dirty1 = changed1 | 6;
      } else if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (restarted.changedInstance(configure) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }

      // These hold the values used for the rest of the call and for the restart lambda: the
      // arguments as passed when skipping, or with defaults applied otherwise.
      Modifier2 currentModifier;
      Function1 currentOnLoaded;
      Function0<Unit> currentOnStart;
      Function0<Unit> currentOnEnd;
      Function0<Unit> currentOnCancel;
      Function0<Unit> currentOnRepeat;
      Function1 currentOnUpdate;
      Function1 currentConfigure;
      // Skip when no argument changed and the composer allows skipping.
      if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && restarted.getSkipping()) {
         // The skip test requires bit 0 of dirty to be clear and the low state bit to be set in
         // every slot, which holds for states 1 and 3 but not for 2. So a uri state of 2 (dirty
         // bit 2 set, bit 1 clear), or a lowest bit set in changed, forces the body to run; a
         // defaulted or unchanged argument does not.
         restarted.skipToGroupEnd();
         currentModifier = modifier;
         currentOnLoaded = onLoaded;
         currentOnStart = onStart;
         currentOnEnd = onEnd;
         currentOnCancel = onCancel;
         currentOnRepeat = onRepeat;
         currentOnUpdate = onUpdate;
         currentConfigure = configure;
      } else {
         // The defaults are an empty Modifier2.Companion, loop false, progress 0.0, and null for
         // every callback and for configure.
         if (modifierDefault != 0) {
            currentModifier = Modifier2.Companion;
         } else {
            currentModifier = modifier;
         }
         if (loopDefault != 0) {
            loop = false;
         }
         double currentProgress = progressDefault != 0 ? 0.0 : progress;
         if (onLoadedDefault != 0) {
            currentOnLoaded = null;
         } else {
            currentOnLoaded = onLoaded;
         }
         if (onStartDefault != 0) {
            currentOnStart = null;
         } else {
            currentOnStart = onStart;
         }
         if (onEndDefault != 0) {
            currentOnEnd = null;
         } else {
            currentOnEnd = onEnd;
         }
         if (onCancelDefault != 0) {
            currentOnCancel = null;
         } else {
            currentOnCancel = onCancel;
         }
         if (onRepeatDefault != 0) {
            currentOnRepeat = null;
         } else {
            currentOnRepeat = onRepeat;
         }
         if (onUpdateDefault != 0) {
            currentOnUpdate = null;
         } else {
            currentOnUpdate = onUpdate;
         }
         if (configureDefault != 0) {
            currentConfigure = null;
         } else {
            currentConfigure = configure;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(325601282, dirty, dirty1, "com.kwai.kcmp.compose.foundation.kcmp.lottie.Lottie (Lottie.kt:164)");
         }

         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
         CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
         Modifier2 materialized = ComposedModifierKt.materializeModifier(restarted, currentModifier);
         Intrinsics.checkNotNullParameter(materialized, "<this>");
         Intrinsics.checkNotNullParameter(uri, "uri");
         // The Lottie element sits after everything in the materialized modifier from the caller,
         // so it ends the chain set on the node.
         Modifier2 lottieModifier = materialized.then(new ComposeLottieNodeElement(uri, loop, currentProgress));
         restarted.startReplaceableGroup(20874185);
         // Recreate the node factory whenever a callback instance changed.
         boolean invalid = (dirty & 0x70000000) == 536870912
               | (dirty1 & 0xe) == 4
               | (0xe000 & dirty) == 16384
               | (0x70000 & dirty) == 131072
               | (0x380000 & dirty) == 1048576
               | (0x1c00000 & dirty) == 8388608
               | (0xe000000 & dirty) == 67108864;
         // The invalid test above checks each callback slot and configure for state 2 only, so a
         // defaulted or unchanged callback keeps the remembered factory. uri, modifier, loop and
         // progress are not part of that test, since they reach the node through the modifier
         // element instead.
         Object factory = restarted.rememberedValue();
         // An empty slot, as on first composition, also builds a factory.
         if (invalid || factory == Composer.Companion.getEmpty()) {
            factory = new LottieNodeFactory(currentConfigure, currentOnLoaded, currentOnStart, currentOnEnd,
                  currentOnCancel, currentOnRepeat, currentOnUpdate);
            restarted.updateRememberedValue(factory);
         }
         Function0 nodeFactory = (Function0) factory;
         restarted.endReplaceableGroup();
         if (!(restarted.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
         }
         restarted.startReusableNode();
         // The factory runs only when a node is being inserted; an existing node is reused as is,
         // so a rebuilt factory affects only nodes created later.
         if (restarted.getInserting()) {
            restarted.createNode(nodeFactory);
         } else {
            restarted.useNode();
         }
         LayoutPolicy measurePolicy = BoxKt.getBoxMeasurePolicy();
         LayoutNode2.Companion nodeCompanion = LayoutNode2.Companion;
         Updaters.set(restarted, measurePolicy, nodeCompanion.getSetMeasurePolicy());
         Updaters.set(restarted, localMap, nodeCompanion.getSetCompositionLocalMap());
         Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
         // The key hash is rewritten only when restarted.getInserting() holds or the stored value differs
         // from compositeKeyHash.
         if (restarted.getInserting() || !Intrinsics.areEqual(restarted.rememberedValue(), compositeKeyHash)) {
            // The remembered slot then holds compositeKeyHash for the next comparison, and apply
            // hands it to the key-hash setter of the node.
            restarted.updateRememberedValue(compositeKeyHash);
            restarted.apply(compositeKeyHash, setKeyHash);
         }
         // The setter ignores the value passed in and sets lottieModifier, the one it captured.
         Updaters.set(restarted, lottieModifier, new LottieModifierSetter(lottieModifier));
         restarted.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         // Writing the resolved progress back, like loop above, makes the restart lambda carry the
         // defaulted values rather than the raw ones.
         progress = currentProgress;
      }

      ScopeUpdateScope endScope = restarted.endRestartGroup();
      // With a null scope no restart lambda is registered; otherwise changed, changed1 and
      // defaults go in as they arrived.
      if (endScope != null) {
         endScope.updateScope(new LottieComposable(uri, currentModifier, loop, progress, currentOnLoaded, currentOnStart,
               currentOnEnd, currentOnCancel, currentOnRepeat, currentOnUpdate, currentConfigure, changed, changed1,
               defaults));
      }
   }
}
