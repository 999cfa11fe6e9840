package com.velbeno.gifshow.valmedex.create.omni.item.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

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
}
