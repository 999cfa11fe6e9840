/*
 * A template card sized 105 by 140 dp that inflates its own layout. setState switches it between
 * an unselected and a selected look, and setType switches its images and label between video and
 * any other type. index backs getCurrentIndex and starts at -1 until setIndex is called.
 */
package templateview;

import util.DimensionUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.exception.AppContext;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;

import java.util.Locale;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.template.TemplateItem;

/**
 * 单个模板
 */
public final class TemplateItemView extends FrameLayout implements TemplateItem {

    /**
     * This view and the four below are looked up once in the constructor and are then changed only
     * by setState and setType.
     */
    public final View emptyBg;

    public final View selectBorder;

    public final View emptyImgSelect;

    public final View emptySelected;

    public final TextView shareDescView;

    public int index;

    public final int getIndex() {
        // getIndex and getCurrentIndex both read the same field.
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getCurrentIndex() {
        return this.index;
    }

    /**
     * State 0 gives the unselected look; any other value
     * gives the selected look.
     */
    @Override
    public void setState(int state) {
        // If PatchProxy handles the call, no view is changed.
        if (PatchProxy.applyVoidInt(TemplateItemView.class, "2", this, state)) {
            return;
        }
        // Example: setState(1) and setState(-1) both take the selected branch. That branch shows
        // emptySelected and the border, hides emptyImgSelect, and colors the text #74FF52.
        if (state == 0) {
            this.emptyImgSelect.setVisibility(View.VISIBLE);
            this.emptySelected.setVisibility(View.GONE);
            this.emptyBg.setBackground(this.getContext().getDrawable(2131232144));
            this.selectBorder.setVisibility(View.GONE);
            this.shareDescView.setTextColor(Color.parseColor("#F9FBFC"));
        } else {
            this.emptyImgSelect.setVisibility(View.GONE);
            this.emptySelected.setVisibility(View.VISIBLE);
            this.emptyBg.setBackground(this.getContext().getDrawable(2131232146));
            this.selectBorder.setVisibility(View.VISIBLE);
            this.shareDescView.setTextColor(Color.parseColor("#74FF52"));
        }
    }

    public final void setType(@Nullable String string) {
        if (PatchProxy.applyVoidOneRefs(string, this, TemplateItemView.class, "3")) {
            return;
        }
        // Lowercasing with Locale.ROOT makes "VIDEO" and "Video" match whatever the device locale
        // is. null and every other string take the else branch.
        string = string != null ? string.toLowerCase(Locale.ROOT) : null;
        if (Intrinsics.areEqual(string, "video")) {
            this.emptyImgSelect.setBackground(this.getContext().getDrawable(2131232389));
            this.emptySelected.setBackground(this.getContext().getDrawable(2131232392));
            this.shareDescView.setText(AppContext.getString(2131839869));
        } else {
            this.emptyImgSelect.setBackground(this.getContext().getDrawable(2131232388));
            this.emptySelected.setBackground(this.getContext().getDrawable(2131232391));
            this.shareDescView.setText(AppContext.getString(2131839867));
        }
    }

    @JvmOverloads
    public TemplateItemView(@NotNull Context context) {
        // Mask 6 includes bit 4, so the style attribute passed to the superclass becomes 0.
        this(context, null, 0, 6, null);
    }

    // Bit 4 of defaultsMask selects the default style attribute 0; the attribute set is not passed on
    public TemplateItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        // When PatchProxy handles this, inflation and layout params are skipped, but the
        // findViewById lookups below still run.
        if (!PatchProxy.applyVoid(this, TemplateItemView.class, "1")) {
            LayoutInflater.from(this.getContext()).inflate(2131559049, this, true);
            // dpToPx converts the 105 by 140 dp size to pixels for the screen density.
            this.setLayoutParams(new ViewGroup.LayoutParams(DimensionUtils.dpToPx(this.getContext(), 105.0f), DimensionUtils.dpToPx(this.getContext(), 140.0f)));
        }
        this.emptyBg = this.findViewById(R.id.iv_valmedex_template_empty_bg);
        this.selectBorder = this.findViewById(R.id.iv_valmedex_template_select_item_border);
        this.emptyImgSelect = this.findViewById(R.id.iv_valmedex_template_empty_img_select);
        this.emptySelected = this.findViewById(R.id.iv_valmedex_template_select_empty_selected);
        this.shareDescView = (TextView) this.findViewById(R.id.tv_template_share_desc);
        this.index = -1;
    }
}
