/*
 * Holds the settings of one image modifier and writes them onto an image view's props.
 * ComposeImageNodeElement creates the node and later overwrites its public fields in place through
 * update. applyToView resolves the three image resources against the view's props and puts each
 * value. Absent resources, empty strings and a blur that is not positive are skipped, while the
 * three flags are always written.
 */
package app.compose.image;

import app.image.resource.ImageResource;
import app.image.view.ImageProps;
import app.image.view.ImageUrlScope;
import app.layout.PlacementListener;

import com.kwai.kcmp.compose.ui.modifier.ModifierNode;
import com.kwai.kcmp.compose.ui.node.ViewPropsNode;
import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.base.Props;
import com.kwai.kcmp.core.exception.KcmpExceptions;

import java.util.Objects;

import kcmp.canvas.CanvasDrawHost;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scroll.state.DeleteConfirmListener;

/**
 * Fields stay public and non-final because ComposeImageNodeElement.update assigns them directly.
 * The String fields are kept non-null by the checks there and in the constructor.
 */
@SourceDebugExtension("SMAP\nImage.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Image.kt\ncom/kwai/kcmp/compose/foundation/kcmp/image/ComposeImageNode\n+ 2 Image.kt\ncom/kwai/kcmp/compose/foundation/kcmp/image/ImageKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,240:1\n238#2:241\n239#2:243\n1#3:242\n*S KotlinDebug\n*F\n+ 1 Image.kt\ncom/kwai/kcmp/compose/foundation/kcmp/image/ComposeImageNode\n*L\n123#1:241\n123#1:243\n*E\n")
public final class ComposeImageNode extends ModifierNode implements ViewPropsNode, PlacementListener {
  public static final int VERSION = 8;


    /**
     * Main image; when null, no src prop is written.
     */
    @Nullable
    public ImageResource src;

    /**
     * Written under the prop name "placeholder".
     */
    @Nullable
    public ImageResource placeholderSrc;

    /**
     * Written under the prop name "fallbackImage".
     */
    @Nullable
    public ImageResource fallbackImageSrc;

    @NotNull
    public String objectFit;

    /**
     * Only values above zero are written; 0.0, negative values and NaN all fail the comparison and
     * are skipped.
     */
    public double blur;

    @NotNull
    public String tintColor;

    public boolean fadeEnabled;

    public boolean progressiveEnabled;

    public boolean fromWarmup;

    @NotNull
    public String backgroundImage;

    @NotNull
    public String backgroundSize;

    @NotNull
    public String backgroundPosition;

    @NotNull
    public String linearGradient;

    public ComposeImageNode(@Nullable ImageResource imageResource,
                             @Nullable ImageResource imageResource2,
                             @Nullable ImageResource imageResource3,
                             @NotNull String objectFit,
                             double blur,
                             @NotNull String tintColor,
                             boolean fadeEnabled,
                             boolean progressiveEnabled,
                             boolean fromWarmup,
                             @NotNull String backgroundImage,
                             @NotNull String backgroundSize,
                             @NotNull String backgroundPosition,
                             @NotNull String linearGradient) {
        // A null string throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(objectFit, "objectFit");
        Intrinsics.checkNotNullParameter(tintColor, "tintColor");
        Intrinsics.checkNotNullParameter(backgroundImage, "backgroundImage");
        Intrinsics.checkNotNullParameter(backgroundSize, "backgroundSize");
        Intrinsics.checkNotNullParameter(backgroundPosition, "backgroundPosition");
        Intrinsics.checkNotNullParameter(linearGradient, "linearGradient");
        this.src = imageResource;
        this.placeholderSrc = imageResource2;
        this.fallbackImageSrc = imageResource3;
        this.objectFit = objectFit;
        this.blur = blur;
        this.tintColor = tintColor;
        this.fadeEnabled = fadeEnabled;
        this.progressiveEnabled = progressiveEnabled;
        this.fromWarmup = fromWarmup;
        this.backgroundImage = backgroundImage;
        this.backgroundSize = backgroundSize;
        this.backgroundPosition = backgroundPosition;
        this.linearGradient = linearGradient;
    }

    @Override
    public void applyToView(@NotNull CanvasDrawHost canvasDrawHost, @Nullable BaseView<?, ?> baseView) {
        Intrinsics.checkNotNullParameter(canvasDrawHost, "<this>");
        ImageUrlScope imageUrlScope;
        // Only views that implement ImageUrlScope carry image props. Any other view, null
        // included, is reported and ends in an exception instead of a return.
        if (baseView instanceof ImageUrlScope) {
            imageUrlScope = (ImageUrlScope) baseView;
        } else {
            imageUrlScope = null;
        }
        if (imageUrlScope == null) {
            KcmpExceptions.report("Invalid ImageView instance");
            throw new KotlinNothingValueException();
        }
        // The props must be ImageProps, or the cast throws ClassCastException.
        Props props = (ImageProps) imageUrlScope.getProps();


        ImageResource imageResource = this.src;
        if (imageResource != null) {
            // Each resource is resolved against the current props. A null result fails the check
            // that follows, with an exception, before anything is put.
            String value = imageResource.resolve(props);
            Objects.requireNonNull(props);
            Intrinsics.checkNotNullParameter(value, "src");
            props.putPropOrBind("src", value);
        }

        ImageResource imageResource2 = this.placeholderSrc;
        if (imageResource2 != null) {
            String value2 = imageResource2.resolve(props);
            Objects.requireNonNull(props);
            Intrinsics.checkNotNullParameter(value2, "placeholderSrc");
            props.putPropOrBind("placeholder", value2);
        }

        ImageResource imageResource3 = this.fallbackImageSrc;
        if (imageResource3 != null) {
            String value3 = imageResource3.resolve(props);
            Objects.requireNonNull(props);
            Intrinsics.checkNotNullParameter(value3, "fallbackImageSrc");
            props.putPropOrBind("fallbackImage", value3);
        }



        // An empty string means unset: nothing is put for that key, so clearing a field here never
        // sends an empty value.
        if (this.objectFit.length() > 0) {
            String value4 = this.objectFit;
            Objects.requireNonNull(props);
            Intrinsics.checkNotNullParameter(value4, "objectFit");
            props.putPropOrBind("objectFit", value4);
        }

        // The three flags are put on every call, including when false.
        props.putPropOrBind("fadeEnabled", this.fadeEnabled);

        props.putPropOrBind("progressiveEnabled", this.progressiveEnabled);

        props.putPropOrBind("fromWarmup", this.fromWarmup);

        // Example: a blur of 2.5 is put as a double, while a blur of 0.0 writes nothing.
        if (this.blur > 0.0d) {
            props.putPropOrBind("blur", this.blur);
        }

        if (this.tintColor.length() > 0) {
            String str = this.tintColor;
            Intrinsics.checkNotNullParameter(str, "tintColor");
            props.putPropOrBind("tintColor", str);
        }

        if (this.backgroundImage.length() > 0) {
            String str2 = this.backgroundImage;
            Intrinsics.checkNotNullParameter(str2, "backgroundImage");
            props.putPropOrBind("backgroundImage", str2);
        }

        if (this.backgroundSize.length() > 0) {
            String str3 = this.backgroundSize;
            Intrinsics.checkNotNullParameter(str3, "backgroundSize");
            props.putPropOrBind("backgroundSize", str3);
        }

        if (this.backgroundPosition.length() > 0) {
            String value5 = this.backgroundPosition;
            Intrinsics.checkNotNullParameter(value5, "backgroundPosition");
            props.putPropOrBind("backgroundPosition", value5);
        }

        if (this.linearGradient.length() > 0) {
            String str4 = this.linearGradient;
            Intrinsics.checkNotNullParameter(str4, "linearGradient");
            props.putPropOrBind("linearGradient", str4);
        }
    }

    @Override
    public void onAttachToHost(@NotNull CanvasDrawHost canvasDrawHost) {
        // Attach and placement use the interfaces' default behavior.
        ViewPropsNode.DefaultImpls.onAttachToHost(this, canvasDrawHost);
    }

    @Override
    public void onPlaced(@NotNull DeleteConfirmListener layoutNode) {
        PlacementListener.DefaultImpls.onPlaced(this, layoutNode);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSizeChanged(long j) {
    }

}
