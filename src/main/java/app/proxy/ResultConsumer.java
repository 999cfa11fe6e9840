/*
 * Stateless success callback for the bind request that discards the response; its shared INSTANCE
 * can serve any subscription.
 */
package app.proxy;

import io.reactivex.functions.Consumer;

import response.Response2;

public final class ResultConsumer implements Consumer<Response2<String>> {
    public static final ResultConsumer INSTANCE = new ResultConsumer();

    @Override
    public final void accept(Response2<String> response2) {
    }
}
