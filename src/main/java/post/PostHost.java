/*
 * Declares the operations a host supplies to the posting code, as an interface extending Marker.
 * These cover opening pages and building intents, copying, transcoding and sharing files,
 * uploading covers, submitting posts and reporting timing. Methods with default bodies do nothing,
 * so an implementation overrides them only when it needs the hook. Several methods return RxJava
 * Observables, and others report through a PublishCallback or ConfigListener passed in by the
 * caller.
 */
package post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

import app.exception.Marker;

import app.jank.config.ConfigEditor;

import app.receiver.ReceiverCallback;

import app.callback5.ActivityResultListener;

import segment.IccSegmentIdentifier;

import params.ImportParams;

import com.kuaishou.android.model.mix.Location;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.feature.post.api.feature.event.ShuoShuoPostNotifyEvent;
import com.kwai.feature.post.api.thirdparty.ThirdPartyParams;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.models.AlbumMedia;

import java.io.File;
import java.util.List;

import model.ImageUrlProperties;

import io.reactivex.Observable;

import org.json.JSONObject;

import sticker.model.ChallengeInfo;

public interface PostHost extends Marker {

    /** 开始发布 */
    default void onPublishStart(@NonNull GifshowActivity activity,QPhoto photo, @NonNull Music music,
                       List<CDNUrl> res) {}

    /** 进入Activity */
    void openDetail(Activity activity, IccSegmentIdentifier task, boolean be);

    /** 打开发布页 */
    void navigateTo(FragmentActivity fragment, int index, ImportParams params);

    /** 获取额外的JSON数据 */
    JSONObject getPostExtraJson();

    /** 复制文件到相册 */
    Observable<Boolean> copyToAlbum(@NonNull List<String> paths, @NonNull String copper, boolean be);

    /** 上送进度 */
    Observable<Pair<String, Long>> getUploadProgress();

    Observable<Boolean> prepareShare(@NonNull String path, @NonNull ImageUrlProperties properties, @NonNull String quality);

    void onReset();

    /** 比例 */
    double getRatio();

    /**
     * Both strings must be non-null, and the result is emitted as File and Float pairs, the same
     * shape PostManager's media methods use.
     */
    Observable<Pair<File, Float>> transcodeVideo(@NonNull String input, @NonNull String copper);

    String getPageName();

    String getExtraInfo();

    /** 开始发布 */
    void startPost(GifshowActivity activity, int index, ImportParams params, ActivityResultListener listener);

    Observable<String> fetchDraftId();

    void startEdit(@NonNull FragmentActivity fragment, @NonNull IccSegmentIdentifier task, PublishCallback listener);

    void uploadCover(@NonNull String cookie, @NonNull String path, int index, PublishCallback listener);

    void updateState(@NonNull  String state, boolean be, Object o);

    Observable<ChallengeInfo> createTask(int index, String input, String copper);

    Observable<ChallengeInfo> createUploadTask(int index, String user, String input, String copper);

    /**
     * Each method has an empty default body, so a listener overrides only the events it needs, for
     * example just onError.
     */
    interface PublishCallback {

        default void onStart() {}

        default void onSuccess(publish.PublishResult.Data ret) {}

        default void onCancel() {}

        default void onError(@NonNull Throwable e) {}
    }

    /**
     * The default body is empty, so implementations that need nothing here may leave it out.
     */
    default void onBindTagView(@NonNull TextView textView, @NonNull View view) {}

    /** 绑定数据 */
    void bindTask(@NonNull IccSegmentIdentifier task, PublishCallback listener);

    void onPostPrepare(@NonNull GifshowActivity activity);

    void onPostNotify(@NonNull ShuoShuoPostNotifyEvent.PostInfo event);

    /** 解析媒体信息 */
    List<AlbumMedia> parseResultModels(Intent data);

    void onPostCancel(@NonNull GifshowActivity activity);

    /** 是否上送中 */
    boolean isPublishing();

    String getLocalizedTitle(tag.ActivityTagIcon activity);

    /**
     * Like onActivityResume, this hook does nothing unless overridden.
     */
    default void onActivityBack(@NonNull Activity activity) {}

    /** 获取意图 */
    Intent buildEntryIntent(Context context);

    Intent buildIntent(Context context, IccSegmentIdentifier task);

    /** 获取配置信息*/
    ReceiverCallback getPostConfig();

    default void onActivityResume(@NonNull Activity activity) {}

    /**
     * This method and submitShuoShuoAsync take identical parameters. submitShuoShuoWithSync and
     * publishShuoShuo instead name the strings text and userName, and submitShuoShuoWithSync adds
     * a trailing boolean be.
     */
    void submitShuoShuo(@NonNull GifshowActivity activity, @NonNull String userJson, @NonNull String game, @NonNull List<String> zone, int index, Location key1, ShuoShuoPostNotifyEvent.PostInfo value);

    void submitShuoShuoAsync(@NonNull GifshowActivity activity, @NonNull String userJson, @NonNull String game, @NonNull List<String> zone, int index, Location key1, ShuoShuoPostNotifyEvent.PostInfo value);
    void submitShuoShuoWithSync(@NonNull GifshowActivity activity, @NonNull String text, @NonNull String userName, @NonNull List<String> zone, int index, Location key1, ShuoShuoPostNotifyEvent.PostInfo value, boolean be);

    void publishShuoShuo(@NonNull GifshowActivity activity, @NonNull String text, @NonNull String userName, @NonNull List<String> zone, int index, Location zodiac, ShuoShuoPostNotifyEvent.PostInfo info);

    void onDataChanged(@NonNull Object object);

    /**
     * zone must be a non-null array, while cfg carries no nullness annotation.
     */
    void requestPermissions(@NonNull String[]zone, ConfigEditor cfg);

    /**
     * The default is empty, as it is for onPhotoSelected and onPublishStart.
     */
    default void onPresenterAttach(@NonNull PresenterV2 presenter, String text, boolean be) {}

    share.ThirdPartyShare createThirdPartyShare(ThirdPartyParams content);

    default void onPhotoSelected(@NonNull GifshowActivity activity, @NonNull QPhoto photo, @NonNull gallery.PhotoSelection selection) {}

    void reportTiming(boolean be, RequestTiming timing);

    /**
     * The listener passed here is a ConfigListener, whose single method has the same name and
     * takes an Intent.
     */
    void onActivityResultUpdatePhoto(FragmentActivity fragment, ImportParams params, int index, ConfigListener listener);

    /**
     * With one abstract method, ConfigListener can be supplied as a lambda.
     */
    interface ConfigListener {
        void onActivityResultUpdatePhoto(Intent data);
    }
}
