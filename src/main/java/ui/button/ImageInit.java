/*
 * Adapts the ButtonAttr image initializer to the Image element builder by running the stored block
 * on the ImageElement that ButtonBuilder found or created. The block is kept as given and applied
 * on each invocation.
 */
package ui.button;

import app.kr.image.ImageElement;

import com.kwai.kcmp.core.views.ImageBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageInit implements Function1 {
    public final Function1<? super ImageBase, Unit> init;

    @Override
    public final Object invoke(Object obj) {
        Function1<? super ImageBase, Unit> function1 = this.init;
        ImageElement imageElement = (ImageElement) obj;
        Intrinsics.checkNotNullParameter(imageElement, "$this$Image");
        imageElement.init(function1);
        return Unit.INSTANCE;
    }

    public ImageInit(Function1<? super ImageBase, Unit> function1) {
        this.init = function1;
    }
}
