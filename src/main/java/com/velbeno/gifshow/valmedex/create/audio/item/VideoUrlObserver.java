/*
 * Observer of a video URL. For a non-empty URL it cancels the sprite view's current parse job,
 * resets the view, and posts a ParseVideoStarter for the new URL. Empty URLs are ignored.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import androidx.lifecycle.Observer;

import app.valmedex.sprite.ParseVideoStarter;

import com.kwai.robust.PatchProxy;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class VideoUrlObserver<T> implements Observer<T> {

    public VideoUrlObserver(AudioCropComponent pageModel) {
        this.pageModel = pageModel;
    }

    @Override
    public void onChanged(Object value) {

        String url = (String) value;
        if (!PatchProxy.applyVoidOneRefs(url, this, VideoUrlObserver.class, "1")) {
            if (url.length() > 0) {
                ValmeDexSpriteView view = this.pageModel.getSpriteView();
                // The guard is keyed to ValmeDexSpriteView. When PatchProxy handles it, the whole
                // reload below is skipped.
                if (!PatchProxy.applyVoidOneRefs(url, view, ValmeDexSpriteView.class,
                        "1")) {
                    // 取消上一次的任务后重新加载
                    Job job = view.getParseJob();
                    if (job != null) {
                        // Cancelling first keeps a previous parse from running on alongside the
                        // new one started below.
                        job.cancel((CancellationException) null);
                    }


                    view.reset();

                    // The parse starts from a posted task, after the reset has already been
                    // applied.
                    view.post(new ParseVideoStarter(view, url));
                }

            }
        }
    }

    public final AudioCropComponent pageModel;

}
