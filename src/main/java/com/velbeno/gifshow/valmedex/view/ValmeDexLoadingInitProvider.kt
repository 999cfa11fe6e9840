/*
 * Uses a ContentProvider only as a startup hook. The system creates providers while the app
 * process starts, so onCreate submits the loading init task to TaskExecutor. The data methods
 * serve nothing.
 */
package com.velbeno.gifshow.valmedex.view

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import executor.TaskExecutor
import loading.LoadingInitTask

class ValmeDexLoadingInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        TaskExecutor.execute(LoadingInitTask.INSTANCE)
        // Returning true reports the provider as loaded.
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // No data is stored, so inserts return no URI and the update and delete counts are zero.
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }
}
