package app.preview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album2.AlbumExtras;
import album2.ListConfig;
import app.media.AlbumItem;

/**
 * The album preview's view model: the media it pages through (from its PreviewOptions), the page
 * shown, the selected media it adds to, and flags its pages keep for the preview's lifetime.
 */
public class PreviewState extends ViewModel {

    /** The page shown. */
    public int currentIndex;

    @Nullable
    public AlbumExtras extras;

    /** Set once the shared video player has been reset for this preview. */
    public boolean initialized;

    /** A photo's zoom in and zoom out are each reported once per preview. */
    public boolean scaleUpReported;
    public boolean scaleDownReported;

    /** Sent with the photo zoom report as its full-screen flag. */
    public boolean operationFlag;

    /** Whether the preview is shown; the page hosting it observes this. */
    public final MutableLiveData<Boolean> previewShown = new MutableLiveData<>(false);

    @NotNull
    private final List<AlbumItem> medias;
    @NotNull
    private final List<AlbumItem> selectedMedias;
    @Nullable
    private final ListConfig listConfig;

    public PreviewState(@NotNull PreviewOptions options, @Nullable ListConfig listConfig, @Nullable AlbumExtras extras) {
        List<AlbumItem> items = options.getItems();
        this.medias = items != null ? items : Collections.emptyList();
        // The options' selected list is taken as it is, so a selection made here shows there too.
        ArrayList<AlbumItem> selected = options.getSelectedItems();
        this.selectedMedias = selected != null ? selected : new ArrayList<>();
        this.currentIndex = options.getCurrentIndex();
        this.listConfig = listConfig;
        this.extras = extras;
    }

    @Nullable
    public ListConfig getListConfig() {
        return listConfig;
    }

    public int getSelectedCount() {
        return selectedMedias.size();
    }

    /** Adds the media shown to the selection, once. */
    public void selectCurrent() {
        AlbumItem media = getCurrentItem();
        if (media != null && !selectedMedias.contains(media)) {
            selectedMedias.add(media);
        }
    }

    public void setPreviewShown(boolean shown) {
        previewShown.setValue(shown);
    }

    /** Whether the media shown is a video, so its page offers play. */
    public boolean isPlayable() {
        AlbumItem media = getCurrentItem();
        return media != null && media.isVideoType();
    }

    @Nullable
    private AlbumItem getCurrentItem() {
        return currentIndex >= 0 && currentIndex < medias.size() ? medias.get(currentIndex) : null;
    }
}
