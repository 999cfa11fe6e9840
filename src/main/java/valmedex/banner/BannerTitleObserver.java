/*
 * Shows or hides the banner's title strip as the model's title changes. A null or empty title
 * makes the strip INVISIBLE, which keeps its space in the layout. Any other title makes it VISIBLE
 * and sets the text. Hiding does not clear the old text.
 */
package valmedex.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class BannerTitleObserver<T> implements Observer {
    public final BannerComponent banner;

    @Override
    public final void onChanged(Object value) {
        if (!PatchProxy.applyVoidOneRefs(value, this, BannerTitleObserver.class, "1")) {
            String t = (String)value;
            boolean isEmpty;
            if (t != null) {
                isEmpty = t.length() == 0;
            } else {
                isEmpty = true;
            }

            ViewGroup layout;
            // Example: "" and null both take this hiding branch, while " " (a single space) has
            // length 1 and is shown.
            if (isEmpty) {
                layout = this.banner.detailLayout;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLlBannerDetail");
                }

                layout.setVisibility(View.INVISIBLE);
            } else {
                layout = this.banner.detailLayout;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLlBannerDetail");
                }

                layout.setVisibility(View.VISIBLE);
                TextView title = this.banner.bannerTitle;
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvBannerTitle");
                }

                title.setText(t);
            }

        }
    }

    public BannerTitleObserver(BannerComponent banner) {
        this.banner = banner;
    }
}
