package clipparams;

import java.io.Serializable;

import valmedex.model.VideoResource;

/**
 * What opens the clip V2 page (ValmeDexVideoClipV2HostFragment.newInstance): the video, its cover
 * and the durations in ms (0 or less means "use the page's default").
 */
public final class VideoClipParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public String originUrl;
    public VideoResource cover;
    public long videoDuration;
    public long minClipDuration;
    public long maxClipDuration;

    public String getOriginUrl() {
        return originUrl;
    }

    public VideoResource getCover() {
        return cover;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getMinClipDuration() {
        return minClipDuration;
    }

    public long getMaxClipDuration() {
        return maxClipDuration;
    }
}
