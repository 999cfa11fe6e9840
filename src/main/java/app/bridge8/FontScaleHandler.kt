/*
 * Bridge module that answers "scaleFontSize" by reading the first array element as a Float. It
 * converts that value through RenderRegistry.fontLoader.toPx when a loader is set, otherwise keeps
 * it unchanged, and returns it as a String. It returns null for empty or non-array data and passes
 * other methods to the base class.
 */
package app.bridge8

import app.render.bridge.RenderRegistry
import bridgebase.BridgeModule

class FontScaleHandler : BridgeModule() {
    companion object {}

    override fun callMethod(method: String, data: Any?, jsCallback: ((Any?) -> Unit)?): Any? {
        return when (method) {
            "scaleFontSize" -> scaleText(data)
            else -> super.callMethod(method, data, jsCallback)
        }
    }

    fun scaleText(data: Any?): String? {
        val array = data as? Array<*>
        if (array != null && array.isNotEmpty()) {
            val fontSize = array[0] as Float
            return (RenderRegistry.fontLoader?.toPx(fontSize) ?: fontSize).toString()
        }
        return null
    }
}
