// Stand-in for the album preview's video model, which the tree names only under the invented
// package mr1: it holds whether the preview goes on playing in the background (I()).
package mr1;

import androidx.lifecycle.MutableLiveData;

public class PreviewVideoModel {
    private final MutableLiveData<Boolean> previewInBackground = new MutableLiveData<>(Boolean.FALSE);

    public MutableLiveData<Boolean> I() {
        return previewInBackground;
    }
}
