/*
 * Loads a new sprite image into the preview's sprite view each time the URL value changes, and
 * skips empty URLs. Each load first resets the view, then runs later on the view's message queue.
 */
package app.clip.sprite;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.videoclip.view.ValmeDexVideoClipSpriteView;

import java.util.Objects;

import spriteload.SpriteLoadRunnable;

/**
 * 当Sprite拼图发生变化时，将其展示出来
 */
public final class SpriteUrlObserver<T> implements Observer {
    public final /* synthetic */ ValmeDexVideoClipSpritePreview component;

    public SpriteUrlObserver(ValmeDexVideoClipSpritePreview valmeDexVideoClipSpritePreview) {
        this.component = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final void onChanged(Object o) {
        String spriteUrl = (String) o;
        if (PatchProxy.applyVoidOneRefs(spriteUrl, this, SpriteUrlObserver.class, "1")) {
            return;
        }
        boolean nonEmpty = true;
        if (spriteUrl.length() <= 0) {
            nonEmpty = false;
        }
        if (!nonEmpty) {
            return;
        }
        ValmeDexVideoClipSpriteView spriteView = this.component.getSpriteView();
        Objects.requireNonNull(spriteView);
        // This second PatchProxy check is keyed on the sprite view class, so a PatchProxy result
        // there skips the cancel, the reset and the load.
        if (PatchProxy.applyVoidOneRefs(spriteUrl, spriteView, ValmeDexVideoClipSpriteView.class, "1")) {
            return;
        }
        // 取消上一次的加载任务
        kotlinx.coroutines.Job loadJob = spriteView.loadJob;
        if (loadJob != null) {
            loadJob.cancel((java.util.concurrent.CancellationException) null);
        }
        spriteView.reset();
        // View.post queues the load to run on the UI thread after the reset.
        spriteView.post(new SpriteLoadRunnable(spriteView, spriteUrl));
    }
}
