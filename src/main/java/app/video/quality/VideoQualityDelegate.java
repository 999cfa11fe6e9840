/*
 * Builds quality options from the player's representations, tracks the selected one and a scene,
 * and mirrors them onto an optional entry TextView. updateQualities rebuilds the list and
 * reselects by id. A tap on the entry opens a modal list popup; picking an item selects it, closes
 * the popup and then invokes the callback. setScene, selectQuality and reset each end by
 * refreshing the entry's visibility and text.
 */
package app.video.quality;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.kwai.video.player.mid.manifest.RepInterface;
import com.velbeno.gifshow.widget.VideoQualityScene;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The quality entry of a video view: shows the selected quality, and on a tap a list of the
 * player's qualities anchored at the popup anchor (by default the entry itself). The entry is
 * shown only in a quality scene and when there is more than one quality to choose from.
 */
public final class VideoQualityDelegate {
    /**
     * Id of the synthetic automatic option; a representation with this id is skipped so it is not
     * listed twice.
     */
    public static final int AUTO_ID = -100;

    public final TextView entryView;
    public final View popupAnchor;
    public final Function1<QualityOption, Unit> onQualitySelected;
    public final List<QualityOption> options = new ArrayList<>();
    /**
     * Null when the last id matched no option; the entry then keeps showing its previous text.
     */
    public QualityOption selectedQuality;
    public VideoQualityScene scene = VideoQualityScene.Disabled;
    /**
     * At most one popup is kept, because showing a new one dismisses the old one first.
     */
    public ListPopupWindow popup;

    public VideoQualityDelegate(TextView entryView, View popupAnchor, Function1<QualityOption, Unit> onQualitySelected) {
        this.entryView = entryView;
        // When both views are null there is no anchor, and the popup never opens.
        this.popupAnchor = popupAnchor != null ? popupAnchor : entryView;
        this.onQualitySelected = onQualitySelected;
        if (entryView != null) {
            entryView.setOnClickListener(v -> showQualityPopup());
        }
        updateEntry();
    }

    /** Bit 1 of mask leaves popupAnchor at its default, the entry view. */
    public VideoQualityDelegate(TextView entryView, View popupAnchor, Function1<QualityOption, Unit> onQualitySelected,
            int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 gives (2 & 2) != 0, so null is passed and the anchor falls back to
        // entryView; mask 0 keeps the given anchor.
        this(entryView, (mask & 2) != 0 ? null : popupAnchor, onQualitySelected);
    }

    public void setScene(VideoQualityScene scene) {
        this.scene = scene;
        updateEntry();
    }

    /** Automatic selection first, then the player's representations labelled by quality type. */
    public void updateQualities(List<RepInterface> representations, Integer selectedId) {
        options.clear();
        // Null or empty representations leave options empty, so even the automatic option is
        // absent and the entry hides. Example: two representations give three options and the
        // entry shows.
        if (representations != null && !representations.isEmpty()) {
            options.add(new QualityOption(AUTO_ID, "auto"));
            for (RepInterface rep : representations) {
                if (rep.getId() != AUTO_ID) {
                    options.add(new QualityOption(rep.getId(), rep.getQualityType()));
                }
            }
        }
        selectQuality(selectedId);
    }

    public void selectQuality(Integer id) {
        // Cleared first, so an id not in the new list leaves nothing selected.
        selectedQuality = null;
        for (QualityOption option : options) {
            if (Objects.equals(option.getRepresentationId(), id)) {
                selectedQuality = option;
                break;
            }
        }
        updateEntry();
    }

    public QualityOption getSelectedQuality() {
        return selectedQuality;
    }

    public void reset() {
        dismissQualityPopup();
        options.clear();
        selectedQuality = null;
        updateEntry();
    }

    public void dismissQualityPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }

    public void showQualityPopup() {
        // With only the automatic option there is nothing to choose.
        if (options.size() <= 1 || popupAnchor == null) {
            return;
        }
        dismissQualityPopup();
        List<String> labels = new ArrayList<>();
        for (QualityOption option : options) {
            labels.add(option.getLabel());
        }
        ListPopupWindow window = new ListPopupWindow(popupAnchor.getContext());
        window.setAnchorView(popupAnchor);
        window.setAdapter(new ArrayAdapter<>(popupAnchor.getContext(), android.R.layout.simple_list_item_1, labels));
        window.setModal(true);
        window.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes options directly because the labels were built from options in
            // the same order.
            QualityOption option = options.get(position);
            selectQuality(option.getRepresentationId());
            dismissQualityPopup();
            if (onQualitySelected != null) {
                onQualitySelected.invoke(option);
            }
        });
        popup = window;
        window.show();
    }

    private void updateEntry() {
        if (entryView == null) {
            return;
        }
        boolean visible = scene != VideoQualityScene.Disabled && options.size() > 1;
        entryView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (selectedQuality != null) {
            entryView.setText(selectedQuality.getLabel());
        }
    }
}
