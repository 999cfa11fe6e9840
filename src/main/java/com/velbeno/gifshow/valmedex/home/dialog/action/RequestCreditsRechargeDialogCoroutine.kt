/*
 * Loads the user's membership info on the RxJava io scheduler and then either starts the tip's
 * image fetch or tells the action's listener to skip. Two nested Consumer classes handle success
 * and failure, and each holds the same action. No observeOn is applied, so these consumers are not
 * moved to the main thread.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action

import android.net.Uri
import app.valmedex.ValmeDexApiFactory
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.velbeno.image.callercontext.CallerContext
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper
import com.velbeno.utility.KLogger
import io.reactivex.functions.Consumer
import valmedex.model.MembershipResponse
import network.ResponseMapper
import io.reactivex.schedulers.Schedulers

class RequestCreditsRechargeDialogCoroutine(private val action: UltraVipTipAction) {
    fun invokeSuspend() {
        ValmeDexApiFactory.getService().getUserInfo()
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper())
            .subscribe(
                CreditsRechargeDialogSuccessCallback(action),
                CreditsRechargeDialogErrorCallback(action)
            )
    }

    private class CreditsRechargeDialogSuccessCallback(private val action: UltraVipTipAction) :
        Consumer<MembershipResponse> {
        override fun accept(membershipResponse: MembershipResponse) {
            // A null data object and a null flag both count as false here, so either one leads to
            // onSkip below.
            if (membershipResponse.data?.exclusivePointAvailable == true) {
                val iFetcherAnimatedCallback = UltraVipTipListener(action)
                // An empty content string means there is no image to load, so the tip is skipped
                // and onStart is never called.
                if (action.content.isEmpty()) {
                    action.getListener()?.onSkip()
                } else {
                    action.getListener()?.onStart()
                    // content is parsed as the image URI, and the fetch result goes to
                    // RewardPopupImageCallback, which wraps a listener built from the same action.
                    ImagePipelineHelper.fetchImage(
                        ImageRequestBuilder.newBuilderWithSource(Uri.parse(action.content)).build(),
                        RewardPopupImageCallback(iFetcherAnimatedCallback),
                        CallerContext.newBuilder().setBiz(":kl-features:home").build()
                    )
                }
            } else {
                action.getListener()?.onSkip()
            }
        }
    }

    private class CreditsRechargeDialogErrorCallback(private val action: UltraVipTipAction) :
        Consumer<Throwable?> {
        override fun accept(th: Throwable?) {
            // Any failure, including a null throwable, skips the tip so the listener still gets a
            // call.
            action.getListener()?.onSkip()
            KLogger.error("ValmeDexUserCenter", "updateUserMemberInfo membershipName: ${th?.message}")
        }
    }
}
