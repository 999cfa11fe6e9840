package com.kwai.sdk.eve.internal.featurecenter

/**
 * Marks a String that holds a column's SQL data type.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class ColumnDataType
