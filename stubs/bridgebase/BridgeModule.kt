// Stand-in for the render engine's bridge module base (no registry serves the engine): a module
// answers the page's method calls by name; a method the module does not know answers null.
package bridgebase

abstract class BridgeModule {
    open fun callMethod(method: String, data: Any?, jsCallback: ((Any?) -> Unit)?): Any? = null
}
