package network;

import io.reactivex.functions.Function;

import response.Response2;

/**
 * Maps a server response to its body.
 */
public class ResponseMapper<T> implements Function<Response2<T>, T> {
    @Override
    public T apply(Response2<T> response) {
        return response.body();
    }
}
