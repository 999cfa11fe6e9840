package feedplay

/**
 * A child component of a detail feed item that follows the item's alpha and the pager's scroll
 * offset.
 */
interface AlphaAwareComponent {
    fun onAlphaChanged(alpha: Float)

    fun onPageScrollOffset(offset: Float)
}
