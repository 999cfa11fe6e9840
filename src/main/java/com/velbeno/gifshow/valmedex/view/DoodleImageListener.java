/*
 * Reacts to image-load events for a ValmeDexCustomDoodleImageView. A final bitmap becomes the
 * view's subject mask and releases the view's latch. The new size is reported and onChanged runs
 * only when the id or the dimensions differ from what was last recorded. Intermediate images only
 * enable the drawee matrix and report their size, and either failure disables the matrix. The last
 * recorded id lives in targetRef, a mutable box passed in by the caller, so any other holder of
 * the same box also affects the unchanged check.
 */
package com.velbeno.gifshow.valmedex.view;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import com.kwai.robust.PatchProxy;

import java.util.concurrent.CountDownLatch;

import com.facebook.imagepipeline.image.CloseableBitmap;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DoodleImageListener extends BaseControllerListener {
 
     public final ValmeDexCustomDoodleImageView doodleView;
 
     /**
      * Starts with whatever element the caller set; a null element never equals a real id, so the
      * first final image always counts as changed.
      */
     public final Ref.ObjectRef<String> targetRef;
 
     public final Function0<Unit> onChanged;
    
    @Override
     public void onFinalImageSet(String str, Object obj, Animatable animatable) {
         ImageInfo imageInfo = (ImageInfo) obj;
         // When the PatchProxy hook handles the call, nothing below runs, not even the latch
         // reset.
         if (PatchProxy.applyVoidThreeRefs(str, imageInfo, animatable, this, DoodleImageListener.class, "2")) {
             return;
         }
         Intrinsics.checkNotNullParameter(str, "id");
         // Images that are not CloseableBitmap leave the mask and latch as they were; countDown
         // releases any thread awaiting the current latch.
         if (imageInfo instanceof CloseableBitmap) {
             ValmeDexCustomDoodleImageView valmeDexCustomDoodleImageView = this.doodleView;
             valmeDexCustomDoodleImageView.subjectMask = (CloseableBitmap) imageInfo;
            valmeDexCustomDoodleImageView.getLatch().countDown();
         }
 
         // Example: targetRef holds "a", the id is "a" and the image is 720x1280 in a 720x1280
         // view, so the block is skipped; a 1080-wide image or id "b" would run it.
         if (!Intrinsics.areEqual(this.targetRef.element, str) || imageInfo == null || imageInfo.getWidth() != this.doodleView.viewWidth || imageInfo.getHeight() != this.doodleView.viewHeight) {
             this.doodleView.setEnableDraweeMatrix(true);
             if (imageInfo != null) {
                 this.doodleView.onImageLoaded(imageInfo.getWidth(), imageInfo.getHeight());
             }
             this.targetRef.element = str;
            this.onChanged.invoke();
         }
         
        // Replaced only after countDown, so waiters on the old latch are released and the next
        // await blocks until a later bitmap arrives.
        this.doodleView.setLatch(new CountDownLatch(1));
     }
 
     @Override
     public void onIntermediateImageSet(String str, Object obj) {
         ImageInfo imageInfo = (ImageInfo) obj;
         if (PatchProxy.applyVoidTwoRefs(str, imageInfo, this, DoodleImageListener.class, "4")) {
             return;
         }
         Intrinsics.checkNotNullParameter(str, "id");
         // Leaves targetRef, the latch and onChanged untouched, so the final image is still
         // compared against the earlier state.
         this.doodleView.setEnableDraweeMatrix(true);
         if (imageInfo != null) {
             this.doodleView.onImageLoaded(imageInfo.getWidth(), imageInfo.getHeight());
         }
     }
 
     @Override
     public void onIntermediateImageFailed(String str, Throwable th) {
         if (PatchProxy.applyVoidTwoRefs(str, th, this, DoodleImageListener.class, "3")) {
             return;
         }
         Intrinsics.checkNotNullParameter(str, "id");
         Intrinsics.checkNotNullParameter(th, "throwable");
         this.doodleView.setEnableDraweeMatrix(false);
     }
 
 
     @Override
     public void onFailure(String str, Throwable th) {
         if (PatchProxy.applyVoidTwoRefs(str, th, this, DoodleImageListener.class, "1")) {
             return;
         }
         Intrinsics.checkNotNullParameter(str, "id");
         Intrinsics.checkNotNullParameter(th, "throwable");
         // Neither failure callback counts down the latch.
         this.doodleView.setEnableDraweeMatrix(false);
     }

    public DoodleImageListener(ValmeDexCustomDoodleImageView valmeDexCustomDoodleImageView, Ref.ObjectRef<String> objectRef, Function0<Unit> function0) {
        this.doodleView = valmeDexCustomDoodleImageView;
        this.targetRef = objectRef;
        this.onChanged = function0;
    }


}
