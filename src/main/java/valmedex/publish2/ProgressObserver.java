/*
 * Writes the upload percentage into the component's progress text.
 */
package valmedex.publish2;

import androidx.lifecycle.Observer;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;

public final class ProgressObserver<T> implements Observer<T> {
    public final PublishUploadComponent item;

    public ProgressObserver(PublishUploadComponent item) {
        this.item = item;
    }

    @Override
    public final void onChanged(T it) {
        Integer object = (Integer) it;
        if (PatchProxy.applyVoidOneRefs(object, this, ProgressObserver.class, "1")) {
            return;
        }
        // Zero or negative values leave the last text in place. A value of 45 becomes the
        // uploading label, two spaces, then "45%...".
        if (((Number) object).intValue() > 0) {
            this.item.progressText.setText((this.item.getString(R.string.valmedex_publish_work_uploading) + "  "
                    + object) + "%...");
        }
    }
}
