/*
 * Declares a calendar read and changed by Field; set and add return an ICalendar, so calls can be
 * chained before getTimeInMillis.
 */
package com.kwai.kcmp.core.module

/**
 * Calendar 中变量可修改，Date 中变量不可修改
 */
interface ICalendar {

    fun get(field: Field): Int

    fun set( field: Field, value: Int): ICalendar

    fun add(field: Field, value: Int): ICalendar

    fun getTimeInMillis(): Long

    enum class Field(val id: Int) {
        YEAR(1),
        MONTH(2),
        DAY_OF_MONTH(5),
        DAY_OF_YEAR(6),
        DAY_OF_WEEK(7),
        HOUR_OF_DAY(11),
        MINUS(12),
        SECOND(13),
        MILLISECOND(14)
    }
}
