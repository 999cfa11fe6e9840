/*
 * Observes a Boolean and shows or hides the bottom bar's publishViewLazy icon to match: true makes
 * it VISIBLE, false makes it GONE.
 */
package app.valmedex.feedshare;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

public final class VisibilityObserver<T> implements Observer<Boolean> {
    public final BottomBarComponent this$0;

    public VisibilityObserver(BottomBarComponent bottomBarComponent) {
        this.this$0 = bottomBarComponent;
    }

    @Override
    public void onChanged(Boolean t) {
        Boolean bool = (Boolean) t;
        // A null value gets past this check but throws NullPointerException when it is unboxed
        // below.
        if (!PatchProxy.applyVoidOneRefs(bool, this, VisibilityObserver.class, "1")) {
            BottomBarComponent bottomBarComponent = this.this$0;
            Objects.requireNonNull(bottomBarComponent);
            // Key "5" lets PatchProxy supply the ImageView. Otherwise the view is fetched through
            // publishViewLazy.getValue.
            Object result = PatchProxy.apply(bottomBarComponent, BottomBarComponent.class, "5");
            ImageView imageView = result != PatchProxyResult.class
                    ? (ImageView) result
                    : (ImageView) bottomBarComponent.publishViewLazy.getValue();
            // A hidden icon also gives up its layout space.
            imageView.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        }
    }
}
