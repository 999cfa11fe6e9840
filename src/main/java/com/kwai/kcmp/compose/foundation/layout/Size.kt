@file:JvmName("SizeKt")

package com.kwai.kcmp.compose.foundation.layout

import com.kwai.kcmp.compose.ui.Modifier2

/**
 * Sets the node's width and height bounds, in dp. Float.NaN leaves a bound unset.
 */
class SizeElement(
    val minWidth: Float = Float.NaN,
    val minHeight: Float = Float.NaN,
    val maxWidth: Float = Float.NaN,
    val maxHeight: Float = Float.NaN
) : Modifier2.Element {
    override fun equals(other: Any?): Boolean =
        other is SizeElement && minWidth.equals(other.minWidth) && minHeight.equals(other.minHeight) &&
            maxWidth.equals(other.maxWidth) && maxHeight.equals(other.maxHeight)

    override fun hashCode(): Int =
        ((minWidth.hashCode() * 31 + minHeight.hashCode()) * 31 + maxWidth.hashCode()) * 31 + maxHeight.hashCode()
}

/**
 * Makes the node take the given fraction of the space its parent offers along direction.
 */
class FillElement(val direction: Direction, val fraction: Float) : Modifier2.Element {
    override fun equals(other: Any?): Boolean =
        other is FillElement && direction == other.direction && fraction == other.fraction

    override fun hashCode(): Int = direction.hashCode() * 31 + fraction.hashCode()
}

fun Modifier2.width(width: Float): Modifier2 = then(SizeElement(minWidth = width, maxWidth = width))

fun Modifier2.height(height: Float): Modifier2 = then(SizeElement(minHeight = height, maxHeight = height))

fun Modifier2.size(size: Float): Modifier2 = then(SizeElement(size, size, size, size))

fun Modifier2.fillMaxWidth(): Modifier2 = fillMaxWidth(1f)

fun Modifier2.fillMaxWidth(fraction: Float): Modifier2 = then(FillElement(Direction.Horizontal, fraction))

fun Modifier2.fillMaxHeight(): Modifier2 = fillMaxHeight(1f)

fun Modifier2.fillMaxHeight(fraction: Float): Modifier2 = then(FillElement(Direction.Vertical, fraction))

/**
 * Sets the node's width and height, in dp.
 */
fun Modifier2.size(width: Float, height: Float): Modifier2 = then(SizeElement(width, height, width, height))

fun Modifier2.fillMaxSize(): Modifier2 = fillMaxSize(1f)

fun Modifier2.fillMaxSize(fraction: Float): Modifier2 = then(FillElement(Direction.Both, fraction))

/**
 * fillMaxWidth with its fraction left out when bit 1 of mask is set.
 */
@JvmName("fillMaxWidth\$default")
fun fillMaxWidthDefault(modifier: Modifier2, fraction: Float, mask: Int, marker: Any?): Modifier2 =
    modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

/**
 * fillMaxHeight with its fraction left out when bit 1 of mask is set.
 */
@JvmName("fillMaxHeight\$default")
fun fillMaxHeightDefault(modifier: Modifier2, fraction: Float, mask: Int, marker: Any?): Modifier2 =
    modifier.fillMaxHeight(if (mask and 1 != 0) 1f else fraction)

/**
 * fillMaxSize with its fraction left out when bit 1 of mask is set.
 */
@JvmName("fillMaxSize\$default")
fun fillMaxSizeDefault(modifier: Modifier2, fraction: Float, mask: Int, marker: Any?): Modifier2 =
    modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

/**
 * Fills all the space the parent offers, in both directions.
 */
@JvmField
val FillWholeSize: FillElement = FillElement(Direction.Both, 1f)
