/*
 * Emits one image layout node in a Compose composition. Image first turns the caller's change
 * flags into per-parameter dirty codes, comparing only the parameters whose status is unknown. It
 * skips the body when nothing changed. Otherwise it fills in omitted arguments and builds a
 * modifier chain from the image properties plus an optional image-URL modifier. It remembers a
 * node factory made from the three callbacks, then creates or reuses a LayoutNode2 and sets its
 * box measure policy, composition locals, key hash and modifier. Finally it registers an
 * ImageComposable so the composer can rerun Image with the same arguments.
 */
package app.compose.image;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import app.compose.Updaters;

import callback.ImageBackgroundScope;
import callback.ImagePropertiesScope;
import callback.ImageUrlScope;

import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import element.ImageBackgroundModifier;

import imagesource.ImageResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import scroll.state.LayoutPolicy;

import org.jetbrains.annotations.Nullable;

import scene.SceneApplier;

@SourceDebugExtension("SMAP\nImage.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Image.kt\ncom/kwai/kcmp/compose/foundation/kcmp/image/ImageKt\n+ 2 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 3 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 4 Composer.kt\nandroidx/compose/runtime/Updater\n*L\n1#1,240:1\n1225#2,6:241\n1225#2,6:247\n289#3,9:253\n298#3,2:268\n4034#4,6:262\n*S KotlinDebug\n*F\n+ 1 Image.kt\ncom/kwai/kcmp/compose/foundation/kcmp/image/ImageKt\n*L\n202#1:241,6\n212#1:247,6\n211#1:253,9\n211#1:268,2\n230#1:262,6\n*E\n")
public final class ImageKt {

    /**
     * changed and changed1 carry three bits per parameter from the caller: ten parameters in
     * changed and eight in changed1. changed also carries a force bit at bit 0. Bit n of defaults
     * marks parameter n as omitted. composer is dereferenced at once, so it must not be null.
     */
    public static final void Image(@Nullable ImageResource imageSource, @Nullable Modifier2 modifier,
            @Nullable ImageResource placeholder, @Nullable ImageResource fallback, @Nullable String objectFit,
            double alpha, @Nullable String tintColor, boolean autoPlay, boolean loop, boolean cacheEnabled,
            @Nullable String backgroundImage, @Nullable String backgroundSize, @Nullable String backgroundPosition,
            @Nullable String linearGradient, @Nullable String imageUrl,
            @Nullable Function1<? super ImagePropertiesScope, Unit> propertiesBlock,
            @Nullable Function1<? super ImageBackgroundScope, Unit> loadBlock,
            @Nullable Function1<? super ImageUrlScope, Unit> errorBlock, @Nullable Composer composer, int changed,
            int changed1, int defaults) {
        // Opens the restart group that endRestartGroup closes at the very end. Every group started
        // in between must be closed so the slot table stays aligned.
        Composer current = composer.startRestartGroup(-1417708603);

        // Change bits for the first ten parameters; a set bit in "defaults" means the caller omitted the argument.
        int imageSourceDefault = defaults & 1;
        // Each parameter owns a 3-bit slot above bit 0: code 2 means unchanged, 4 means changed,
        // and 6 is forced for an omitted argument. A nonzero slot from the caller is kept as it
        // is. Only a zero slot is resolved, by comparing the value with the one stored last time.
        // Example: changed = 0 and imageSource differs, so dirty = 4.
        int dirty;
        if (imageSourceDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (current.changed(imageSource) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= current.changed(modifier) ? 32 : 16;
        }
        int placeholderDefault = defaults & 4;
        if (placeholderDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= current.changed(placeholder) ? 256 : 128;
        }
        int fallbackDefault = defaults & 8;
        if (fallbackDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= current.changed(fallback) ? 2048 : 1024;
        }
        int objectFitDefault = defaults & 0x10;
        if (objectFitDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= current.changed(objectFit) ? 16384 : 8192;
        }
        int alphaDefault = defaults & 0x20;
        if (alphaDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= current.changed(alpha) ? 131072 : 65536;
        }
        int tintColorDefault = defaults & 0x40;
        if (tintColorDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= current.changed(tintColor) ? 1048576 : 524288;
        }
        int autoPlayDefault = defaults & 0x80;
        if (autoPlayDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= current.changed(autoPlay) ? 8388608 : 4194304;
        }
        int loopDefault = defaults & 0x100;
        if (loopDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= current.changed(loop) ? 67108864 : 33554432;
        }
        int cacheEnabledDefault = defaults & 0x200;
        if (cacheEnabledDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= current.changed(cacheEnabled) ? 536870912 : 268435456;
        }

        // Change bits for the remaining parameters.
        int backgroundImageDefault = defaults & 0x400;
        // Same scheme in a second word, with slots again starting at bit 1, for backgroundImage
        // through errorBlock.
        int dirty1;
        if (backgroundImageDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (current.changed(backgroundImage) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int backgroundSizeDefault = defaults & 0x800;
        if (backgroundSizeDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= current.changed(backgroundSize) ? 32 : 16;
        }
        int backgroundPositionDefault = defaults & 0x1000;
        if (backgroundPositionDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= current.changed(backgroundPosition) ? 256 : 128;
        }
        int linearGradientDefault = defaults & 0x2000;
        if (linearGradientDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= current.changed(linearGradient) ? 2048 : 1024;
        }
        int imageUrlDefault = defaults & 0x4000;
        if (imageUrlDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= current.changed(imageUrl) ? 16384 : 8192;
        }
        int propertiesBlockDefault = defaults & 0x8000;
        if (propertiesBlockDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            // The callbacks are compared with changedInstance, by instance, so a newly created
            // lambda object counts as changed.
            dirty1 |= current.changedInstance(propertiesBlock) ? 131072 : 65536;
        }
        int loadBlockDefault = defaults & 0x10000;
        if (loadBlockDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= current.changedInstance(loadBlock) ? 1048576 : 524288;
        }
        int errorBlockDefault = defaults & 0x20000;
        if (errorBlockDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= current.changedInstance(errorBlock) ? 8388608 : 4194304;
        }

        // Nothing changed since the last composition: skip the body.
        if ((dirty & 0x12492493) == 306783378 && (0x492493 & dirty1) == 4793490 && current.getSkipping()) {
            // The mask picks bit 0 and the low bit of every slot. The test needs bit 0 clear and
            // each low bit set; codes 2 and 6 set that bit and code 4 does not. Example: a changed
            // imageSource puts 4 in slot 0, bit 1 is clear, and the body runs. getSkipping adds
            // the composer's own permission to skip.
            current.skipToGroupEnd();
        } else {
            // Omitted arguments are replaced only once the body runs. The replaced values also
            // flow into the ImageComposable built at the end, along with the unchanged defaults
            // mask.
            if (imageSourceDefault != 0) {
                imageSource = null;
            }
            if (modifierDefault != 0) {
                modifier = Modifier2.Companion;
            }
            if (placeholderDefault != 0) {
                placeholder = null;
            }
            if (fallbackDefault != 0) {
                fallback = null;
            }
            if (objectFitDefault != 0) {
                objectFit = "cover";
            }
            if (alphaDefault != 0) {
                alpha = 0.0;
            }
            if (tintColorDefault != 0) {
                tintColor = "";
            }
            if (autoPlayDefault != 0) {
                autoPlay = false;
            }
            if (loopDefault != 0) {
                loop = false;
            }
            if (cacheEnabledDefault != 0) {
                cacheEnabled = false;
            }
            if (backgroundImageDefault != 0) {
                backgroundImage = "";
            }
            if (backgroundSizeDefault != 0) {
                backgroundSize = "cover";
            }
            if (backgroundPositionDefault != 0) {
                backgroundPosition = "center";
            }
            if (linearGradientDefault != 0) {
                linearGradient = "";
            }
            if (imageUrlDefault != 0) {
                imageUrl = "";
            }
            if (propertiesBlockDefault != 0) {
                propertiesBlock = null;
            }
            if (loadBlockDefault != 0) {
                loadBlock = null;
            }
            if (errorBlockDefault != 0) {
                errorBlock = null;
            }
            // Tracing is opened only while a trace is in progress and is closed by the matching
            // check after the node ends.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1417708603, dirty, dirty1, "com.kwai.kcmp.compose.foundation.kcmp.image.Image (Image.kt:191)");
            }
            // The key hash and composition locals are read before the node is opened, so they
            // describe this call site and can be applied to the node below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap compositionLocals = current.getCurrentCompositionLocalMap();
            // The caller's modifier is materialized against this composer. Then every image
            // property except imageUrl and the callbacks is appended as one element.
            Modifier2 materialized = ComposedModifierKt.materialize(current, modifier);
            Modifier2 imageModifier = materialized.then(new ComposeImageNodeElement(imageSource, placeholder, fallback, objectFit, alpha, tintColor, autoPlay, loop, cacheEnabled, backgroundImage, backgroundSize, backgroundPosition, linearGradient));

            // The outer replace group wraps the URL branch, and the inner group holds the
            // remembered URL properties only when a URL exists. Switching between an empty and a
            // non-empty URL therefore replaces those slots instead of misreading them.
            current.startReplaceGroup(-1669796640);
            // A null or empty imageUrl, including the default "", leaves urlModifier as the empty
            // Modifier2.Companion, so the combined chain gains nothing.
            boolean hasImageUrl = imageUrl != null && imageUrl.length() > 0;
            Modifier2 urlModifier;
            if (hasImageUrl) {
                Modifier2 companion = Modifier2.Companion;
                current.startReplaceGroup(-1669794239);
                // imageUrl sits in the fifth slot of dirty1, bits 13 to 15, and 16384 is code 4
                // there. The properties are rebuilt only when the URL changed or nothing is
                // remembered yet.
                boolean urlChanged = (0xe000 & dirty1) == 16384;
                Object remembered = current.rememberedValue();
                if (urlChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ImageUrlProperties(imageUrl);
                    current.updateRememberedValue(remembered);
                }
                Function1 properties = (Function1) remembered;
                current.endReplaceGroup();
                urlModifier = new ImageBackgroundModifier(false, properties);
                companion.then(urlModifier);
            } else {
                urlModifier = Modifier2.Companion;
            }
            current.endReplaceGroup();
            Modifier2 combinedModifier = imageModifier.then(urlModifier);

            // The node factory is recreated whenever one of the three callbacks changes.
            current.startReplaceGroup(-1669786224);
            // Tests for code 4 in the slots of errorBlock, propertiesBlock and loadBlock. A new
            // factory captures all three current callbacks, not just the changed one.
            boolean callbacksChanged = ((0x1c00000 & dirty1) == 8388608) | ((0x70000 & dirty1) == 131072)
                    | ((0x380000 & dirty1) == 1048576);
            Object rememberedFactory = current.rememberedValue();
            if (callbacksChanged || rememberedFactory == Composer.Companion.getEmpty()) {
                rememberedFactory = new ComposeNodeFactory(errorBlock, propertiesBlock, loadBlock);
                current.updateRememberedValue(rememberedFactory);
            }
            Function0 nodeFactory = (Function0) rememberedFactory;
            current.endReplaceGroup();
            // Any applier other than SceneApplier is rejected before a node is started.
            if (!(current.getApplier() instanceof SceneApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // A fresh node comes from the remembered factory only while inserting. On
            // recomposition the existing node is reused, and only the setters below update it.
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(nodeFactory);
            } else {
                current.useNode();
            }
            // The box measure policy and the composition locals go through Updaters.set, paired
            // with the matching setters from LayoutNode2.Companion.
            LayoutPolicy layoutPolicy = BoxKt.getBoxMeasurePolicy();
            LayoutNode2.Companion nodeCompanion = LayoutNode2.Companion;
            Updaters.set(current, layoutPolicy, nodeCompanion.getSetMeasurePolicy());
            Updaters.set(current, compositionLocals, nodeCompanion.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is remembered in this slot and pushed to the node only on insert, or
            // when it differs from the stored value.
            if (current.getInserting() || !Intrinsics.areEqual(current.rememberedValue(), currentCompositeKeyHash)) {
                current.updateRememberedValue(currentCompositeKeyHash);
                current.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            // The combined modifier is set last, through SetModifierBlock, which writes it onto
            // the node.
            Updaters.set(current, combinedModifier, new SetModifierBlock(combinedModifier));
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means no rerun is registered. Otherwise the scope receives an
        // ImageComposable that replays this call with the original changed, changed1 and defaults
        // words.
        ScopeUpdateScope scopeUpdateScope = current.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ImageComposable(imageSource, modifier, placeholder, fallback, objectFit, alpha, tintColor, autoPlay, loop, cacheEnabled, backgroundImage, backgroundSize, backgroundPosition, linearGradient, imageUrl, propertiesBlock, loadBlock, errorBlock, changed, changed1, defaults));
        }
    }
}
