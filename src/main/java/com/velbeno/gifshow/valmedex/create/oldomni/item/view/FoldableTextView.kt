/*
 * Shows text folded to two lines, ending in an ellipsis and a grey expand label when the text is
 * longer. The full text is kept apart from what is on screen. The public setText stores it, and
 * onMeasure recomputes the shown text through updateFoldDisplay whenever the usable width changes.
 * Toggling expanded clears the cached width and requests layout, so the next measure switches
 * between the full and folded text.
 */
package com.velbeno.gifshow.valmedex.create.oldomni.item.view

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import resource.ResourceUtils
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlRichTextView

class FoldableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KlRichTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val EXPANDED_SUFFIX_COLOR = "#B0B4B8"
    }

    /**
     * Full unfolded text; the folded version is written only through super.setText, so it never
     * replaces this.
     */
    private var text: CharSequence? = super.getText()

    private var collapsedLines = 2
    var expanded: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // Clearing the cached width makes the next onMeasure rebuild the shown text even
                // if the width is unchanged.
                lastMeasuredWidth = 0
                requestLayout()
            }
        }

    private val expandLabel = ResourceUtils.getString(2131827440)

    /**
     * The width last used to fold; zero means the folded text must be rebuilt.
     */
    private var lastMeasuredWidth = 0

    fun buildStaticLayout(width: Int, src: CharSequence): StaticLayout {
        return StaticLayout.Builder
            .obtain(src, 0, src.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
    }

    fun toggleExpanded() {
        expanded = !expanded
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // 只有在宽度有效且发生变化时才重新计算文本布局，避免循环
        if (width > 0 && text != null && width != lastMeasuredWidth) {
            lastMeasuredWidth = width
            // Folding uses the content width, which is the measured width minus the compound
            // padding, clamped to zero.
            updateFoldDisplay((width - compoundPaddingLeft - compoundPaddingRight).coerceAtLeast(0))
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun updateFoldDisplay(viewWidth: Int) {
        val sourceText = text ?: return
        if (expanded) {
            setMaxLines(Int.MAX_VALUE)
            super.setText(sourceText, TextView.BufferType.SPANNABLE)
            return
        }

        val staticLayout = buildStaticLayout(viewWidth, sourceText)
        val lineCount = staticLayout.lineCount

        if (lineCount > collapsedLines) {
            val firstLine = 0
            // This is the start offset of the last visible line, not a line index. Backtracking
            // stops here, so if no length fits, the last line holds only the ellipsis and label.
            // For example, if line two spans offsets 20 to 40, lengths 40, 39 and so on down to 21
            // are tried.
            val lastLine = staticLayout.getLineStart(collapsedLines - 1)
            val end = staticLayout.getLineEnd(collapsedLines - 1)
            var newEnd = end

            // 逐字回退，直到末尾加上展开标签后不超过折叠行数
            while (newEnd > lastLine) {
                val append = sourceText.subSequence(firstLine, newEnd)
                val foldedText = SpannableStringBuilder()
                foldedText.append(append)
                foldedText.append("...  ")
                foldedText.append(expandLabel)
                val newStaticLayout = buildStaticLayout(viewWidth, foldedText)
                val newLineCount = newStaticLayout.lineCount
                if (newLineCount <= collapsedLines) {
                    break
                }
                newEnd--
            }

            val resultText = SpannableStringBuilder()
            resultText.append(sourceText.subSequence(firstLine, newEnd))
            resultText.append("...  ")
            val colorSpan = ForegroundColorSpan(Color.parseColor(EXPANDED_SUFFIX_COLOR))
            val start = resultText.length
            resultText.append(expandLabel)
            // Only the label is coloured; the ellipsis keeps the normal text colour.
            resultText.setSpan(colorSpan, start, resultText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            setMaxLines(collapsedLines)
            super.setText(SpannedString(resultText), TextView.BufferType.SPANNABLE)
        } else {
            setMaxLines(collapsedLines)
            super.setText(sourceText, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * The type argument is ignored and the buffer is always SPANNABLE. The text appears unfolded
     * until the next measure folds it.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        this.text = text
        lastMeasuredWidth = 0
        super.setText(text, TextView.BufferType.SPANNABLE)
        requestLayout()
    }

}
