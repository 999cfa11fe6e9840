package avatar;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.image.callercontext.CallerContext;

import java.util.ArrayList;
import java.util.List;

/** Loads a user's avatar into an image view. */
public final class AvatarLoader {
    private AvatarLoader() {
    }

    /**
     * Shows the first of the user's avatar urls that loads (their CDN urls, then the plain avatar
     * url), decoded at the given size; with none the view keeps its placeholder.
     */
    public static void loadAvatar(KwaiImageView view, User user, HeadImageSize size,
            @Nullable ControllerListener<ImageInfo> listener, CallerContext callerContext) {
        List<String> urls = new ArrayList<>();
        if (user.mAvatars != null) {
            for (CDNUrl url : user.mAvatars) {
                if (url != null && url.getUrl() != null && !url.getUrl().isEmpty()) {
                    urls.add(url.getUrl());
                }
            }
        }
        if (user.mAvatar != null && !user.mAvatar.isEmpty()) {
            urls.add(user.mAvatar);
        }
        if (urls.isEmpty()) {
            return;
        }
        view.bindUrls(urls, size.size, size.size, false, null, callerContext, listener);
    }
}
