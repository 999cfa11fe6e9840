/*
 * Holds every argument of one Image call together with its two change-flag words and its defaults
 * mask, and replays that call when invoked with a Composer as the first argument; the second
 * argument is ignored. ImageKt.Image builds one of these at the end of a run and hands it to the
 * restart scope, so the composer can call Image again with the same arguments. Each invocation
 * returns Unit.
 */
package app.compose.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import callback.ImageBackgroundScope;
import callback.ImagePropertiesScope;
import callback.ImageUrlScope;

import com.kwai.kcmp.compose.ui.Modifier2;

import imagesource.ImageResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link ImageKt#Image} with the captured arguments on recomposition.
 */
public final class ImageComposable implements Function2 {

    public final ImageResource imageSource;
    public final Modifier2 modifier;
    public final ImageResource placeholder;
    public final ImageResource fallback;
    public final String objectFit;
    public final double alpha;
    public final String tintColor;
    public final boolean autoPlay;
    public final boolean loop;
    public final boolean cacheEnabled;
    public final String backgroundImage;
    public final String backgroundSize;
    public final String backgroundPosition;
    public final String linearGradient;
    public final String imageUrl;
    public final Function1<? super ImagePropertiesScope, Unit> propertiesBlock;
    public final Function1<? super ImageBackgroundScope, Unit> loadBlock;
    public final Function1<? super ImageUrlScope, Unit> errorBlock;
    /**
     * updateFlags holds the caller's change word for the first ten parameters and updateFlags2 the
     * word for the remaining eight. defaultFlags is the mask of omitted arguments, so Image
     * substitutes the same defaults again on each replay.
     */
    public final int updateFlags;
    public final int updateFlags2;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object o, Object o1) {
        // Bit 0 of the first word is set before it goes to updateChangedFlags. Image's skip test
        // needs that bit clear, so a replay is meant to run the body instead of skipping it.
        ImageKt.Image(this.imageSource, this.modifier, this.placeholder, this.fallback, this.objectFit, this.alpha, this.tintColor, this.autoPlay, this.loop, this.cacheEnabled, this.backgroundImage, this.backgroundSize, this.backgroundPosition, this.linearGradient, this.imageUrl, this.propertiesBlock, this.loadBlock, this.errorBlock, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.updateFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * The parameter order mirrors Image exactly, from imageSource through errorBlock, followed by
     * the two change words and the defaults mask.
     */
    public ImageComposable(ImageResource imageResource, Modifier2 eVar, ImageResource imageResource2, ImageResource imageResource3, String str, double d, String str2, boolean z, boolean z2, boolean z3, String str3, String str4, String str5, String str6, String str7, Function1<? super ImagePropertiesScope, Unit> lVar, Function1<? super ImageBackgroundScope, Unit> lVar2, Function1<? super ImageUrlScope, Unit> lVar3, int i, int i2, int i3) {
        this.imageSource = imageResource;
        this.modifier = eVar;
        this.placeholder = imageResource2;
        this.fallback = imageResource3;
        this.objectFit = str;
        this.alpha = d;
        this.tintColor = str2;
        this.autoPlay = z;
        this.loop = z2;
        this.cacheEnabled = z3;
        this.backgroundImage = str3;
        this.backgroundSize = str4;
        this.backgroundPosition = str5;
        this.linearGradient = str6;
        this.imageUrl = str7;
        this.propertiesBlock = lVar;
        this.loadBlock = lVar2;
        this.errorBlock = lVar3;
        this.updateFlags = i;
        this.updateFlags2 = i2;
        this.defaultFlags = i3;
    }
}
