/*
 * Describes one table column: its name, SQL type, and index and primary-key flags, both off by
 * default.
 */
package com.kwai.sdk.eve.internal.featurecenter

data class Column constructor(
    val name: String,
    @ColumnDataType var sqlDataType: String,
    val createIndex: Boolean = false,
    val primaryKey: Boolean = false
)
