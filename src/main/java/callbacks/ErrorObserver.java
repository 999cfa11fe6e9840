package callbacks;

import com.quararo.post.bridge.SelectVideoFun;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Result of the video picker opened from the publish page: the first picked file becomes the
 * page's local content. A picker error changes nothing.
 */
public final class ErrorObserver implements SelectVideoFun.SelectCallback {
    public final ValmeDexPublishViewModel model;

    public ErrorObserver(ValmeDexPublishViewModel model) {
        this.model = model;
    }

    @Override
    public void onError(@NotNull Exception error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onSelected(@NotNull String[] list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String path = ArraysKt.firstOrNull(list);
        if (path != null && path.length() != 0) {
            model.setLocalPath(path);
        }
    }
}
