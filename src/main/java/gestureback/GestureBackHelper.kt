package gestureback

/** The shared gesture-back helper of pages that swipe back. */
object GestureBackHelper
