/*
 * Two-tab horizontal toggle made of two TextViews, whose labels and starting selection come from
 * styled attributes. The constructor styles the container, reads the labels and the selected
 * index, then runs setupChild for each tab to add it, size and colour it and attach a
 * SegmentClickListener. selectedIndex is the shared state: updateSelectedState maps it to the
 * tabs' selected flags and colours, and SegmentClickListener changes it and calls
 * updateSelectedState before notifying the listener.
 */
package app.valmedex.prompt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.kwai.kling.R;
import app.ui.util.DensityHelper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import device.DeviceUtils;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nSegmentToggleView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SegmentToggleView.kt\ncom/velbeno/gifshow/valmedex/assets/detail/view/SegmentToggleView\n+ 2 Context.kt\nandroidx/core/content/ContextKt\n*L\n1#1,121:1\n55#2,6:122\n*S KotlinDebug\n*F\n+ 1 SegmentToggleView.kt\ncom/velbeno/gifshow/valmedex/assets/detail/view/SegmentToggleView\n*L\n46#1:122,6\n*E\n")
public final class SegmentToggleView extends LinearLayout {
    public final int selectedColor;

    public final int unselectedColor;

    /**
     * Holds two entries, index 0 for leftTab and 1 for rightTab; updateLabels reads both.
     */
    @NotNull
    public String[] labels;

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * 0 selects leftTab and 1 rightTab; the constructor clamps any other attribute value to 0, and
     * SegmentClickListener writes the field directly.
     */
    public int selectedIndex;

    @NotNull
    public final TextView leftTab;

    @NotNull
    public final TextView rightTab;

    @Nullable
    public final SegmentToggleView.SegmentSelectionListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable SegmentToggleView.SegmentSelectionListener listener) {
        this.listener = listener;
    }

    public @Nullable
    SegmentToggleView.SegmentSelectionListener listener;


    public final void updateSelectedState() {
        if (!PatchProxy.applyVoid(this, SegmentToggleView.class, "3")) {
            // The selected flags are set first and the colours are read back from isSelected, so
            // flags and colours agree; e.g. index 1 gives the left tab unselectedColor and the
            // right tab selectedColor.
            this.leftTab.setSelected(this.selectedIndex == 0);
            this.rightTab.setSelected(this.selectedIndex == 1);
            this.leftTab.setTextColor(this.leftTab.isSelected() ? this.selectedColor : this.unselectedColor);
            this.rightTab.setTextColor(this.rightTab.isSelected() ? this.selectedColor : this.unselectedColor);
        }
    }

    public final void updateLabels() {
        if (!PatchProxy.applyVoid(this, SegmentToggleView.class, "2")) {
            this.leftTab.setText(this.labels[0]);
            this.rightTab.setText(this.labels[1]);
        }
    }

    public final int dp(int value) {
        // If PatchProxy returns anything other than the PatchProxyResult.class marker, that number
        // is used instead of the DensityHelper conversion.
        Object result = PatchProxy.applyInt(SegmentToggleView.class, "7", this, value);
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        } else {
            DensityHelper densityHelper = DensityHelper.instance;
            return densityHelper.dpToPx((float) value);
        }
    }

    public final void setupChild(TextView view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, SegmentToggleView.class, "1")) {
            this.addView(view);
            // Set after addView, replacing the params addView assigned: width wraps the text and
            // height is fixed at 24 dp.
            view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, this.dp(24)));
            view.setGravity(Gravity.CENTER);

            String lang = DeviceUtils.getLanguage();
            // Korean and Japanese labels get a bounded width with auto-sized text.
            if (Intrinsics.areEqual(lang, "ko") || Intrinsics.areEqual(lang, "ja")) {

                DensityHelper densityHelper = DensityHelper.instance;
                view.setMinWidth(densityHelper.dpToPx(68.0F));
                view.setMaxWidth(densityHelper.dpToPx(80.0F));
                // Auto-size ranges from 10 to 12 sp in steps of 1.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 10, 12, 1, TypedValue.COMPLEX_UNIT_SP);
            } else {
                // Other languages size by content, with 16 dp of horizontal padding on each side.
                view.setPadding(this.dp(16), 0, this.dp(16), 0);
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            // Every tab starts with the unselected colour; updateSelectedState recolours the
            // selected one afterwards.
            view.setTextColor(this.unselectedColor);
            // Each tab gets its own listener holding that tab, which is how a click is mapped to
            // index 0 or 1.
            view.setOnClickListener(new SegmentClickListener(view, this));
            view.setBackground(
            this.getContext().getDrawable(2131232135));
        }
    }

    public interface SegmentSelectionListener {
        void onSelected(int index);
    }

    @JvmOverloads
    public SegmentToggleView(@NotNull Context context) {
        // Mask 6 marks attrs and defStyleAttr as defaulted; since 6 & 4 is non-zero, the full
        // constructor passes defStyle 0 to the superclass.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public SegmentToggleView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {

        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr);
        this.leftTab = new TextView(context);
        this.rightTab = new TextView(context);
        this.unselectedColor = Color.parseColor("#B0B4B8");
        this.selectedColor = Color.parseColor("#F9FBFC");
        this.labels = new String[]{"", ""};
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // 2 dp of inner padding on every side around the two tabs.
        int padding = this.dp(2);
        this.setPadding(padding, padding, padding, padding);
        this.setBackground(context.getDrawable(2131232134));
        int[] attrGroup128 = R.styleable.SegmentToggleView;

        TypedArray typedArray = context.obtainStyledAttributes(null,
                attrGroup128, 0, 0);

        // Attribute index 1 gives the left label, 2 the right label and 0 the starting index; a
        // missing string becomes the empty string.
        String leftText = typedArray.getString(1);
        String rightText = typedArray.getString(2);
        int selected = typedArray.getInt(0, 0);
        this.labels = new String[]{leftText == null ? "" : leftText, rightText == null ? "" : rightText};
        boolean inRange = false;
        // Only 0 and 1 are kept; e.g. 2 or -1 fall back to 0.
        if (0 <= selected) {
            if (2 > selected) {
                inRange = true;
            }
        }

        if (!inRange) {
            selected = 0;
        }

        this.selectedIndex = selected;
        // Recycled only after all three values have been read.
        typedArray.recycle();
        // The tabs are added left then right, so leftTab is the first child; labels and selection
        // are applied only once both exist.
        this.setupChild(this.leftTab);
        this.setupChild(this.rightTab);
        this.updateLabels();
        this.updateSelectedState();
    }
}
