/*
 * Transforms the Observable produced for a Retrofit call, given that call.
 */
package app.interceptor;

import io.reactivex.Observable;

public interface ResponseAdapter {

    Observable<?> adapt(Observable<?> observable, retrofit2.Call<?> call);

}
