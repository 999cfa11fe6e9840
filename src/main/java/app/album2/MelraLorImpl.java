/*
 * Answers album photo-access queries by delegating to the PhotoAccessChecker singleton.
 */
package app.album2;

import album.MelraLorHandler;

import android.text.TextUtils;

import com.kwai.feature.platform.misc.albumcontrol.AlbumControlInitModule;

import java.util.Map;
import java.util.Objects;

import photoaccess.PhotoAccessChecker;

import privacy.kit.FloatCache;

public class MelraLorImpl implements MelraLorHandler {
    public final AlbumControlInitModule module;

    public MelraLorImpl(AlbumControlInitModule module) {
        this.module = module;
    }

    @Override
    public boolean isPhotoAllowed(String taskId, String subBiz) {
        PhotoAccessChecker checker = PhotoAccessChecker.getInstance();
        // A null singleton throws here, before the enabled switch is even read.
        Objects.requireNonNull(checker);
        // Both the checker's global switch and the per-call check under the "photo" category must
        // pass. The last argument is true exactly when subBiz is non-empty.
        return PhotoAccessChecker.isEnabled() && checker.isAllowed(taskId, subBiz, "photo", !TextUtils.isEmpty(subBiz));
    }

    @Override
    public void handleEvent(String taskId, String sourceFrom, String targetModule, String targetPhotoId, boolean isAlbum, boolean inUploadTask, int errorCode) {
        Map<String, Float> floatValues = FloatCache.floatValues;
    }
}
