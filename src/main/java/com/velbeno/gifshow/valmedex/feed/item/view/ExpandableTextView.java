/*
 * Text given to the view is stored and set hidden, and cutting happens on a posted pass once the
 * view has a width. applyEllipsizedText builds a StaticLayout with the view's own spacing and
 * padding settings. From it, the pass records whether the text overflows. While collapsed, it
 * keeps only the part of the last visible line that leaves room for "..." plus the label. On that
 * line, ReplacementSpans are measured with their own getSize, and the plain text between them with
 * Paint.breakText. The fields expanded, hasOverflow, showExpandText and originalText carry state
 * between passes, and toggleExpanded, collapseIfExpanded and refreshExpandState all rerun the same
 * pass on originalText.
 */
package com.velbeno.gifshow.valmedex.feed.item.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlRichTextView;
import com.velbeno.utility.KLogger;

import util.DimensionUtils;
import app.insets.ViewSpan;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ranges.RangesKt;

import resource.ResourceUtils;

import kotlin.text.StringsKt;

/**
 * Rich text view that cuts its text to maxLines and ends it with "..." and an expand label drawn
 * by a ViewSpan. toggleExpanded switches between the cut text and the full text, but
 * only when the text overflows.
 */
@SourceDebugExtension("SMAP\nExpandableTextView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ExpandableTextView.kt\ncom/velbeno/gifshow/valmedex/feed/item/view/ExpandableTextView\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,395:1\n3829#2:396\n4344#2,2:397\n1053#3:399\n*S KotlinDebug\n*F\n+ 1 ExpandableTextView.kt\ncom/velbeno/gifshow/valmedex/feed/item/view/ExpandableTextView\n*L\n192#1:396\n192#1:397,2\n197#1:399\n*E\n")
/* compiled from: ExpandableTextView.kt */
public final class ExpandableTextView extends KlRichTextView {
    /**
     * While true, applyEllipsizedText skips the cutting branch and sets the full text even when it
     * overflows.
     */
    public boolean expanded;
    /**
     * Recomputed on every layout pass that gets past the width check; toggleExpanded does nothing
     * while it is false.
     */
    public boolean hasOverflow;
    /**
     * Text with trailing '\n' and '\r' removed, kept so later passes can lay it out again without
     * the appended "..." and label.
     */
    @Nullable
    public CharSequence originalText;
    /**
     * Forces the overflow flag on, so the label is appended even when the text fits; setText
     * resets it to false and setTextAndShowExpand sets it from its argument.
     */
    public boolean showExpandText;
    /**
     * Line cap given to the StaticLayout and the number of lines the collapsed text keeps.
     */
    public int maxLines = 2;
    @NotNull
    public String expandText = " " + ResourceUtils.getString(2131847225);
    /**
     * In the shown code this is only read and written through its getter and setter.
     */
    public int expandTextColorId = 2131102799;

    public final int getExpandTextColorId() {
        return this.expandTextColorId;
    }

    /**
     * Kotlin default-argument constructor: bit 2 of mask replaces attributeSet with null and bit 4
     * replaces defStyleAttr with android.R.attr.textViewStyle. For example, mask 6 gives no
     * attributes and the default text view style.
     */
    public ExpandableTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? android.R.attr.textViewStyle : defStyleAttr);
    }

    @JvmOverloads
    public ExpandableTextView(@NotNull Context context) {
        // Mask 6 defaults both the attribute set and the style attribute.
        this(context, (AttributeSet) null, 0, 6, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public ExpandableTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and defaults only the style attribute.
        this(context, attributeSet, 0, 4, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    public final void setExpandTextColorId(int i2) {
        this.expandTextColorId = i2;
    }

    public final void setShowExpandText(boolean z) {
        this.showExpandText = z;
    }

    /**
     * Shared path of setText and setTextAndShowExpand. It hides the view, stores the trimmed text,
     * and sets the raw text so the view can lay out. The cut version is then applied on a posted
     * pass, after which the view is shown again.
     */
    public final void setTextInternal(CharSequence charSequence, TextView.BufferType bufferType) {
        if (!PatchProxy.applyVoidTwoRefs(charSequence, bufferType, this, ExpandableTextView.class, "1")) {
            // INVISIBLE, unlike GONE, keeps the view in layout, so it still gets the width the
            // posted pass measures against, while the uncut text is not seen.
            setVisibility(View.INVISIBLE);
            this.originalText = charSequence != null ? StringsKt.trimEnd(charSequence, '\n', '\r') : null;
            // Calling super skips this class's setText override, which would reset showExpandText
            // and call back into this method.
            super.setText(charSequence, bufferType);
            // Null or empty text needs no cutting, so the view is shown at once and nothing is
            // posted.
            if (charSequence == null || charSequence.length() == 0) {
                setVisibility(View.VISIBLE);
                return;
            }
            // Ellipsize once the view has been laid out and its width is known
            post(new Runnable() {
                @Override
                public final void run() {
                    if (!PatchProxy.applyVoid(this, getClass(), "1")) {
                        try {
                            // The posted pass trims trailing line breaks again from the captured
                            // text and ellipsizes it against the width known by then.
                            ExpandableTextView.this.applyEllipsizedText(StringsKt.trimEnd(charSequence, '\n', '\r'));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            KLogger.d("ExpandableTextView", "setText error", e2);
                        }
                        // Runs after the try block even when ellipsizing threw, so a failed pass
                        // never leaves the view invisible.
                        ExpandableTextView.this.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void setText(@Nullable CharSequence charSequence, @Nullable TextView.BufferType bufferType) {
        if (!PatchProxy.applyVoidTwoRefs(charSequence, bufferType, this, ExpandableTextView.class, "2")) {
            // A plain setText never forces the label; only setTextAndShowExpand can turn it on.
            this.showExpandText = false;
            setTextInternal(charSequence, bufferType);
        }
    }

    /**
     * Passing true shows the expand label even when the text fits within maxLines; false shows it
     * only on real overflow.
     */
    public final void setTextAndShowExpand(@Nullable CharSequence charSequence, boolean z) {
        if (!PatchProxy.applyVoidObjectBoolean(ExpandableTextView.class, "3", this, charSequence, z)) {
            this.showExpandText = z;
            setTextInternal(charSequence, null);
        }
    }

    /**
     * Lays out the given text and sets the result through super.setText. Null gives empty text;
     * empty text is set as is; zero or negative usable width sets the text uncut. Text that fits,
     * or that is expanded, is set whole. Otherwise the view gets a prefix ending on the last
     * visible line, "..." when something was dropped, and the label covered by a ViewSpan.
     */
    public final void applyEllipsizedText(CharSequence charSequence) {
        CharSequence charSequence2 = charSequence;
        if (!PatchProxy.applyVoidOneRefs(charSequence, this, ExpandableTextView.class, "4")) {
            if (charSequence != null) {
                int breakIndex = 0;
                if (charSequence.length() == 0) {
                    super.setText("", TextView.BufferType.NORMAL);
                    return;
                }
                getPaint();
                // The usable width excludes padding; before the first layout getWidth is 0, which
                // makes this non-positive.
                int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                // With no width known the text is set uncut and hasOverflow keeps its old value;
                // refreshExpandState can rerun the pass once the view is sized.
                if (availableWidth <= 0) {
                    super.setText(charSequence, TextView.BufferType.NORMAL);
                    return;
                }
                Object apply = PatchProxy.applyObjectInt(ExpandableTextView.class, "5", this, charSequence, availableWidth);
                if (apply != PatchProxyResult.class) {
                    charSequence2 = (CharSequence) apply;
                } else {
                    Object apply2 = PatchProxy.applyObjectInt(ExpandableTextView.class, "6", this, charSequence, availableWidth);
                    StaticLayout staticLayout;
                    if (apply2 != PatchProxyResult.class) {
                        staticLayout = (StaticLayout) apply2;
                    } else {
                        // The layout copies the view's line spacing, font padding and hyphenation,
                        // so its line breaks should match what TextView draws; setMaxLines stops
                        // it at maxLines lines, so a longer text ends its last line before the
                        // text's end.
                        staticLayout = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), getPaint(), availableWidth).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier()).setIncludePad(getIncludeFontPadding()).setHyphenationFrequency(getHyphenationFrequency()).setMaxLines(this.maxLines).build();
                    }
                    int lineCount = staticLayout.getLineCount();
                    boolean overflow;
                    // Overflow is the last laid-out line ending before the text's end, more lines
                    // than maxLines, or showExpandText. For example, a 100-char text whose
                    // two-line layout ends at index 60 overflows because 60 < 100. With no lines,
                    // the text length is used and this test finds no overflow.
                    if ((lineCount > 0 ? staticLayout.getLineEnd(lineCount - 1) : charSequence.length()) >= charSequence.length()
                            && lineCount <= this.maxLines && !this.showExpandText) {
                        overflow = false;
                    } else {
                        overflow = true;
                    }
                    this.hasOverflow = overflow;
                    // Only collapsed, overflowing text is cut; in every other case charSequence2
                    // still holds the input and the full text is set below.
                    if (overflow && !this.expanded) {
                        Object apply3 = PatchProxy.applyObjectObjectInt(ExpandableTextView.class, "8", this, charSequence, staticLayout, availableWidth);
                        if (apply3 != PatchProxyResult.class) {
                            charSequence2 = (CharSequence) apply3;
                        } else {
                            // str is the label text that ends up in the string under the span;
                            // expandText is also shown inside the label TextView built below.
                            String str = this.expandText;
                            Object apply4 = PatchProxy.apply(this, ExpandableTextView.class, "9");
                            ViewSpan expandLabelSpan;
                            if (apply4 != PatchProxyResult.class) {
                                expandLabelSpan = (ViewSpan) apply4;
                            } else {
                                Context context = getContext();
                                TextView expandTagTextView = new TextView(context);
                                // The label is drawn by its own TextView, so its 15 sp size and
                                // fixed grey colour do not depend on this view's paint.
                                expandTagTextView.setTextSize(15.0F);
                                expandTagTextView.setTextColor(Color.parseColor("#B0B4B8"));
                                try {
                                    // setLineHeight was added in API 28; on older platforms the
                                    // call throws an Error, which is caught, and the label keeps
                                    // its default line height.
                                    expandTagTextView.setLineHeight(DimensionUtils.dpToPx(26));
                                } catch (Error e) {
                                    e.printStackTrace();
                                }
                                expandTagTextView.setText(this.expandText);
                                Context context1 = getContext();
                                // The 4 and trailing null follow the Kotlin default-argument
                                // pattern, leaving ViewSpan's third parameter at its default.
                                expandLabelSpan = new ViewSpan(context1, expandTagTextView, null, 4, null);
                            }
                            float measureText = getPaint().measureText("...");
                            TextPaint textPaint = getPaint();
                            // Width taken by the ellipsis plus the expand label
                            float suffixWidth = measureText + expandLabelSpan.getSize(textPaint, str, 0, str.length(), null);
                            int lineCount2 = staticLayout.getLineCount();
                            int maxLineCount = this.maxLines;
                            int cutIndex;
                            // When the layout used all maxLines lines, the cut falls on the last
                            // visible line; with fewer lines the text fits, and the overflow can
                            // only come from showExpandText, so the branch at the end keeps the
                            // whole text.
                            if (lineCount2 >= maxLineCount) {
                                int lastLine = maxLineCount - 1;
                                // The start of the last visible line is the earliest cut point;
                                // everything before it stays.
                                cutIndex = RangesKt.coerceIn(staticLayout.getLineStart(lastLine), 0, charSequence.length());
                                int visibleEnd;
                                int previous;
                                // Skip line breaks at the end of the last visible line
                                for (visibleEnd = Math.min(staticLayout.getLineEnd(lastLine), charSequence.length()); visibleEnd > 0
                                        && visibleEnd <= charSequence.length(); visibleEnd = previous) {
                                    // Walks backwards from the end of the last line while the
                                    // character before visibleEnd is '\n' or '\r'.
                                    previous = visibleEnd - 1;
                                    if (charSequence.charAt(previous) != '\n' && charSequence.charAt(previous) != '\r') {
                                        break;
                                    }
                                }
                                int width = staticLayout.getWidth();
                                // visibleEnd reaches 0 only when everything up to the last line's
                                // end is line breaks; the cut then moves to the text's end.
                                if (visibleEnd <= 0) {
                                    cutIndex = charSequence.length();
                                } else if (visibleEnd > cutIndex) {
                                    float layoutWidth = width;
                                    // Find where the last line must be cut so that the suffix still fits
                                    measure:
                                    {
                                        Object apply5;
                                        if (PatchProxy.isSupport(ExpandableTextView.class)
                                                && (apply5 = PatchProxy.apply(new Object[]{charSequence, Integer.valueOf(cutIndex),
                                                Integer.valueOf(visibleEnd), Float.valueOf(layoutWidth), Float.valueOf(suffixWidth)}, this,
                                                ExpandableTextView.class, "7")) != PatchProxyResult.class) {
                                            breakIndex = ((Number) apply5).intValue();
                                        } else {
                                            // Budget left for last-line text once the suffix is
                                            // reserved; for a 300 px line and a 60 px suffix, 240
                                            // px remain.
                                            float remainingWidth = layoutWidth - suffixWidth;
                                            // When the suffix alone fills the line, the cut goes
                                            // at the line start, kept at 1 or more so at least one
                                            // character survives.
                                            if (remainingWidth <= 0.0F) {
                                                breakIndex = Math.max(cutIndex, 1);
                                            } else {
                                                int length = charSequence.length();
                                                if (length != 0) {
                                                    int start = RangesKt.coerceIn(cutIndex, 0, length);
                                                    // Begins as if the whole visible part of the last
                                                    // line fits; the checks below only move breakIndex
                                                    // left.
                                                    breakIndex = RangesKt.coerceIn(visibleEnd, 0, length);
                                                    if (start < breakIndex) {
                                                        if (charSequence instanceof Spanned) {
                                                            Spanned spanned = (Spanned) charSequence;
                                                            ReplacementSpan[] spans = spanned.getSpans(start, breakIndex,
                                                                    ReplacementSpan.class);
                                                            List<ReplacementSpan> sortedSpans;
                                                            if (spans != null) {
                                                                ArrayList<ReplacementSpan> containedSpans = new ArrayList<>();
                                                                for (ReplacementSpan span : spans) {
                                                                    int spanStart = spanned.getSpanStart(span);
                                                                    int spanEnd = spanned.getSpanEnd(span);
                                                                    // Only spans lying wholly inside the last line's
                                                                    // visible range are walked; spans crossing either
                                                                    // edge are left out.
                                                                    if (spanStart >= start && spanEnd <= breakIndex) {
                                                                        containedSpans.add(span);
                                                                    }
                                                                }
                                                                // Sorting by start lets the walk go left to right
                                                                // across the line, since getSpans gives no order.
                                                                sortedSpans = CollectionsKt.sortedWith(containedSpans, (Comparator<ReplacementSpan>) (first, second) ->
                                                                        Integer.compare(spanned.getSpanStart(first), spanned.getSpanStart(second)));
                                                                if (sortedSpans == null) {
                                                                    sortedSpans = kotlin.collections.CollectionsKt.emptyList();
                                                                }
                                                            } else {
                                                                sortedSpans = kotlin.collections.CollectionsKt.emptyList();
                                                            }
                                                            float usedWidth = 0.0F;
                                                            for (ReplacementSpan span : sortedSpans) {
                                                                int spanStart = spanned.getSpanStart(span);
                                                                int spanEnd = spanned.getSpanEnd(span);
                                                                if (start < spanStart) {
                                                                    float[] measuredWidth = new float[1];
                                                                    // breakText returns how many characters from start
                                                                    // fit in the remaining budget. With 240 px left and
                                                                    // 10 px characters, 24 fit; if the span starts 30
                                                                    // characters on, fitEnd = start + 24, which is
                                                                    // before it, so the cut goes there.
                                                                    int fitEnd = start + getPaint()
                                                                            .breakText(charSequence, start, spanStart, true,
                                                                            remainingWidth - usedWidth, measuredWidth);
                                                                    if (fitEnd < spanStart) {
                                                                        // Math.max with 1 keeps at least one character in
                                                                        // the result.
                                                                        breakIndex = Math.max(fitEnd, 1);
                                                                        break measure;
                                                                    }
                                                                    usedWidth += measuredWidth[0];
                                                                    // All text before the span fit, so the walk
                                                                    // continues from the span's start with its width
                                                                    // added next.
                                                                    start = spanStart;
                                                                }
                                                                usedWidth += (float) span.getSize(getPaint(), charSequence,
                                                                        spanStart, spanEnd, null);
                                                                if (usedWidth > remainingWidth) {
                                                                    // Here start equals the span's start, so a span that
                                                                    // does not fit is cut off whole, never split.
                                                                    breakIndex = Math.max(start, 1);
                                                                    break measure;
                                                                }
                                                                // The span fit; the walk moves past it.
                                                                start = spanEnd;
                                                            }
                                                            // Measures the plain text after the last contained
                                                            // span up to visibleEnd, in the space still left.
                                                            if (start < breakIndex) {
                                                                float[] measuredWidth = new float[1];
                                                                int fitEnd = start + getPaint()
                                                                        .breakText(charSequence, start, breakIndex, true,
                                                                        remainingWidth - usedWidth, measuredWidth);
                                                                // If all of it fits, breakIndex stays at visibleEnd
                                                                // and the line is kept to its visible end.
                                                                if (fitEnd < breakIndex) {
                                                                    breakIndex = Math.max(fitEnd, 1);
                                                                }
                                                            }
                                                        } else {
                                                            // Without spans, one breakText call over the visible
                                                            // part of the last line decides the cut.
                                                            float[] measuredWidth = new float[1];
                                                            int fitEnd = start + getPaint()
                                                                    .breakText(charSequence, start, breakIndex, true, remainingWidth,
                                                                    measuredWidth);
                                                            if (fitEnd < breakIndex) {
                                                                breakIndex = Math.max(fitEnd, 1);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The result of the width search becomes the cut index.
                                    cutIndex = breakIndex;
                                }
                            } else {
                                cutIndex = charSequence.length();
                            }
                            int trimmedEnd;
                            int previousIndex;
                            // Moves the cut back over line breaks just before it, so the "..." is
                            // not pushed onto a new line.
                            for (trimmedEnd = Math.min(cutIndex, charSequence.length()); trimmedEnd > 0; trimmedEnd = previousIndex) {
                                previousIndex = trimmedEnd - 1;
                                if (charSequence.charAt(previousIndex) != '\n' && charSequence.charAt(previousIndex) != '\r') {
                                    break;
                                }
                            }
                            // At least one character is kept, and trailing line breaks are trimmed
                            // from the string; this string form carries no spans.
                            String obj = StringsKt.trimEnd(charSequence.subSequence(0, RangesKt.coerceAtMost(Math.max(trimmedEnd, 1), charSequence.length()))
                                    .toString(), '\n', '\r');
                            CharSequence charSequence3 = obj;
                            // When the kept part is all line breaks and trims to nothing, the
                            // first character of the text is used instead.
                            if (obj.length() == 0) {
                                obj = charSequence.subSequence(0, RangesKt.coerceAtMost(1, charSequence.length())).toString();
                                charSequence3 = obj;
                            }
                            Object apply6 = PatchProxy.applyTwoRefs(charSequence, charSequence3, this, ExpandableTextView.class, "10");
                            if (apply6 != PatchProxyResult.class) {
                                charSequence3 = (CharSequence) apply6;
                            } else if (charSequence instanceof Spanned) {
                                // Carry over the spans that lie fully inside the truncated text
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence3.toString());
                                int length2 = obj.length();
                                Spanned spanned = (Spanned) charSequence;
                                // Spans are fetched over the kept range; only those that start at
                                // or after 0 and end within it are copied with their flags, and
                                // spans crossing the cut are dropped.
                                Iterator it = ArrayIteratorKt.iterator(spanned.getSpans(0, RangesKt.coerceAtMost(length2, charSequence.length()), Object.class));
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    int spanStart = spanned.getSpanStart(next);
                                    int spanEnd = spanned.getSpanEnd(next);
                                    int spanFlags = spanned.getSpanFlags(next);
                                    if (spanStart >= 0 && spanEnd <= length2) {
                                        spannableStringBuilder.setSpan(next, spanStart, spanEnd, spanFlags);
                                    }
                                }
                                charSequence3 = spannableStringBuilder;
                            }
                            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(charSequence3);
                            // "..." appears only when text was dropped; when the whole text was
                            // kept, trimmedEnd equals the length and only the label is added.
                            if (trimmedEnd < charSequence.length()) {
                                spannableStringBuilder2.append("...");
                            }
                            spannableStringBuilder2.append(str);
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span covers exactly
                            // the appended label characters, so the ViewSpan draws the label
                            // TextView in their place.
                            spannableStringBuilder2.setSpan(expandLabelSpan, spannableStringBuilder2.length() - str.length(), spannableStringBuilder2.length(), 33);
                            charSequence2 = spannableStringBuilder2;
                        }
                    }
                }
                // SPANNABLE keeps the label span and the copied spans on the text that is set.
                super.setText(charSequence2, TextView.BufferType.SPANNABLE);
                return;
            }
            // Null input clears the view.
            super.setText("", TextView.BufferType.NORMAL);
        }
    }

    /**
     * Flips expanded and lays out originalText again; when expanded the full text is set, and when
     * collapsed it is cut again. With no overflow found by the last pass, nothing changes.
     */
    public final void toggleExpanded() {
        if (!PatchProxy.applyVoid(this, ExpandableTextView.class, "11") && this.hasOverflow) {
            this.expanded = true ^ this.expanded;
            applyEllipsizedText(this.originalText);
        }
    }

    /**
     * Lays the text out again from originalText, e.g. after the view's width or text changed.
     */
    public final void refreshExpandState() {
        // Leaves expanded and showExpandText as they are, so the current state is redrawn against
        // the current width.
        applyEllipsizedText(this.originalText);
    }

    /**
     * Collapses only an expanded view; if the last pass found no overflow, toggleExpanded does
     * nothing and expanded stays true.
     */
    public final void collapseIfExpanded() {
        if (!PatchProxy.applyVoid(this, ExpandableTextView.class, "12") && this.expanded) {
            toggleExpanded();
        }
    }
}
