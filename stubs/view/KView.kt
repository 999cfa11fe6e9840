// Stand-in for the cross-platform page engine's view handle: with no engine runtime here, a
// KView is simply an Android view.
package view

interface KView {
    val nativeView: android.view.View
}
