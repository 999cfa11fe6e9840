// Stand-in for the cross-platform page engine's view builder: builds the view a holder keeps.
package view

interface ViewBuilder {
    fun build(): KView
}
