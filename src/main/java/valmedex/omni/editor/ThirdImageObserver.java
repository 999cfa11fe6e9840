/*
 * Drives the preview component's third thumbnail from bottomTextLiveData. It hides the thumbnail
 * for null or blank strings and otherwise shows it and loads the string.
 */
package valmedex.omni.editor;

import android.view.View;
import androidx.lifecycle.Observer;

import app.insets.ImageViewUtilsKt;
import com.kwai.robust.PatchProxy;
import kotlin.text.StringsKt;

public final class ThirdImageObserver<T> implements Observer<String> {

  public final ValmeDexOmniEditPreviewComponent component;

  public ThirdImageObserver(ValmeDexOmniEditPreviewComponent valmeDexOmniEditPreviewComponent) {
    this.component = valmeDexOmniEditPreviewComponent;
  }

  @Override
  public final void onChanged(String str) {
    if (PatchProxy.applyVoidOneRefs(str, this, ThirdImageObserver.class, "1")) {
      return;
    }
    // isBlank treats whitespace-only strings such as "  " as blank, so they hide the view instead
    // of being loaded.
    if (str == null || StringsKt.isBlank(str)) {
      this.component.getThirdImage().setVisibility(View.GONE);
    } else {
      this.component.getThirdImage().setVisibility(View.VISIBLE);
      ImageViewUtilsKt.loadImageVariant$default(this.component.getThirdImage(), str, 200, 0, 4, null);
    }
  }
}
