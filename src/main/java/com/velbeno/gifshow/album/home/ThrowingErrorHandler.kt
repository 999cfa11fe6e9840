/*
 * Error handler that rethrows any Throwable wrapped in a RuntimeException.
 */
package com.velbeno.gifshow.album.home

object ThrowingErrorHandler : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        throw RuntimeException(e)
    }
}
