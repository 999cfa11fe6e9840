/*
 * Turns an image URL into a Fresco PipelineDraweeControllerBuilder tagged with the app's caller
 * context, exposed as a Kotlin Function1 singleton.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import env.AppEnv;

import app.insets.ImageRequestFactory;

import kotlin.jvm.functions.Function1;

public final class PersonalPageUrlMapper implements Function1 {
    public static final PersonalPageUrlMapper INSTANCE = new PersonalPageUrlMapper();

    @Override
    public final Object invoke(Object o) {
        String url = (String) o;
        // Any result other than the PatchProxyResult.class sentinel is returned as the builder;
        // otherwise the default path below runs and onMethodExit closes the hook.
        Object result = PatchProxy.applyOneRefsWithListener(url, null, PersonalPageViewModel.class, "7");
        PipelineDraweeControllerBuilder builder;
        if (result != PatchProxyResult.class) {
            builder = (PipelineDraweeControllerBuilder) result;
        } else {
            // In this Kotlin $default call the mask 4 marks the third parameter, so the 0 passed
            // there is replaced by that parameter's default.
            builder = (PipelineDraweeControllerBuilder) ImageRequestFactory.createPlainController$default(ImageRequestFactory.INSTANCE, url, 720, 0, 4, null).setCallerContext(AppEnv.getCallerContext());
            PatchProxy.onMethodExit(PersonalPageViewModel.class, "7");
        }
        return builder;
    }
}
