// Stand-in for the cross-platform page engine's view provider, handed to unit view factories.
package view

interface ViewProvider {
    val context: ComponentContext
}
