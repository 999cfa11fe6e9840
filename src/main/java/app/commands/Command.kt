/*
 * Declares a one-method interface: implementers supply execute, which takes no arguments and
 * returns nothing.
 */
package app.commands

interface Command {
    fun execute()
}
