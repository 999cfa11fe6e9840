/*
 * Keeps the preview component's second thumbnail in step with rightTextLiveData. It hides the
 * image for null or blank strings and otherwise shows it and loads the string.
 */
package valmedex.omni.editor;

import android.view.View;
import androidx.lifecycle.Observer;

import app.insets.ImageViewUtilsKt;
import com.kwai.robust.PatchProxy;
import kotlin.text.StringsKt;

public final class SecondImageObserver<T> implements Observer<String> {
    public final ValmeDexOmniEditPreviewComponent component;

    public SecondImageObserver(ValmeDexOmniEditPreviewComponent valmeDexOmniEditPreviewComponent) {
        this.component = valmeDexOmniEditPreviewComponent;
    }

    @Override
    public final void onChanged(String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, SecondImageObserver.class, "1")) {
            return;
        }
        if (str == null || StringsKt.isBlank(str)) {
            this.component.getSecondImage().setVisibility(View.GONE);
        } else {
            this.component.getSecondImage().setVisibility(View.VISIBLE);
            // The 200 and 0 are passed through as given; the 4 and null are the Kotlin
            // default-argument mask and marker that this $default call requires.
            ImageViewUtilsKt.loadImageVariant$default(this.component.getSecondImage(), str, 200, 0, 4, null);
        }
    }
}
