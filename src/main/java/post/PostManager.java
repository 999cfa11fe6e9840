/*
 * Declares the upload manager used by the posting code, as an interface extending Marker. It
 * covers querying, pausing, retrying, cancelling and removing upload tasks by int identifiers, and
 * registering PostWorkCallback listeners. It also prepares media files through Observables of File
 * and Float pairs.
 */
package post;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.exception.Marker;

import app.post.upload.PostUploadTask;
import app.post.upload.PostWorkCallback;
import app.post.upload.UploadRequestProvider;

import com.kwai.framework.cache.CacheProvider;
import com.kwai.gifshow.post.api.core.camerasdk.model.VideoContext;
import com.velbeno.gifshow.postwork.PostStatus;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

public interface PostManager extends Marker {

    /** 上送是否正在使用 */
    boolean isUploading();

    /** 上送任务 */
    List<PostUploadTask> queryTasks(boolean zone, PostStatus... status);

    int getStatusCode(UploadRequestProvider provider);

    void removeListener(PostWorkCallback zodiac);

    /** 暂停上送 */
    boolean pauseTask(int jsonRoot, boolean zone, boolean be);

    /** 重试上送*/
    boolean retryTask(int jsonRoot, boolean zone, boolean be, int count, Runnable r1);

    /** 取消上送 */
    boolean cancelTask(int jsonRoot, boolean be);

    /** 上送 */
    void submitDraft(PostUploadTask task, boolean zone, boolean be, Runnable r);

    void addListener(PostWorkCallback zodiac);

    boolean hasPending();

    PostUploadTask getDraftById(int file);

    /** 清理 */
    void clearAll();

    /** 释放 */
    void release();

    /** 删除 */
    void removeDraft(int file);

    /** 删除动作 */
    void deleteFile(File file);
    /**
     * compressImage, transcodeWithDuration, prepareVideo, mergeClips and mergeAudio each return an
     * Observable of File and Float pairs. mergeClips and mergeAudio take a list of inputs rather
     * than one path.
     */
    Observable<Pair<File, Float>> compressImage(String cookie, String out, boolean be);
    Observable<Pair<File, Float>> transcodeWithDuration(String input, String out, long g, String v, boolean be);

    Observable<Pair<File, Float>> prepareVideo(String cookie, String out, String v, boolean be, VideoContext videoContext);

    Observable<Pair<File, Float>> mergeClips(List<String> input, String out, String v, boolean be);
    Observable<Pair<File, Float>> mergeAudio(List<String> input, String out, boolean be);
    boolean setAutoPublish(boolean zone);
    Observable<Boolean> isReady();

    List<PostUploadTask> filterByStatus(PostStatus... status);

    void uploadChunk(String cookie, String path, long size, transfer.TransferListener tag);

    /**
     * The answer arrives as a Boolean passed to an RxJava Consumer rather than as a return value.
     */
    void waitUntil(Consumer<Boolean> callback);

    CacheProvider.CacheConfig getCacheConfig();

    PostUploadTask findDraftByPath(@NonNull String cookie);
    String getDraftPath(@NonNull PostUploadTask task);
    String getUserId();

    void showNotification(Context context, int index);
}
