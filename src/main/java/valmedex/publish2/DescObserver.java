/*
 * Passes each emitted description string to the upload component. It first resets the component to
 * the idle look, then lets updateContent choose between the empty prompt and the image preview.
 */
package valmedex.publish2;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class DescObserver<T> implements Observer<T> {
    public final PublishUploadComponent item;

    public DescObserver(PublishUploadComponent item) {
        this.item = item;
    }

    @Override
    public final void onChanged(T it) {
        String object = (String) it;
        if (PatchProxy.applyVoidOneRefs(object, this, DescObserver.class, "1")) {
            return;
        }
        this.item.showIdleState();
        this.item.updateContent(object);
    }
}
