/*
 * Declares a read-only Boolean property that implementers may store or compute.
 */
package app.validation

interface Validator{
    val isEnabled:Boolean
}
