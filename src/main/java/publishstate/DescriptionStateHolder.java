package publishstate;

import androidx.lifecycle.MutableLiveData;

/**
 * Preview of the work being published: its cover, its video URL ("" for an image work) and
 * whether the preview is loading.
 */
public final class DescriptionStateHolder {

    public static final class DescriptionState {
        public final MutableLiveData<String> coverUrl = new MutableLiveData<>("");
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
        public String videoUrl = "";

        public final MutableLiveData<String> getCoverUrl() {
            return coverUrl;
        }

        public final MutableLiveData<Boolean> getLoading() {
            return loading;
        }

        public final void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
