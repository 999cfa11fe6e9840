/*
 * Flow layout of search-history keyword chips. layoutKeywords rebuilds the children from keywords.
 * When collapsed, it fits chips into at most two lines measured against the screen width and adds
 * an expand arrow once they no longer fit. When expanded, it adds every chip plus a rotated
 * collapse arrow. onMeasure and onLayout then wrap whatever children exist by their measured
 * widths, and every display state is reported through onShowStatusChange.
 */
package com.velbeno.gifshow.valmedex.search.history;

import util.DimensionUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import searchhistory.CollapseClickListener;
import searchhistory.ExpandClickListener;
import searchhistory.SearchKeywordListener;

import app.exception.AppContext;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchKeywordView extends ViewGroup {
    /**
     * The style fields are all fixed in the constructor; sizes are in pixels except textSize.
     */
    public final int backgroundColor;
    public final float cornerRadius;
    public final int horizontalPadding;
    public final int iconSize;
    public final int itemMinHeight;
    public final int itemSpacing;
    public int lineCount;
    public final int maxTextLength;

    /**
     * Receives the full keyword even when the chip shows a shortened text.
     */
    @Nullable
    public Function1<? super String, Unit> onKeywordClick;

    @Nullable
    public SearchKeywordListener onShowStatusChange;
    public final int textColor;
    public final float textSize;
    public final int verticalPadding;

    /**
     * Starts as an empty list; layoutKeywords must run again after it changes for the chips to
     * match.
     */
    @NotNull
    public List<String> keywords;
    /**
     * Chooses between the two-line collapsed layout and the full expanded layout in
     * layoutKeywords.
     */
    public boolean expanded = false;
    /**
     * Set to true when the collapsed layout stopped early and added the expand arrow.
     */
    public boolean reachedLimit = false;

    /**
     * Clears all children and rebuilds them, so it can be called again after keywords or expanded
     * change without leaving old chips behind.
     */
    public final void layoutKeywords() {
        if (!PatchProxy.applyVoid(this, SearchKeywordView.class, "2")) {
            removeAllViews();
            if (!this.expanded) {
                this.reachedLimit = false;
                // Uses the current activity's screen width instead of this view's own width, so it
                // works before any measure pass. This assumes the view spans the screen minus its
                // own padding.
                int availableWidth =
                        DimensionUtils.getScreenWidth(
                                        ActivityContext.getInstance().getCurrentActivity())
                                - getPaddingLeft()
                                - getPaddingRight();
                int index = 0;
                int lineWidth = 0;
                int lineNumber = 1;
                for (String keyword : this.keywords) {
                    int nextIndex = index + 1;
                    TextView keywordView = createKeywordView(keyword);
                    // Two zero specs mean UNSPECIFIED, giving the chip's natural width including
                    // its padding.
                    keywordView.measure(0, 0);
                    int measuredWidth = keywordView.getMeasuredWidth();
                    // Moves to the second line at most once; lineNumber can never go above 2.
                    if (lineWidth + measuredWidth > availableWidth && lineNumber == 1) {
                        lineNumber++;
                        lineWidth = 0;
                    }
                    if (lineNumber > 1) {
                        int widthWithItem = lineWidth + measuredWidth;
                        // On the second line, stop and show the expand arrow once the keywords no longer fit
                        if (widthWithItem > availableWidth
                                || index < this.keywords.size() - 1
                                        && widthWithItem + this.itemSpacing + this.iconSize > availableWidth) {
                            Object result = PatchProxy.apply(this, SearchKeywordView.class, "4");
                            ImageView expandButton;
                            if (result != PatchProxyResult.class) {
                                expandButton = (ImageView) result;
                            } else {
                                expandButton = new ImageView(getContext());
                                expandButton.setImageResource(2131232677);
                                int size = this.iconSize;
                                expandButton.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                                expandButton.setOnClickListener(new ExpandClickListener(this, expandButton));
                            }
                            addView(expandButton);
                            SearchKeywordListener searchKeywordListener = this.onShowStatusChange;
                            if (searchKeywordListener != null) {
                                searchKeywordListener.onStatusChanged(
                                        SearchKeywordViewStatus.COLLAPSE);
                            }
                            this.reachedLimit = true;
                            // The remaining keywords get no view until the layout is expanded.
                            break;
                        }
                    }
                    addView(keywordView);
                    // The spacing is counted after every chip, so the next fit check already
                    // includes the gap in front of the next chip.
                    lineWidth = measuredWidth + this.itemSpacing + lineWidth;
                    index = nextIndex;
                }
                // HISTORY_QUERIES is reported only when every keyword fit. An empty list reports
                // no status at all.
                if (!this.reachedLimit && (!this.keywords.isEmpty())) {
                    SearchKeywordListener searchKeywordListener2 = this.onShowStatusChange;
                    if (searchKeywordListener2 != null) {
                        searchKeywordListener2.onStatusChanged(
                                SearchKeywordViewStatus.HISTORY_QUERIES);
                        return;
                    }
                    return;
                }
                return;
            }
            // Expanded mode adds every keyword with no width limit and leaves the wrapping to
            // onMeasure and onLayout.
            for (String keyword : this.keywords) {
                addView(createKeywordView(keyword));
            }
            Object result = PatchProxy.apply(this, SearchKeywordView.class, "5");
            ImageView collapseButton;
            if (result != PatchProxyResult.class) {
                collapseButton = (ImageView) result;
            } else {
                collapseButton = new ImageView(getContext());
                collapseButton.setImageResource(2131232677);
                // The same arrow image as the expand button, turned 180 degrees to point the other
                // way.
                collapseButton.setRotation(180.0F);
                int size = this.iconSize;
                collapseButton.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                collapseButton.setOnClickListener(new CollapseClickListener(this, collapseButton));
            }
            addView(collapseButton);
            SearchKeywordListener searchKeywordListener3 = this.onShowStatusChange;
            if (searchKeywordListener3 != null) {
                searchKeywordListener3.onStatusChanged(SearchKeywordViewStatus.EXPAND);
            }
        }
    }

    /**
     * Accessors for reachedLimit and the status listener. setMReachedLimit overwrites the flag
     * that layoutKeywords otherwise computes.
     */
    public final boolean getMReachedLimit() {
        return this.reachedLimit;
    }

    @Nullable
    public final SearchKeywordListener getMlistener() {
        return this.onShowStatusChange;
    }

    public final void setMReachedLimit(boolean reachedLimit) {
        this.reachedLimit = reachedLimit;
    }

    public final void setMlistener(@Nullable SearchKeywordListener searchKeywordListener) {
        this.onShowStatusChange = searchKeywordListener;
    }

    /**
     * Keywords longer than maxTextLength (10) are cut to their first 10 characters plus one
     * appended character, so a 12-character keyword shows as 11 characters. The click listener
     * still passes the original string.
     */
    public final TextView createKeywordView(String str) {
        Object applyOneRefs = PatchProxy.applyOneRefs(str, this, SearchKeywordView.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (TextView) applyOneRefs;
        }
        TextView textView = new TextView(getContext());
        String text = str;
        if (str.length() > this.maxTextLength) {
            String substring = str.substring(0, this.maxTextLength);
            text = substring + (char) 8230;
        }
        textView.setText(text);
        textView.setTextColor(this.textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
        textView.setTypeface(Typeface.DEFAULT);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(this.backgroundColor);
        gradientDrawable.setCornerRadius(this.cornerRadius);
        textView.setBackground(gradientDrawable);
        int horizontal = this.horizontalPadding;
        int vertical = this.verticalPadding;
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setMinHeight(this.itemMinHeight);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    Function1<? super String, Unit> onKeywordClick =
                            SearchKeywordView.this.onKeywordClick;
                    if (onKeywordClick != null) {
                        onKeywordClick.invoke(str);
                    }
                }
            }
        });
        return textView;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(SearchKeywordView.class)
                && PatchProxy.applyVoid(
                        new Object[] {Boolean.valueOf(changed), Integer.valueOf(left), Integer.valueOf(top),
                                Integer.valueOf(right), Integer.valueOf(bottom)},
                        this,
                        SearchKeywordView.class,
                        "7")) {
            return;
        }
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int lineHeight = this.itemMinHeight;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                if (paddingLeft + measuredWidth > getWidth() - getPaddingRight()) {
                    paddingLeft = getPaddingLeft();
                    paddingTop += lineHeight + this.itemSpacing;
                }
                childAt.layout(
                        paddingLeft, paddingTop, paddingLeft + measuredWidth,
                        measuredHeight + paddingTop);
                paddingLeft += measuredWidth + this.itemSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.applyVoidIntInt(
                SearchKeywordView.class, "6", this, widthMeasureSpec, heightMeasureSpec)) {
            return;
        }
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int lineWidth = 0;
        int lineHeight = this.itemMinHeight;
        int childCount = getChildCount();
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                int measuredWidth = childAt.getMeasuredWidth();
                if (lineWidth + measuredWidth
                        > (size - getPaddingLeft()) - getPaddingRight()) {
                    height += lineHeight + this.itemSpacing;
                    lineWidth = 0;
                }
                lineWidth += measuredWidth + this.itemSpacing;
            }
        }
        setMeasuredDimension(
                size,
                ViewGroup.resolveSize(
                        height
                                + lineHeight
                                + getPaddingTop()
                                + getPaddingBottom(),
                        heightMeasureSpec));
    }

    /**
     * Writes the same field as setMlistener.
     */
    public final void setOnShowStatusChangeListener(
            @NotNull SearchKeywordListener searchKeywordListener) {
        if (!PatchProxy.applyVoidOneRefs(
                searchKeywordListener, this, SearchKeywordView.class, "9")) {
            this.onShowStatusChange = searchKeywordListener;
        }
    }

    @JvmOverloads
    public SearchKeywordView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the style becomes 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public SearchKeywordView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 defaults only the style attribute to 0 and keeps the given attribute set.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    // Set bits of mask mark the arguments that take their default value
    public SearchKeywordView(
            Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        super(
                context,
                (mask & 2) != 0 ? null : attributeSet,
                (mask & 4) != 0 ? 0 : defStyleAttr);
        // The dp sizes are converted to pixels once here. textSize stays at 14 because
        // createKeywordView applies it as sp.
        this.cornerRadius = AppContext.dpToPx(18.0f);
        this.itemSpacing = AppContext.dpToPx(12.0f);
        this.maxTextLength = 10;
        this.textSize = 14.0f;
        this.horizontalPadding = AppContext.dpToPx(16.0f);
        this.verticalPadding = AppContext.dpToPx(6.0f);
        this.backgroundColor = Color.parseColor("#14FFFFFF");
        this.textColor = Color.parseColor("#FFFFFF");
        this.itemMinHeight = AppContext.dpToPx(36.0f);
        // With no keywords, layoutKeywords in collapsed mode adds nothing and reports no status.
        this.keywords = kotlin.collections.CollectionsKt.emptyList();
        this.iconSize = AppContext.dpToPx(36.0f);
    }
}
