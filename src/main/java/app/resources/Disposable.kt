/*
 * Declares a one-method interface whose dispose takes no arguments and returns nothing.
 */
package app.resources

interface Disposable {
    fun dispose()
}
