/*
 * Takes extracted video frames one at a time on the main thread and shows them in the component's
 * sprite strip as 70 dp wide, center-cropped tiles. A counter shared by all frames of one load
 * tells each frame which slot it belongs to.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import com.kwai.robust.PatchProxy
import app.exception.AppContext
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class ThumbnailConsumer(
    private val counter: Ref.IntRef,
    private val component: ValmeDexZenreVelAudioTrackComponent,
    private val count: Int
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        if (PatchProxy.applyVoidOneRefs(bitmap, this, ThumbnailConsumer::class.java, "1")) return
        // The first frame fills every slot; later frames replace their own slot
        if (counter.element == 0) {
            component.spriteContainer.removeAllViews()
            // The range is inclusive, so count + 1 tiles are made, one for each requested
            // timestamp.
            for (i in 0..count) {
                val imageView = ImageView(component.spriteContainer.context)
                val layoutParams = LinearLayout.LayoutParams(AppContext.dpToPx(70.0f), -1)
                imageView.layoutParams = layoutParams
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageBitmap(bitmap)
                component.spriteContainer.addView(imageView)
            }
            component.spriteContainer.invalidate()
        } else {
            val child = component.spriteContainer.getChildAt(counter.element)
            if (child is ImageView) {
                child.setImageBitmap(bitmap)
            }
        }
        // The counter advances after every frame, including a frame whose slot is not an
        // ImageView.
        counter.element++
    }
}
