/*
 * A text view that, on its first measure, may rewrite its own text to fit two lines followed by a
 * fold hint in a coloured span. Each constructor loads the hint into a static field, so all
 * instances share the last loaded value. Callers set skid and forceFold before the first measure,
 * isFold reports whether the text was folded, and setMeasured(false) lets a later measure run the
 * fold again on the current text.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import app.context.AppContextHolder;

import com.kwai.robust.PatchProxy;

public class ValmedexAutoEllipsizeTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Guards the fold so it runs in the first onMeasure only; it starts false and is set before
     * any text is changed.
     */
    public boolean measured;

    // 为 true 时，仅在超过两行或强制折叠时才折叠
    public boolean skid;

    // 是否强制折叠
    public boolean forceFold;

    // 是否进行了折叠
    public boolean isFold;

    /**
     * Static, so it is shared by all instances and overwritten by each constructor call.
     */
    public static String foldHint= "";

    public boolean getIsFold() {
        return isFold;
    }

    public void setForceFold(boolean forceFold) {
        this.forceFold = forceFold;
    }

    public void setMeasured(boolean measured) {
        this.measured = measured;
    }

    public void setSkid(boolean skid) {
        this.skid = skid;
    }

    public ValmedexAutoEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // PatchProxy is checked only after super has run; if it takes over, the fields keep their
        // Java defaults, which are also false, and the hint is not loaded.
        if (PatchProxy.applyVoidTwoRefs(context, attrs, this, ValmedexAutoEllipsizeTextView.class, "2")) {
            return;
        }
        measured = false;
        skid = false;
        forceFold = false;
        isFold = false;
        initFoldText(context);
    }

    public ValmedexAutoEllipsizeTextView(Context context) {
        super(context);
        if (PatchProxy.applyVoidOneRefs(context, this, ValmedexAutoEllipsizeTextView.class, "1")) {
            return;
        }
        measured = false;
        skid = false;
        forceFold = false;
        isFold = false;
        initFoldText(context);
    }

    public void initFoldText(Context context){
        if (PatchProxy.applyVoidOneRefs(context, this, ValmedexAutoEllipsizeTextView.class, "3")) {
            return;
        }
        foldHint = context.getString(2131846703);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.applyVoidIntInt(ValmedexAutoEllipsizeTextView.class, "4", this, widthMeasureSpec, heightMeasureSpec)) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            measured = true;
            if (!PatchProxy.applyVoid(this, ValmedexAutoEllipsizeTextView.class, "5")) {
                // Both layouts use the measured width minus horizontal padding as the text width.
                // With skid set, text of at most two lines that is not force-folded is left
                // untouched; without skid the text is always folded.
                if (skid && new StaticLayout(getText(), getPaint(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                        Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false).getLineCount() <= 2 && !forceFold) {
                    isFold = false;
                } else {
                    isFold = true;
                    // The hint is appended after a space and the combined text is laid out to see
                    // where it wraps.
                    String temp = getText() + " "+foldHint;
                    StaticLayout staticLayout = new StaticLayout(temp, getPaint(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                            Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
                    // 为了字超两行后的排版更加平衡
                    // 第二行内容比折叠提示短时，提示另起一行显示
                    if (staticLayout.getLineCount() == 2) {
                        // Example: with a 4-character hint and a second line of 2 characters, the
                        // last 4 characters are cut and the hint is re-added after a newline,
                        // leaving the space at the end of line one.
                        String lastTempContent = temp.subSequence(staticLayout.getLineEnd(0), temp.length()).toString();
                        if (lastTempContent.length() < foldHint.length()) {
                            String shortContent = temp.subSequence(0, temp.length() - foldHint.length()).toString();
                            shortContent += "\n" + foldHint;
                            temp = shortContent;
                        }
                    } else if(staticLayout.getLineCount() > 2){
                        // On more than two lines the text is cut the hint length plus 2 characters
                        // before the end of line two, then "...  " and the hint follow; e.g. line
                        // two ending at index 60 with a 4-character hint cuts at 54. A cut that is
                        // not positive leaves temp whole.
                        int shortEndIndex = staticLayout.getLineEnd(1) - foldHint.length() - 2;
                        if (shortEndIndex>0) {
                            String shortContent = temp.subSequence(0, shortEndIndex).toString();
                            shortContent += "...  " + foldHint;
                            temp = shortContent;
                        }
                    }
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(temp);
                    // The span covers just the trailing hint, from temp.length() minus the hint
                    // length to the end; every branch above leaves the hint as the suffix, so the
                    // range matches it.
                    ssb.setSpan(new ForegroundColorSpan(AppContextHolder.getAppContext().getResources().getColor(2131102799)),
                            temp.length()-foldHint.length(),temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // setText starts a new layout pass, but measured is already true, so the fold
                    // is not applied again.
                    setText(ssb);
                }
            }
        }
    }
}
