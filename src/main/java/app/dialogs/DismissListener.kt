/*
 * Declares a callback interface with one argument-free, result-free onDismiss method.
 */
package app.dialogs

interface DismissListener{
    fun onDismiss()
}
