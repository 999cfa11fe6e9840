@file:JvmName("PaddingKt")

package com.kwai.kcmp.compose.foundation.layout

import com.kwai.kcmp.compose.ui.Modifier2

/**
 * Space added around the node's content, in dp. start and end follow the layout direction.
 */
class PaddingElement(
    val start: Float,
    val top: Float,
    val end: Float,
    val bottom: Float
) : Modifier2.Element {
    override fun equals(other: Any?): Boolean =
        other is PaddingElement && start == other.start && top == other.top && end == other.end &&
            bottom == other.bottom

    override fun hashCode(): Int = ((start.hashCode() * 31 + top.hashCode()) * 31 + end.hashCode()) * 31 + bottom.hashCode()
}

fun Modifier2.padding(all: Float): Modifier2 = then(PaddingElement(all, all, all, all))

fun Modifier2.padding(horizontal: Float, vertical: Float): Modifier2 =
    then(PaddingElement(horizontal, vertical, horizontal, vertical))

fun Modifier2.padding(start: Float, top: Float, end: Float, bottom: Float): Modifier2 =
    then(PaddingElement(start, top, end, bottom))

/**
 * padding(start, top, end, bottom) with the sides whose bit is set in mask (1 start, 2 top, 4 end,
 * 8 bottom) left out, as 0.
 */
@JvmName("padding\$default")
fun paddingDefault(
    modifier: Modifier2,
    start: Float,
    top: Float,
    end: Float,
    bottom: Float,
    mask: Int,
    marker: Any?
): Modifier2 = modifier.padding(
    if (mask and 1 != 0) 0f else start,
    if (mask and 2 != 0) 0f else top,
    if (mask and 4 != 0) 0f else end,
    if (mask and 8 != 0) 0f else bottom
)

/**
 * padding(horizontal, vertical) with the values whose bit is set in mask (1 horizontal,
 * 2 vertical) left out, as 0.
 */
fun paddingSymmetricDefault(modifier: Modifier2, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier2 =
    modifier.padding(if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)
