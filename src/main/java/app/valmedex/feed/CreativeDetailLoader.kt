/*
 * Queries one creative on the background scheduler and delivers the result on the main thread to a
 * SkitWorkDataConsumer for the view model.
 */
package app.valmedex.feed

import app.valmedex.ValmeDexApiFactory
import schedulers.AppSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class CreativeDetailLoader(
    private val viewModel: SingleItemFeedViewModel,
    private val creativeId: String,
    private val type: String
) {

    fun load() {
        ValmeDexApiFactory.getService()
            .queryCreative(creativeId, type)
            .subscribeOn(AppSchedulers.background())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(ErrorPrinter.INSTANCE)
            .subscribe(SkitWorkDataConsumer<Any>(viewModel), FeedLoadErrorLogger.INSTANCE)
    }
}
