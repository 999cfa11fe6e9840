// Stand-in for the cross-platform page engine's base context (the root context handed to the unit
// manager).
package view

interface BaseContext : ComponentContext
