/*
 * Pairs a table and one of its columns on each side of a join.
 */
package com.kwai.sdk.eve.internal.featurecenter

data class Join constructor(
    val tableName1: String,
    val columnName1: String,
    val tableName2: String,
    val columnName2: String
)
