/*
 * Declares a one-method interface whose perform takes no arguments and returns nothing.
 */
package app.tasks

interface Task {
    fun perform()
}
