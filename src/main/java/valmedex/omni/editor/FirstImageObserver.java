/*
 * Shows or hides the preview component's first thumbnail as its image string changes; the
 * component feeds it from leftTextLiveData.
 */
package valmedex.omni.editor;

import android.view.View;
import androidx.lifecycle.Observer;

import app.insets.ImageViewUtilsKt;
import com.kwai.robust.PatchProxy;
import kotlin.text.StringsKt;

public final class FirstImageObserver<T> implements Observer<String> {

  public final ValmeDexOmniEditPreviewComponent component;

  public FirstImageObserver(ValmeDexOmniEditPreviewComponent valmeDexOmniEditPreviewComponent) {
    this.component = valmeDexOmniEditPreviewComponent;
  }

  @Override
  public final void onChanged(String str) {
    if (PatchProxy.applyVoidOneRefs(str, this, FirstImageObserver.class, "1")) {
      return;
    }
    // Null, empty or whitespace-only values hide the view with GONE, so it takes no layout space.
    // Any other value makes it visible and loads that string into it.
    if (str == null || StringsKt.isBlank(str)) {
      this.component.getFirstImage().setVisibility(View.GONE);
    } else {
      this.component.getFirstImage().setVisibility(View.VISIBLE);
      ImageViewUtilsKt.loadImageVariant$default(this.component.getFirstImage(), str, 200, 0, 4, null);
    }
  }
}
