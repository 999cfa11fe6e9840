// Stand-in for the cross-platform page engine's component context: it carries the Android context.
package view

interface ComponentContext {
    val androidContext: android.content.Context
}
