package clipboard

import io.reactivex.functions.Consumer

/**
 * Reports a failed content-mapping request for a link found in the clipboard.
 */
class ClipboardErrorConsumer(private val item: ClipboardUrlParser.SocialUrlResult) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ClipboardUrlParser.instance.reportParseFailure(item.content, throwable.message ?: throwable.toString())
    }
}
