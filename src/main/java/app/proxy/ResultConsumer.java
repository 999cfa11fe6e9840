package app.proxy;

import ph2.g_2;

import response.Response2;

public final class ResultConsumer implements g_2<Response2<String>> {
    public static final ResultConsumer INSTANCE = new ResultConsumer();

    @Override
    public final void accept(Response2<String> response2) {
    }
}
