/*
 * Turns a JSON text-change payload into InputParams and passes it to every registered listener,
 * then to onTextChanged if set.
 */
package app.kr.image

import com.kwai.kcmp.core.nvi.serialization.json.JSONObject
import com.kwai.kcmp.core.views.TextInputView

class TextChangeDispatcher(
  private val view: TextInputView
) : Callback<Any?> {
  override fun invoke(data: Any?) {
    val params = InputParams((data as JSONObject).getString("text"))
    view.textInputListeners.forEach { it(params) }
    view.onTextChanged?.invoke(params)
  }
}
