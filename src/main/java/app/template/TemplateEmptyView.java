/*
 * Placeholder card for the empty template choice, the same 105 by 140 dp size as the cover cards.
 * State 0 shows the empty image on one background, and any other state shows the selected marker
 * on another. The index, -1 until set, identifies its position.
 */
package app.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import util.DimensionUtils;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TemplateEmptyView extends FrameLayout implements TemplateItem {
    /**
     * Its background drawable switches with the state.
     */
    public final View backgroundView;
    public final View emptyImageView;
    public final View selectedView;
    public int index;

    @Override
    public int getCurrentIndex() {
        return this.index;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void setState(int state) {
        // A true result from PatchProxy skips the body entirely.
        if (!PatchProxy.applyVoidInt(TemplateEmptyView.class, "2", this, state)) {
            // Unselected: the empty image is shown and the selected marker hidden; non-zero states
            // swap both and switch the background.
            if (state == 0) {
                this.emptyImageView.setVisibility(View.VISIBLE);
                this.selectedView.setVisibility(View.GONE);
                this.backgroundView.setBackground(this.getContext().getDrawable(2131232142));
            } else {
                this.emptyImageView.setVisibility(View.GONE);
                this.selectedView.setVisibility(View.VISIBLE);
                this.backgroundView.setBackground(this.getContext().getDrawable(2131232143));
            }

        }
    }

    public TemplateEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask forces defStyleAttr to 0; the one-argument constructor passes 6.
        super(context, (AttributeSet) null, (mask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates the layout and sets the fixed size unless the PatchProxy call returns true.
        if (!PatchProxy.applyVoid(this, TemplateEmptyView.class, "1")) {
            LayoutInflater.from(this.getContext()).inflate(2131559047, this, true);
            this.setLayoutParams(new ViewGroup.LayoutParams(DimensionUtils.dpToPx(this.getContext(), (float)105.0F), DimensionUtils.dpToPx(this.getContext(), (float)140.0F)));
        }

        // The views are stored without null checks, and setState dereferences all three, so the
        // layout must contain each id.
        View view = this.findViewById(R.id.iv_valmedex_template_empty_bg);
        this.backgroundView = view;
        view = this.findViewById(R.id.iv_valmedex_template_empty_img_select);
        this.emptyImageView = view;
        view = this.findViewById(R.id.iv_valmedex_template_select_empty_selected);
        this.selectedView = view;
        // -1 until setIndex assigns a position.
        this.index = -1;
    }

    @JvmOverloads
    public TemplateEmptyView(@NotNull Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }
}
