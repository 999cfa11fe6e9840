// Stand-in for the cross-platform page engine's view helper: gives the provider and the root
// view builder.
package view

interface ViewHelper {
    fun getViewProvider(): ViewProvider

    fun createViewBuilder(context: ComponentContext): ViewBuilder
}
