/*
 * Switches the upload component between its loading layout and its idle layout as the loading
 * LiveData emits true or false.
 */
package valmedex.publish2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

public final class LoadingObserver<T> implements Observer<T> {
    public final PublishUploadComponent item;

    public LoadingObserver(PublishUploadComponent item) {
        this.item = item;
    }

    @Override
    public final void onChanged(T it) {
        Boolean object = (Boolean) it;
        if (PatchProxy.applyVoidOneRefs(object, this, LoadingObserver.class, "1")) {
            return;
        }
        if (object.booleanValue()) {
            PublishUploadComponent component = item;
            Objects.requireNonNull(component);
            if (!PatchProxy.applyVoid(component, PublishUploadComponent.class, "4")) {
                // The prompt text and icon go INVISIBLE and keep their space, while the image
                // views and change icon go GONE. The loading animation and progress text then
                // appear.
                component.publishDesc.setVisibility(View.INVISIBLE);
                component.publishIcon.setVisibility(View.INVISIBLE);
                component.imageContainer.setVisibility(View.GONE);
                component.imageBg.setVisibility(View.GONE);
                component.loadingView.setVisibility(View.VISIBLE);
                component.changeIcon.setVisibility(View.GONE);
                component.progressText.setVisibility(View.VISIBLE);
            }
        } else {
            // showIdleState leaves the image views and change icon hidden; only updateContent
            // brings them back.
            this.item.showIdleState();
        }
    }
}
