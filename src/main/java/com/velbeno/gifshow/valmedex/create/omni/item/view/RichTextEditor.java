package com.velbeno.gifshow.valmedex.create.omni.item.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The omni prompt editor: plain text runs with tag chips between them. A prompt is described as a
 * list of RichTextItem pieces, TextItem for text and ChipItem for a tag.
 */
public class RichTextEditor extends AppCompatEditText {

    public RichTextEditor(@NotNull Context context) {
        super(context);
    }

    public RichTextEditor(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextEditor(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One piece of the prompt, as shown in order.
     */
    public abstract static class RichTextItem {
    }

    /**
     * A run of plain text.
     */
    public static class TextItem extends RichTextItem {
        @NotNull
        public final String text;

        public TextItem(@NotNull String text) {
            this.text = text;
        }
    }

    /**
     * Size (px), colour resource and margins (px) of a chip's label.
     */
    public static class TextStyle {
        public final int textSize;
        public final int colorRes;
        public int marginStart;
        public int marginEnd;
        public int marginTop;
        public int marginBottom;

        public TextStyle(int textSize, int colorRes) {
            this.textSize = textSize;
            this.colorRes = colorRes;
        }
    }

    /**
     * A chip's background: a CSS-style linear-gradient string, horizontal padding and height (px).
     */
    public static class ChipStyle {
        @Nullable
        public String gradient;
        public int paddingHorizontal;
        public int height;
    }

    /**
     * A tag chip: the tag id as written in the prompt, the name shown, and its styles.
     */
    public static class ChipItem extends RichTextItem {
        @NotNull
        public final String id;
        @NotNull
        public final String name;
        @NotNull
        public final TextStyle textStyle;
        @NotNull
        public final ChipStyle chipStyle;
        // Shown before the name when set.
        @Nullable
        public Drawable icon;
        public boolean highlighted;

        public ChipItem(@NotNull String id, @NotNull String name, @NotNull TextStyle textStyle, @NotNull ChipStyle chipStyle) {
            this.id = id;
            this.name = name;
            this.textStyle = textStyle;
            this.chipStyle = chipStyle;
        }

        public final boolean isHighlighted() {
            return highlighted;
        }

        public final void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }
    }
    /**
     * Appends one piece of the prompt to a text: a TextItem as its text, a ChipItem as its
     * "<<<id>>>" label drawn as a rounded chip that shows the name.
     */
    public static void appendItem(@NotNull Context context, @NotNull SpannableStringBuilder builder, @NotNull RichTextItem item) {
        if (item instanceof TextItem) {
            builder.append(((TextItem) item).text);
            return;
        }
        if (!(item instanceof ChipItem)) {
            return;
        }
        ChipItem chip = (ChipItem) item;
        TextView view = new TextView(context);
        view.setText(chip.name);
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, chip.textStyle.textSize);
        view.setTextColor(ContextCompat.getColor(context, chip.textStyle.colorRes));
        view.setPadding(chip.chipStyle.paddingHorizontal, 0, chip.chipStyle.paddingHorizontal, 0);
        view.setCompoundDrawablesWithIntrinsicBounds(chip.icon, null, null, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, chip.chipStyle.height > 0 ? chip.chipStyle.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        // The gradient is CSS text such as "linear-gradient(to right, #344d26, #486637)": its
        // colours are drawn left to right.
        ArrayList<Integer> colors = new ArrayList<>();
        if (chip.chipStyle.gradient != null) {
            Matcher matcher = Pattern.compile("#[0-9a-fA-F]{6,8}").matcher(chip.chipStyle.gradient);
            while (matcher.find()) {
                colors.add(Color.parseColor(matcher.group()));
            }
        }
        if (!colors.isEmpty()) {
            int[] colorArray = new int[Math.max(colors.size(), 2)];
            for (int i = 0; i < colorArray.length; i++) {
                colorArray[i] = colors.get(Math.min(i, colors.size() - 1));
            }
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorArray);
            background.setCornerRadius(chip.chipStyle.height / 2f);
            view.setBackground(background);
        }
        RoundedViewSpan.SpanAttributes attributes = new RoundedViewSpan.SpanAttributes();
        attributes.paddingLeft = chip.textStyle.marginStart;
        attributes.paddingRight = chip.textStyle.marginEnd;
        attributes.cornerRadius = chip.chipStyle.height / 2f;
        String label = "<<<" + chip.id + ">>>";
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new RoundedViewSpan(context, view, attributes), start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
