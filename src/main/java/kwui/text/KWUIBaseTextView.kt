/*
 * A text component wrapping AppCompatTextView fills its text on detach from the props in
 * shadow.currentProps(). When richText is set it shows a SpannableString built once by
 * RichTextBuilder and cached on the props. Otherwise it builds a new SpannableString from the
 * plain text with gradient and indent spans and sets color, paint, typeface, line, size and shadow
 * settings on the view. The RichTextConfig getters give RichTextBuilder its defaults, read from
 * shadowState rather than from currentProps().
 */
package kwui.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.richtext.RichTextBuilder
import app.richtext.RichTextConfig
import app.richtext.TypefaceResolver
import span2.GradientTextSpan
import span2.StrokeTextSpan
import com.kwai.kcmp.component.kwui.android.component.base.BaseComponent
import util.ColorParser
import util.DpConverter
import java.util.Locale
import kotlin.math.max

class KWUIBaseTextView(context: Context, shadow: ShadowConfig) :
    BaseComponent<AppCompatTextView>(context, shadow), RichTextConfig {
    override fun getMaxSize(): () -> SizeF {
        // The size is read each time the lambda is called, not now. Before the view has a layout
        // it is 0x0.
        return { measureLayout(this) }
    }

    override fun getTypeface(): Typeface {
        return Typeface.DEFAULT
    }

    override fun getDefaultTextDecoration(): String {
        return (shadowState as KWUITextViewProps).textDecoration
    }

    override fun getIndent(): Int {
        return (shadowState as KWUITextViewProps).indent
    }

    override fun getDefaultFontSize(): Int {
        return (shadowState as KWUITextViewProps).fontSize.toInt()
    }

    override fun getDefaultFontWeight(): String {
        return ""
    }

    override fun getDefaultFontFace(): String {
        return (shadowState as KWUITextViewProps).fontFamily
    }

    override fun isItalic(): Boolean {
        // Italic is the inverse of notItalic. The same flag also picks dip over sp as the text
        // size unit in applyStyles.
        return !(shadowState as KWUITextViewProps).notItalic
    }

    override fun detach() {
        val props = shadow.currentProps() as KWUITextViewProps
        // A non-null richText always takes the rich path, and the plain style settings below are
        // then skipped.
        if (props.richText != null) {
            applyRichText(props)
        } else {
            applyStyles(props)
        }
    }

    fun applyRichText(props: KWUITextViewProps) {
        // Once built, the cached spannedText is reused on every later call, so a change to
        // richText shows only if spannedText is cleared.
        if (props.spannedText == null) {
            val builder = RichTextBuilder()
            // build returns a pair; only its first value is used, and the cast throws if that
            // value is not a SpannableString.
            props.spannedText = builder.build(this, props.richText!!).first as SpannableString
            view.text = props.spannedText
        } else {
            view.text = props.spannedText
        }
    }

    @SuppressLint("RestrictedApi")
    fun applyStyles(props: KWUITextViewProps) {
        // The gradient span gets a lambda that reads width and height from these params when it is
        // called. These can be the negative MATCH_PARENT or WRAP_CONTENT values, not pixels.
        val layoutParams = view.layoutParams
        view.apply {
            val spannable = SpannableString(props.text)
            props.gradient?.takeIf { it.isNotBlank() }?.let { gradient ->
                spannable.setSpan(
                    GradientTextSpan(gradient, {
                        layoutSize(layoutParams)
                    }),
                    0,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // Only the first line of each paragraph is indented; the other lines get a margin of
            // 0.
            if (props.indent != 0) {
                spannable.setSpan(
                    LeadingMarginSpan.Standard(props.indent, 0),
                    0,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            setTextColor(props.textColor)
            // Any value other than center or right, such as left, falls back to start alignment.
            textAlignment =
                when (props.textAlign.lowercase(Locale.getDefault())) {
                    "center" -> View.TEXT_ALIGNMENT_CENTER
                    "right" -> View.TEXT_ALIGNMENT_TEXT_END
                    else -> View.TEXT_ALIGNMENT_TEXT_START
                }
            includeFontPadding = props.includeFontPadding
            // "none" clears both underline and strike-through. Any other value leaves the paint
            // flags as they are.
            when (props.textDecoration) {
                "none" -> paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv() and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                "line-through" -> {
                    paintFlags =
                        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                "underline" -> paintFlags =
                    paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // A non-empty fontFamily draws glyphs as fill plus stroke, with a stroke width that
            // StrokeTextSpan derives from the family name.
            if (props.fontFamily.isNotEmpty()) {
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.strokeWidth = StrokeTextSpan.strokeWidthOf(props.fontFamily)
            }
            TypefaceResolver.run {
                setTypeface(
                    TypefaceResolver.createTypeface(
                        this@KWUIBaseTextView.context,
                        props.weight,
                        TypefaceResolver.combineStyle(findFontFamilyName(props.fontFamily), props.fontStyle),
                        "",
                        "",
                        0
                    ),
                    props.fontStyle
                )
            }
            // Zero or a negative value keeps the view's current maxLines.
            if (props.maxLines > 0) {
                maxLines = props.maxLines
            }
            // "clip" and unknown values both remove ellipsizing.
            if (props.ellipsize != null) {
                ellipsize =
                    when (props.ellipsize) {
                        "head" -> TextUtils.TruncateAt.START
                        "tail" -> TextUtils.TruncateAt.END
                        "middle" -> TextUtils.TruncateAt.MIDDLE
                        "clip" -> null
                        else -> null
                    }
            }
            props.lineSpacing?.let {
                // The value is added as extra spacing between lines, with a multiplier of 1.
                setLineSpacing(it.toFloat(), 1f)
            }
            // -1 means the line height was not set.
            if (props.lineHeight != -1f) {
                lineHeight = props.lineHeight.toInt()
            }
            if (props.fontSize > 0)
                setTextSize(
                    if (props.notItalic) TypedValue.COMPLEX_UNIT_DIP else TypedValue.COMPLEX_UNIT_SP,
                    props.fontSize
                )
            if (props.letterSpacing > 0) {
                // letterSpacing is in ems, so the dp value becomes px and is divided by the
                // current text size. For example, 4 px over a textSize of 16 gives 0.25. This must
                // come after setTextSize, and max keeps the divisor at least 1.
                val letterSpace = DpConverter.dpToPx(props.letterSpacing) / max(textSize, 1f)
                letterSpacing = letterSpace
            }
            props.autoSizeRatio?.let {
                val ratio = it.toFloat()
                // Only ratios strictly between 0 and 1 turn on auto-size. With textSize 40 px and
                // ratio 0.5, text shrinks from 40 to 20 px in 1 px steps; unit 0 is pixels.
                if (ratio > 0f && ratio < 1f) {
                    setAutoSizeTextTypeUniformWithConfiguration(
                        (textSize * ratio).toInt(),
                        textSize.toInt(),
                        1,
                        0
                    )
                }
            }
            // Shadow is given as "dx dy radius color"
            props.textShadow?.also { ts ->
                if (ts == "none") {
                    // "none" clears any earlier shadow.
                    setShadowLayer(0.0f, 0f, 0f, 0)
                } else {
                    val array = ts.split(" ")
                    // Strings without exactly four space-separated tokens are ignored. A doubled
                    // space makes an empty token, so the four-token check or the parse step
                    // rejects the string.
                    if (array.size == 4) {
                        try {
                            val dx = array[0].toFloat()
                            val dy = array[1].toFloat()
                            val radius = array[2].toFloat()
                            val color = ColorParser.parseColor(array[3])
                            setShadowLayer(radius, dx, dy, color)
                        } catch (e: Exception) {
                            // A bad number or color only logs the error and leaves the shadow
                            // unchanged.
                            e.printStackTrace()
                        }
                    }
                }
            }
            // The text is set after all spans are attached.
            view.text = spannable
        }
    }

    override fun createView(context: Context): AppCompatTextView = AppCompatTextView(context)

    companion object {
        private fun layoutSize(params: ViewGroup.LayoutParams): SizeF {
            return SizeF(params.width.toFloat(), params.height.toFloat())
        }

        private fun measureLayout(c: KWUIBaseTextView): SizeF {
            // The layout is null until the view has been laid out.
            val layout = c.view.layout ?: return SizeF(0f, 0f)
            return SizeF(
                layout.width.toFloat(),
                layout.height.toFloat()
            )
        }
    }
}
