/*
 * Handles the VideoEditEvents of a MaskVideoComponent. A thumbnail event puts its bitmap straight
 * into the preview image. A sprite picture event subscribes a ThumbnailConsumer to the event's
 * observable and hands the subscription to the component. Any other event type throws
 * NoWhenBranchMatchedException.
 */
package app.valmedex.videomask;

import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayStateHandler implements Function1 {
    public final MaskVideoComponent component;

    public PlayStateHandler(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MaskVideoComponent component = this.component;
        VideoEditItemModel.VideoEditEvent event = (VideoEditItemModel.VideoEditEvent) obj;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(component, event, null, MaskVideoComponent.class, "31");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(event, "it");
        if (event instanceof VideoEditItemModel.VideoEditEvent.VideoFrameThumbnailEvent) {
            // The scale type is set before the bitmap, so the bitmap is first drawn
            // center-cropped.
            component.getPreviewImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
            component.getPreviewImage().setImageBitmap(((VideoEditItemModel.VideoEditEvent.VideoFrameThumbnailEvent) event).bitmap);
        } else {
            if (!(event instanceof VideoEditItemModel.VideoEditEvent.VideoSpritePictureEvent)) {
                NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                // The exit hook is recorded before throwing, so the hook's exit call still runs on
                // this path.
                PatchProxy.onMethodExit(MaskVideoComponent.class, "31");
                throw exception;
            }
            io.reactivex.disposables.Disposable disposable = ((VideoEditItemModel.VideoEditEvent.VideoSpritePictureEvent) event).observableData.subscribe(new ThumbnailConsumer(component));
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
            // The Disposable is passed to the component through addDisposable rather than dropped,
            // so the component holds the subscription.
            component.addDisposable(disposable);
        }
        PatchProxy.onMethodExit(MaskVideoComponent.class, "31");
        return Unit.INSTANCE;
    }
}
