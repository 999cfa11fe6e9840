package network;

import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.functions.Function;

import response.Response2;

/**
 * Maps a server response to its body; a response whose result is not 1 (success) is the server's
 * error and goes on as a KwaiException with the server's code and message.
 */
public class ResponseMapper<T> implements Function<Response2<T>, T> {
    @Override
    public T apply(Response2<T> response) throws KwaiException {
        if (response.result != 1) {
            throw new KwaiException(response, response.result, response.errorMessage);
        }
        return response.body();
    }
}
