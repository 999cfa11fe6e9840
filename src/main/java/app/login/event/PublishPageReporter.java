/*
 * Reports a new-user publish-page show event whose element params are JSON flags written as 0 or
 * 1. savePublishConfig stores its flags in the static publishConfig and reports with isOpenPage 1;
 * reportPublishPageOpen reports with isOpenPage 0 and copies the stored flags only if a config was
 * saved earlier. Both end in reportProduceShow, which puts the JSON on a NEWUSER_PODUCE_PHOTO_SHOW
 * element package and a StatLogger.
 */
package app.login.event;

import app.exception.JsonBuilder;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.activity.GifshowActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import publish.NewUserPublishConfig;

import kotlin.Result;
import kotlin.ResultKt;

import stat.StatLogger;

public final class PublishPageReporter {
    /**
     * Null until savePublishConfig runs; being static, it is shared by INSTANCE and any other
     * instance.
     */
    @Nullable
    public static NewUserPublishConfig publishConfig;

    public final void reportProduceShow(GifshowActivity activity, String params) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "NEWUSER_PODUCE_PHOTO_SHOW";
        if (params != null) {
            // The element params are set as given. A null leaves them unset.
            elementPackage.params = params;
        }
        StatLogger statLogger = StatLogger.create(0, "NEWUSER_PODUCE_PHOTO_SHOW");
        statLogger.setElementPackage(elementPackage);
    }

    /**
     * 使用已保存的发布配置上报展示事件
     */
    public final void reportPublishPageOpen(@Nullable GifshowActivity activity, boolean enablePreviewVideo, boolean hasPublish) {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        // The builder lives outside the try and the catch swallows any Throwable, so the report
        // below still runs with whatever keys were put before the failure.
        try {
            Result.Companion companion = Result.Companion;
            jsonBuilder.putNumber("isOpenPage", 0);

            jsonBuilder.putNumber("hasPublish", hasPublish ? 1 : 0);
            jsonBuilder.putNumber("enablePreviewVideo", enablePreviewVideo ? 1 : 0);
            if (null != publishConfig) {
                // Key names differ from config fields: entryEnable comes from publishVideo,
                // supportMediaScene from supportMediaScence, templateValid from templeteEnable.
                // Without a saved config the JSON holds only isOpenPage, hasPublish and
                // enablePreviewVideo.
                jsonBuilder.putNumber("entryEnable", publishConfig.publishVideo ? 1 : 0);
                jsonBuilder.putNumber("postNewUserVideo", publishConfig.postNewUserVideo ? 1 : 0);
                jsonBuilder.putNumber("pluginEnable", publishConfig.pluginEnable ? 1 : 0);
                jsonBuilder.putNumber("supportMediaScene", publishConfig.supportMediaScence ? 1 : 0);
                jsonBuilder.putNumber("templateValid", publishConfig.templeteEnable ? 1 : 0);
            }
            Object outcome = null != publishConfig ? jsonBuilder : null;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(th);
        }
        reportProduceShow(activity, jsonBuilder.toJsonString());
    }

    /**
     * 保存发布配置并上报展示事件
     */
    public final void savePublishConfig(@Nullable GifshowActivity activity, boolean publishVideo, boolean postNewUserVideo, boolean enablePreviewVideo,
                                        boolean pluginEnable, boolean supportMediaScence, boolean templeteEnable) {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        try {
            Result.Companion companion = Result.Companion;
            NewUserPublishConfig config = new NewUserPublishConfig();
            config.publishVideo = publishVideo;
            config.postNewUserVideo = postNewUserVideo;
            config.pluginEnable = pluginEnable;
            config.supportMediaScence = supportMediaScence;
            config.templeteEnable = templeteEnable;
            // The config is stored before any JSON put, so a later reportPublishPageOpen sees
            // these flags even if a put fails; enablePreviewVideo is not stored, so the open path
            // must receive it again as an argument.
            publishConfig = config;
            jsonBuilder.putNumber("enablePreviewVideo", enablePreviewVideo ? 1 : 0);
            jsonBuilder.putNumber("postNewUserVideo", postNewUserVideo ? 1 : 0);
            jsonBuilder.putNumber("isOpenPage", 1);
            jsonBuilder.putNumber("pluginEnable", pluginEnable ? 1 : 0);
            jsonBuilder.putNumber("entryEnable", publishVideo ? 1 : 0);
            jsonBuilder.putNumber("supportMediaScene", supportMediaScence ? 1 : 0);
            jsonBuilder.putNumber("templateValid", templeteEnable ? 1 : 0);

            Object outcome = jsonBuilder;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(th);
        }
        reportProduceShow(activity, jsonBuilder.toJsonString());
    }

    @NotNull
    public static final PublishPageReporter INSTANCE = new PublishPageReporter();

}
