/*
 * Describes the image modifier as an immutable value. create builds a ComposeImageNode from the
 * thirteen settings, update copies them onto an existing node, and inspectableProperties publishes
 * them by name. equals and hashCode cover all thirteen fields, so two elements with equal settings
 * compare equal and hash alike. toString lists the fields in the same order.
 */
package app.compose.image;

import app.image.resource.ImageResource;
import app.layout.ModifierNodeElement;

import com.kwai.kcmp.compose.ui.modifier.ModifierNode;

import compose.layer.ByteUtils;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComposeImageNodeElement extends ModifierNodeElement {
  public static final int VERSION = 0;


    /**
     * May be null; equals and hashCode treat null as a value of its own, hashed as 0.
     */
    @Nullable
    public final ImageResource src;

    @Nullable
    public final ImageResource placeHolder;

    @Nullable
    public final ImageResource fallbackImage;

    @NotNull
    public final String objectFit;

    /**
     * Copied to the node's blur field; only positive values reach the view.
     */
    public final double blurRadius;

    @NotNull
    public final String tintColor;

    public final boolean fadeEnabled;

    public final boolean progressiveEnabled;

    public final boolean fromWarmup;

    @NotNull
    public final String backgroundImage;

    @NotNull
    public final String backgroundSize;

    @NotNull
    public final String backgroundPosition;

    @NotNull
    public final String linearGradient;


    /**
     * The parameters follow the positional order that create passes to the ComposeImageNode
     * constructor, so reordering one means reordering both.
     */
    public ComposeImageNodeElement(@Nullable ImageResource imageResource,
                                     @Nullable ImageResource imageResource2,
                                     @Nullable ImageResource imageResource3,
                                     @NotNull String objectFit,
                                     double d,
                                     @NotNull String tintColor,
                                     boolean z,
                                     boolean z2,
                                     boolean z3,
                                     @NotNull String backgroundImage,
                                     @NotNull String backgroundSize,
                                     @NotNull String backgroundPosition,
                                     @NotNull String linearGradient) {
        // A null string throws before any field is set, so an element never holds a null String
        // field.
        Intrinsics.checkNotNullParameter(objectFit, "objectFit");
        Intrinsics.checkNotNullParameter(tintColor, "tintColor");
        Intrinsics.checkNotNullParameter(backgroundImage, "backgroundImage");
        Intrinsics.checkNotNullParameter(backgroundSize, "backgroundSize");
        Intrinsics.checkNotNullParameter(backgroundPosition, "backgroundPosition");
        Intrinsics.checkNotNullParameter(linearGradient, "linearGradient");
        this.src = imageResource;
        this.placeHolder = imageResource2;
        this.fallbackImage = imageResource3;
        this.objectFit = objectFit;
        this.blurRadius = d;
        this.tintColor = tintColor;
        this.fadeEnabled = z;
        this.progressiveEnabled = z2;
        this.fromWarmup = z3;
        this.backgroundImage = backgroundImage;
        this.backgroundSize = backgroundSize;
        this.backgroundPosition = backgroundPosition;
        this.linearGradient = linearGradient;
    }

    @Override
    public void inspectableProperties(@NotNull ByteUtils byteUtils) {
        Intrinsics.checkNotNullParameter(byteUtils, "<this>");
        // Keys match the field names except fromWarmup, which is published as setFromWarmup; the
        // blur and the flags are boxed for the property map.
        byteUtils.setName("composeImageProps");
        byteUtils.getProperties().set("src", this.src);
        byteUtils.getProperties().set("placeHolder", this.placeHolder);
        byteUtils.getProperties().set("fallbackImage", this.fallbackImage);
        byteUtils.getProperties().set("objectFit", this.objectFit);
        byteUtils.getProperties().set("blurRadius", Double.valueOf(this.blurRadius));
        byteUtils.getProperties().set("tintColor", this.tintColor);
        byteUtils.getProperties().set("fadeEnabled", Boolean.valueOf(this.fadeEnabled));
        byteUtils.getProperties().set("progressiveEnabled", Boolean.valueOf(this.progressiveEnabled));
        byteUtils.getProperties().set("setFromWarmup", Boolean.valueOf(this.fromWarmup));
        byteUtils.getProperties().set("backgroundImage", this.backgroundImage);
        byteUtils.getProperties().set("backgroundSize", this.backgroundSize);
        byteUtils.getProperties().set("backgroundPosition", this.backgroundPosition);
        byteUtils.getProperties().set("linearGradient", this.linearGradient);
    }

    @Override
    @NotNull
    public ModifierNode create() {
        // Each call returns a new node. placeHolder becomes placeholderSrc, fallbackImage becomes
        // fallbackImageSrc, and blurRadius becomes blur.
        return new ComposeImageNode(this.src, this.placeHolder, this.fallbackImage, this.objectFit, this.blurRadius,
                this.tintColor, this.fadeEnabled, this.progressiveEnabled, this.fromWarmup,
                this.backgroundImage, this.backgroundSize, this.backgroundPosition, this.linearGradient);
    }

    @Override
    public void update(@NotNull ModifierNode e) {
        // A node of another type makes this cast throw ClassCastException.
        ComposeImageNode node = (ComposeImageNode) e;
        Intrinsics.checkNotNullParameter(node, "node");
        Objects.requireNonNull(node);
        // All values are read into locals and checked before the first assignment, so a failed
        // check leaves the node unchanged.
        ImageResource src = this.src;
        ImageResource placeHolder = this.placeHolder;
        ImageResource fallbackImage = this.fallbackImage;
        String objectFit = this.objectFit;
        double blurRadius = this.blurRadius;
        String tintColor = this.tintColor;
        boolean fadeEnabled = this.fadeEnabled;
        boolean progressiveEnabled = this.progressiveEnabled;
        boolean fromWarmup = this.fromWarmup;
        String backgroundImage = this.backgroundImage;
        String backgroundSize = this.backgroundSize;
        String backgroundPosition = this.backgroundPosition;
        String linearGradient = this.linearGradient;
        Intrinsics.checkNotNullParameter(objectFit, "objectFit");
        Intrinsics.checkNotNullParameter(tintColor, "tintColor");
        Intrinsics.checkNotNullParameter(backgroundImage, "backgroundImage");
        Intrinsics.checkNotNullParameter(backgroundSize, "backgroundSize");
        Intrinsics.checkNotNullParameter(backgroundPosition, "backgroundPosition");
        Intrinsics.checkNotNullParameter(linearGradient, "linearGradient");
        // Every field is overwritten, resources set to null included, so the node ends up matching
        // this element exactly.
        node.src = src;
        node.placeholderSrc = placeHolder;
        node.fallbackImageSrc = fallbackImage;
        node.objectFit = objectFit;
        node.blur = blurRadius;
        node.tintColor = tintColor;
        node.fadeEnabled = fadeEnabled;
        node.progressiveEnabled = progressiveEnabled;
        node.fromWarmup = fromWarmup;
        node.backgroundImage = backgroundImage;
        node.backgroundSize = backgroundSize;
        node.backgroundPosition = backgroundPosition;
        node.linearGradient = linearGradient;
    }

    public int hashCode() {
        ImageResource imageResource = this.src;
        // i holds the fallback resource's hash and stays 0 when that resource is null.
        int i = 0;
        int hashCode = (imageResource == null ? 0 : imageResource.hashCode()) * 31;
        ImageResource imageResource2 = this.placeHolder;
        int hashCode2 = (hashCode + (imageResource2 == null ? 0 : imageResource2.hashCode())) * 31;
        ImageResource imageResource3 = this.fallbackImage;
        if (imageResource3 != null) {
            i = imageResource3.hashCode();
        }
        // Each step multiplies the running hash by 31 and adds the next field. Example: with all
        // three resources null and objectFit empty, the total is still 0 before the blurRadius
        // term, so the first nonzero part comes from blurRadius or a later field.
        return ((((((((((hashCode2 + i) * 31 + this.objectFit.hashCode()) * 31 + Double.hashCode(this.blurRadius)) * 31
                + this.tintColor.hashCode()) * 31 + Boolean.hashCode(this.fadeEnabled)) * 31
                + Boolean.hashCode(this.progressiveEnabled)) * 31 + Boolean.hashCode(this.fromWarmup)) * 31
                + this.backgroundImage.hashCode()) * 31 + this.backgroundSize.hashCode()) * 31
                + this.backgroundPosition.hashCode()) * 31 + this.linearGradient.hashCode();
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false; resources
     * and strings use null-aware equality.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeImageNodeElement)) {
            return false;
        }
        ComposeImageNodeElement composeImageNodeElement = (ComposeImageNodeElement) obj;
        if (!Intrinsics.areEqual(this.src, composeImageNodeElement.src)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeHolder, composeImageNodeElement.placeHolder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fallbackImage, composeImageNodeElement.fallbackImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectFit, composeImageNodeElement.objectFit)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode and keeps equals and hashCode consistent.
        if (Double.compare(this.blurRadius, composeImageNodeElement.blurRadius) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tintColor, composeImageNodeElement.tintColor)) {
            return false;
        }
        // The three flags are compared directly as primitives.
        if (this.fadeEnabled != composeImageNodeElement.fadeEnabled) {
            return false;
        }
        if (this.progressiveEnabled != composeImageNodeElement.progressiveEnabled) {
            return false;
        }
        if (this.fromWarmup != composeImageNodeElement.fromWarmup) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundImage, composeImageNodeElement.backgroundImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundSize, composeImageNodeElement.backgroundSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundPosition, composeImageNodeElement.backgroundPosition)) {
            return false;
        }
        return Intrinsics.areEqual(this.linearGradient, composeImageNodeElement.linearGradient);
    }

    @NotNull
    public String toString() {
        ImageResource imageResource = this.src;
        ImageResource imageResource2 = this.placeHolder;
        ImageResource imageResource3 = this.fallbackImage;
        String str = this.objectFit;
        double d = this.blurRadius;
        String str2 = this.tintColor;
        boolean z = this.fadeEnabled;
        boolean z2 = this.progressiveEnabled;
        boolean z3 = this.fromWarmup;
        String str3 = this.backgroundImage;
        String str4 = this.backgroundSize;
        String str5 = this.backgroundPosition;
        String str6 = this.linearGradient;
        StringBuilder sb = new StringBuilder();
        // Output follows declaration order and labels fromWarmup as setFromWarmup, as
        // inspectableProperties does, e.g. "ComposeImageNodeElement(src=null, placeHolder=null,
        // ...)".
        sb.append("ComposeImageNodeElement(src=");
        sb.append(imageResource);
        sb.append(", placeHolder=");
        sb.append(imageResource2);
        sb.append(", fallbackImage=");
        sb.append(imageResource3);
        sb.append(", objectFit=");
        sb.append(str);
        sb.append(", blurRadius=");
        sb.append(d);
        sb.append(", tintColor=");
        sb.append(str2);
        sb.append(", fadeEnabled=");
        sb.append(z);
        sb.append(", progressiveEnabled=");
        sb.append(z2);
        sb.append(", setFromWarmup=");
        sb.append(z3);
        sb.append(", backgroundImage=");
        sb.append(str3);
        sb.append(", backgroundSize=");
        sb.append(str4);
        sb.append(", backgroundPosition=");
        sb.append(str5);
        sb.append(", linearGradient=");
        sb.append(str6);
        sb.append(")");
        return sb.toString();
    }

}
