/*
 * Declares two queries keyed by an Int index: a typed lookup and a count.
 */
package app.registry

interface Registry {
    /**
     * The caller picks T at each call, and nothing here ties T to the index.
     */
    fun <T> lookup(index: Int): T
    fun count(index: Int): Int
}
