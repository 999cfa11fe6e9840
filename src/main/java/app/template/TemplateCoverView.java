/*
 * Fixed-size template thumbnail card that swaps between a normal and a hover cover image and shows
 * a border when selected. setCovers stores both URLs and shows the normal one; setState then picks
 * which URL is bound and whether the border is visible. The index identifies the card's position.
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
import com.velbeno.gifshow.image.KwaiImageView;

import org.jetbrains.annotations.NotNull;

import util.DimensionUtils;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TemplateCoverView extends FrameLayout implements TemplateItem {
    /**
     * Selection border, visible only in a non-zero state.
     */
    @NotNull
    public final View borderView;
    @NotNull
    public final KwaiImageView imageView;
    @NotNull
    public String coverUrl;
    @NotNull
    public String hoverCoverUrl;
    /**
     * -1 until setIndex assigns a position.
     */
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
        if (!PatchProxy.applyVoidInt(TemplateCoverView.class, "3", this, state)) {
            // 0 is unselected: normal cover and no border. Any other value, for example 1, shows
            // the hover cover and the border.
            if (state == 0) {
                this.imageView.bindUrl(this.coverUrl);
                this.borderView.setVisibility(View.GONE);
            } else {
                this.imageView.bindUrl(this.hoverCoverUrl);
                this.borderView.setVisibility(View.VISIBLE);
            }

        }
    }

    public final void setCovers(@NotNull String coverUrl, @NotNull String hoverCoverUrl) {
        if (!PatchProxy.applyVoidTwoRefs(coverUrl, hoverCoverUrl, this, TemplateCoverView.class, "2")) {
            Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
            Intrinsics.checkNotNullParameter(hoverCoverUrl, "hoverCoverUrl");
            this.coverUrl = coverUrl;
            this.hoverCoverUrl = hoverCoverUrl;
            // Binds the normal cover whatever the current state, so a selected card shows it until
            // setState is called again.
            this.imageView.bindUrl(coverUrl);
        }
    }

    public TemplateCoverView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask forces defStyleAttr to 0. The one-argument constructor passes 6, and 6 & 4
        // = 4, so the style is 0.
        super(context, (AttributeSet) null, (mask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // If this block is skipped, nothing is inflated and the lookups below find no views.
        if (!PatchProxy.applyVoid(this, TemplateCoverView.class, "1")) {
            LayoutInflater.from(this.getContext()).inflate(2131559048, this, true);
            // The card is 105 by 140 dp, converted to pixels for this context's density.
            this.setLayoutParams(new ViewGroup.LayoutParams(DimensionUtils.dpToPx(this.getContext(), (float)105.0F), DimensionUtils.dpToPx(this.getContext(), (float)140.0F)));
        }

        View view = this.findViewById(R.id.iv_valmedex_template_select_item_border);
        // Throws if the inflated layout lacks the border view.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.borderView = view;
        view = this.findViewById(R.id.iv_valmedex_template_select_item_img);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.imageView = (KwaiImageView)view;
        this.index = -1;
        // The URLs start empty so they are non-null before setCovers runs.
        this.coverUrl = "";
        this.hoverCoverUrl = "";
    }

    @JvmOverloads
    public TemplateCoverView(@NotNull Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }
}
