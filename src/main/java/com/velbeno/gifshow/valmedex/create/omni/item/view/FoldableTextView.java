/*
 * A text view that folds long text to a fixed number of lines and ends it with an ellipsis and a
 * colored expand label. setText keeps the unfolded text in fullText, and onMeasure builds the
 * shown text from it whenever the available width changes. setText and setExpanded reset lastWidth
 * to 0, which forces that rebuild on the next measure. onMeasure writes the result through
 * super.setText, so the fold never overwrites fullText.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlRichTextView;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FoldableTextView extends KlRichTextView {

    @NotNull
    public static final  Companion        companion = new Companion(null);
    /**
     * When true, the full text shows without a line limit; change it through setExpanded so the
     * fold is redone.
     */
    public               boolean          expanded;
    @Nullable
    public               CharSequence     fullText;
    /**
     * The number of lines the collapsed text, expand label included, must fit in.
     */
    public               int              collapsedLines = 2;
    /**
     * The width the fold was last computed for; 0 makes the next measure with a positive width
     * rebuild.
     */
    public               int              lastWidth;
    /**
     * The label appended after the ellipsis when the text is folded.
     */
    public final         String           expandText = AppContext.getString2(2131846703);

    // Bits of mask select the default for attributeSet (2) and defStyleAttr (4)
    public FoldableTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public FoldableTextView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public FoldableTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setExpanded(boolean z) {
        if (PatchProxy.applyVoidBoolean(FoldableTextView.class, "4", this, z)) {
            return;
        }
        // Setting the same value does nothing; otherwise the fold is invalidated and a layout is
        // requested.
        if (this.expanded != z) {
            this.expanded = z;
            this.lastWidth = 0;
            requestLayout();
        }
    }

    public final StaticLayout buildLayout(CharSequence text, int width) {
        Object result = PatchProxy.applyObjectInt(FoldableTextView.class, "8", this, text, width);
        if (result != PatchProxyResult.class) return (StaticLayout) result;

        // Uses the view's own paint, line spacing and font padding, so line counts reflect how
        // this view wraps text at that width.
        StaticLayout paint = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding()).build();
        Intrinsics.checkNotNull(paint);
        return paint;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.applyVoidIntInt(FoldableTextView.class, "6", this, widthMeasureSpec, heightMeasureSpec)) {
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // A rebuild needs text, a positive width and a width different from the last one; repeated
        // measures at the same width keep the text already set.
        if (width > 0 && this.fullText != null && width != this.lastWidth) {
            this.lastWidth = width;
            // The text is laid out inside the padding, so the fold uses the content width.
            int textWidth = Math.max(0, width - getCompoundPaddingLeft() - getCompoundPaddingRight());
            if (!PatchProxy.applyVoidInt(FoldableTextView.class, "7", this, width)) {
                final CharSequence charSequence = this.fullText;
                if (charSequence != null) {
                    int maxLines = this.collapsedLines;

                    if (this.expanded) {
                        setMaxLines(Integer.MAX_VALUE);
                        // super.setText keeps fullText and lastWidth; this.setText would reset
                        // lastWidth and request another layout.
                        super.setText(charSequence, TextView.BufferType.SPANNABLE);
                    } else {
                        final StaticLayout buildLayout = this.buildLayout(charSequence, textWidth);
                        if (buildLayout.getLineCount() > this.collapsedLines) {
                            // Example: with collapsedLines 2 and a layout of 4 lines, only line
                            // index 1 is trimmed, and everything after it is cut off.
                            final int lastLineIndex = this.collapsedLines - 1;
                            final int lineStart = buildLayout.getLineStart(lastLineIndex);
                            int lineEnd;
                            // Drop characters from the last visible line until the text and the expand label fit
                            for (lineEnd = buildLayout.getLineEnd(this.collapsedLines - 1); lineEnd > lineStart; lineEnd--) {
                                final SpannableStringBuilder text2 = new SpannableStringBuilder();
                                text2.append((CharSequence)charSequence.subSequence(0, lineEnd));
                                text2.append((CharSequence)"...  ");
                                text2.append((CharSequence)this.expandText);
                                // Each try builds a full layout, so the cost grows with the number
                                // of characters dropped. If nothing fits, lineEnd ends at
                                // lineStart and the kept text stops where the last visible line
                                // began.
                                if (this.buildLayout((CharSequence)text2, textWidth).getLineCount() <= this.collapsedLines) {
                                    break;
                                }
                            }
                            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            spannableStringBuilder.append((CharSequence)charSequence.subSequence(0, lineEnd));
                            spannableStringBuilder.append((CharSequence)"...  ");
                            final int character = Color.parseColor("#B0B4B8");
                            final ForegroundColorSpan characterStyle = new ForegroundColorSpan(character);
                            final int length = spannableStringBuilder.length();
                            spannableStringBuilder.append((CharSequence)this.expandText);
                            // The span starts at the length recorded before the label was
                            // appended, so only the label is colored.
                            spannableStringBuilder.setSpan((Object)characterStyle, length, spannableStringBuilder.length(), 17);
                            final SpannedString spannedString = new SpannedString((CharSequence)spannableStringBuilder);
                            this.setMaxLines(this.collapsedLines);
                            super.setText((CharSequence)spannedString, TextView.BufferType.SPANNABLE);
                        } else {
                            // Text that already fits within collapsedLines is shown whole, with
                            // the limit still applied.
                            this.setMaxLines(maxLines);
                            super.setText(charSequence, TextView.BufferType.SPANNABLE);
                        }
                    }
                }
            }
        }
        // Runs in every case, after any text change above, so the measured size accounts for the
        // new text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(@Nullable CharSequence text, @Nullable BufferType type) {
        if (PatchProxy.applyVoidTwoRefs(text, type, this, FoldableTextView.class, "5")) {
            return;
        }
        // The new text becomes the unfolded source, and resetting lastWidth makes the next measure
        // fold it afresh.
        this.fullText = text;
        this.lastWidth = 0;
        // The buffer type is forced to SPANNABLE whatever type is passed in.
        super.setText(text, TextView.BufferType.SPANNABLE);
        requestLayout();
    }

    /**
     * Holds no members; the static companion field is the only instance created here.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
