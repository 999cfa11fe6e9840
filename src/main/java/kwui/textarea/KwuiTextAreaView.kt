/*
 * A multi-line variant of the input view. After the base props are applied, it reads the text-area
 * props for the scroll bar and line limits. It also forces the multi-line flag onto whatever input
 * type the mapper produces.
 */
package kwui.textarea

import android.annotation.SuppressLint
import android.content.Context
import com.kwai.kwui.InputType
import kwui.input.InputTypeMapper
import kwui.input.KwuiInputView

@SuppressLint("AppCompatCustomView")
class KwuiTextAreaView(context: Context, shadow: ImageFileLimit) : KwuiInputView(context, shadow) {

    override fun applyProps() {
        super.applyProps()
        (props() as KWUITextAreaProps).run {
            // Runs after super.applyProps(), so these text-area settings are applied after
            // anything the base view applies.
            updateVerticalScrollBar(verticalScrollBarEnabled())
            updateMinLines(minLines())
            updateMaxLines(maxLines())
        }
    }

    override fun applyInputType(type: InputType) {
        val inputType = InputTypeMapper.toAndroidInputType(type)
        // a text area always accepts multiple lines
        editView().inputType = inputType or android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    fun updateMaxLines(maxLines: Int) {
        editView().maxLines = maxLines
    }

    fun updateMinLines(minLines: Int) {
        editView().minLines = minLines
    }

    fun updateVerticalScrollBar(isShowScrollBar: Boolean) {
        editView().isVerticalScrollBarEnabled = isShowScrollBar
    }
}
