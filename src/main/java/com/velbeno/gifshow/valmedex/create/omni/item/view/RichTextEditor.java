package com.velbeno.gifshow.valmedex.create.omni.item.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Layout;
import android.view.inputmethod.InputMethodManager;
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
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The omni prompt editor: plain text runs with tag chips between them. A prompt is described as a
 * list of RichTextItem pieces, TextItem for text and ChipItem for a tag.
 */
public class RichTextEditor extends AppCompatEditText {

    // Text style shared by every editor, set by the input component; 0 leaves the view's own.
    public static int textSizePx;
    public static int textColorRes;
    public static int lineHeightPx;

    // The edit text the editor types into: the editor is its own edit text.
    @NotNull
    public final AppCompatEditText editText = this;
    @NotNull
    public final AppCompatEditText editTextView = this;
    // The prompt as last set or typed, chips written as their "<<<id>>>" labels.
    @NotNull
    public String content = "";
    // The chips of the prompt, in order.
    @NotNull
    public final List<ChipItem> tags = new ArrayList<>();
    public boolean contentChanged;
    // Kept by EditorTextWatcher: the text before the current change, whether the change is a
    // programmatic set, and the cursor after it.
    @NotNull
    public String textBeforeChange = "";
    public boolean isSettingText;
    public int cursorPosition;
    @NotNull
    public final List<TextChangeListener> textChangeListeners = new ArrayList<>();

    /**
     * Told of every typed change: the inserted, deleted or replacing text and the raw counts.
     */
    public interface TextChangeListener {
        void onTextChanged(CharSequence changedText, int start, int before, int count);
    }

    public RichTextEditor(@NotNull Context context) {
        super(context);
        init();
    }

    public RichTextEditor(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichTextEditor(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (textSizePx > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
        if (textColorRes != 0) {
            setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        }
        if (lineHeightPx > 0) {
            setLineHeight(lineHeightPx);
        }
        addTextChangedListener(new EditorTextWatcher(this));
    }

    @NotNull
    public final AppCompatEditText getMEditText() {
        return editText;
    }

    /**
     * The prompt as typed, chips as their "<<<id>>>" labels.
     */
    @NotNull
    public final String getInputText() {
        CharSequence text = editText.getText();
        return text != null ? text.toString() : "";
    }

    /**
     * Shows the given prompt pieces, text runs as text and tags as chips, with no listener told;
     * the cursor goes after the highlighted chip (the tag just put in), else where it was.
     */
    public final void setContent(@Nullable Iterable<? extends RichTextItem> items) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        tags.clear();
        int chipEnd = -1;
        if (items != null) {
            for (RichTextItem item : items) {
                appendItem(getContext(), builder, item);
                if (item instanceof ChipItem) {
                    tags.add((ChipItem) item);
                    if (((ChipItem) item).highlighted) {
                        chipEnd = builder.length();
                    }
                }
            }
        }
        content = builder.toString();
        contentChanged = true;
        isSettingText = true;
        editText.setText(builder);
        if (chipEnd >= 0) {
            cursorPosition = chipEnd;
        }
        editText.setSelection(Math.min(cursorPosition, builder.length()));
    }

    public final void onTextInserted(@NotNull String text, int start) {
        updateContent();
    }

    public final void onTextDeleted(@NotNull String text, int start, int end) {
        updateContent();
    }

    public final void onTextReplaced(@NotNull String text, int start, int end) {
        updateContent();
    }

    // Keeps content in step with the text and drops the chips whose label is gone from it.
    private void updateContent() {
        content = getInputText();
        contentChanged = true;
        Iterator<ChipItem> iterator = tags.iterator();
        while (iterator.hasNext()) {
            if (!content.contains("<<<" + iterator.next().id + ">>>")) {
                iterator.remove();
            }
        }
    }

    public final void showKeyboard() {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Where the cursor's line ends on screen: x at the cursor, y at the line bottom.
     */
    @NotNull
    public final Point getCursorScreenPosition() {
        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        Layout layout = editText.getLayout();
        if (layout == null) {
            return new Point(location[0], location[1]);
        }
        int offset = Math.max(editText.getSelectionStart(), 0);
        int line = layout.getLineForOffset(offset);
        int x = (int) layout.getPrimaryHorizontal(offset) + editText.getTotalPaddingLeft() - editText.getScrollX();
        int y = layout.getLineBottom(line) + editText.getTotalPaddingTop() - editText.getScrollY();
        return new Point(location[0] + x, location[1] + y);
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
                String hex = matcher.group();
                if (hex.length() == 9) {
                    // CSS writes the alpha last (#RRGGBBAA); Color.parseColor wants it first.
                    hex = "#" + hex.substring(7) + hex.substring(1, 7);
                }
                colors.add(Color.parseColor(hex));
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
