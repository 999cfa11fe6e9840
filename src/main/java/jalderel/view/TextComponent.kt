/*
 * A text component whose "click" prop is wrapped in a ClickListener. When the text props enable
 * mapping, the click payload's x and y (in dp) are converted to px and resolved against the text
 * layout. The RichTextSpan found at that point supplies an index that is added to the payload
 * before the callback runs. "backgroundImage" goes to the shadow node, and every other prop falls
 * through to the base class.
 */
package jalderel.view

import android.content.Context
import android.text.Spanned
import app.view5.KcmpBaseView
import util.DpConverter
import event.ClickBinder
import kwui.text.KWUIBaseTextView
import kwui.text.KWUITextViewProps
import kwui.text.ShadowConfig
import render.CssHostContext
import span2.RichTextSpan

class TextComponent(context: Context) :
    KcmpBaseView<ShadowConfig, KWUIBaseTextView>(context) {

    override var jalderelRenderContext: CssHostContext? = null

    // Adds the index of the rich text span under the clicked point as "index" (-1 if none)
    fun getIndexAtPoint(params: Any?): Map<String, Any> {
        val map = params as Map<String, Any>
        val x = DpConverter.toPx((map["x"] as? Float) ?: 0.0f)
        // y is truncated to Int because getLineForVertical takes an int, while x stays a float for
        // getOffsetForHorizontal.
        val y = DpConverter.toPx((map["y"] as? Float) ?: 0.0f).toInt()
        val layout = contentView.view.layout
        val line = layout?.getLineForVertical(y) ?: 0
        val left = layout?.getLineLeft(line) ?: Float.MIN_VALUE
        val right = layout?.getLineRight(line) ?: Float.MAX_VALUE
        var index = -1
        if (x in left..right) {
            // Reached only when x lies within the line's horizontal extent, so taps beside a short
            // line keep index -1.
            val offset = layout?.getOffsetForHorizontal(line, x) ?: 0
            (layout?.text as? Spanned)?.getSpans(offset, offset, RichTextSpan::class.java)?.takeIf { it.isNotEmpty() }?.let {
                // Takes the lineHeight field of the first span found at that offset.
                index = it[0].lineHeight
            }
        }
        // Returns a copy of the incoming map with "index" added or overwritten; the caller's map
        // is not modified.
        return map.toMutableMap().apply {
            this["index"] = index
        }
    }


    override fun createShadowNode(context: Context) = ShadowConfig(context)

    override fun setProp(propKey: String, propValue: Any): Boolean {
        return when {
            // A handled key makes the when yield true, and the short-circuiting || then skips
            // super.setProp; only unknown keys reach the base class.
            propKey == "click" -> {
                ClickBinder.bindClick(view, propKey, createClickListener(propValue))
                true
            }
            propKey == "backgroundImage" -> {
                node.setProp(propKey, propValue)
                true
            }
            else -> false
        } || super.setProp(propKey, propValue)
    }

    override fun createView(context: Context, shadowNode: ShadowConfig): KWUIBaseTextView =
        KWUIBaseTextView(context, shadowNode)

    inner class ClickListener(private val callback: (params: Any?) -> Unit) : (param: Any?) -> Unit {
        override fun invoke(param: Any?) {
            val props = props
            // The props cast to KWUITextViewProps decides whether the callback gets the mapped map
            // or the raw click payload.
            if ((props as KWUITextViewProps).isMappingEnabled()) {
                callback.invoke(getIndexAtPoint(param))
            } else {
                callback.invoke(param)
            }
        }
    }

    fun createClickListener(params: Any): (Any?) -> Unit {
        // propValue is cast unchecked to a one-argument function, so a non-function value fails at
        // this cast.
        return ClickListener(params as (param: Any?) -> Unit)
    }

    companion object
}
