/*
 * Refreshes item and group info from position 0, then notifies listeners, logging both ends.
 */
package app.album.adapter

fun ElveNorAdapter.updateListInfo() {
    logMessage("updateListInfo START")
    refreshItemInfo(true, 0)
    refreshGroupInfo(true, 0)
    notifyListInfoChanged()
    logMessage("updateListInfo FINISH")
}
