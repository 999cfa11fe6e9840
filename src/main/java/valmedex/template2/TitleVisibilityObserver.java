/*
 * Maps the title bar model's visibility value onto the title text: 1 shows it, 0 hides it while
 * keeping its space, and null or any other number leaves it as it is.
 */
package valmedex.template2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class TitleVisibilityObserver<T> implements Observer<Integer> {
    public final TitleBarComponent component;

    public TitleVisibilityObserver(TitleBarComponent titleBarComponent) {
        this.component = titleBarComponent;
    }

    @Override
    public final void onChanged(Integer num) {
        if (PatchProxy.applyVoidOneRefs(num, this, TitleVisibilityObserver.class, "1")) {
            return;
        }
        // Null is checked before unboxing so an unset value cannot throw; for example 2 falls
        // through both checks and changes nothing.
        if (num == null || num != 0) {
            if (num != null && num == 1) {
                TextView mTvTitle = this.component.mTvTitle;
                mTvTitle.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        TextView mTvTitle2 = this.component.mTvTitle;
        // INVISIBLE rather than GONE, so the hidden title still takes up its space in the layout.
        mTvTitle2.setVisibility(View.INVISIBLE);
    }
}
