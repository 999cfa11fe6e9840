/*
 * Appends each list in merge to the list under the same key in result, creating empty lists for
 * missing keys.
 */
package app.util8

object ListMapMerger {
    fun <K, T> mergeLists(result: MutableMap<K, MutableList<T>>, merge: Map<K, List<T>>) {
        for (key in merge.keys) {
            if (result[key] == null) {
                result[key] = mutableListOf()
            }
            (result[key] as MutableList<T>).addAll(merge[key] as List<T>)
        }
    }
}
