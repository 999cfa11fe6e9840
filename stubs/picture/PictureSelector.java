// Stand-in for the comment picture picker the float editor calls (picture.PictureSelector): the
// picker page behind it is not in the tree, so a pick is answered at once with no media picked,
// as when the user leaves the picker without choosing.
package picture;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

import media.QMedia;

public final class PictureSelector {
    private static final PictureSelector INSTANCE = new PictureSelector();

    public static PictureSelector getInstance() {
        return INSTANCE;
    }

    /** Asks for up to count pictures for the scene; the callback gets what was picked. */
    public void select(Activity activity, int count, String scene, Callback callback) {
        callback.onSelected(Collections.<QMedia>emptyList());
    }

    public interface Callback {
        void onSelected(List<QMedia> medias);
    }
}
