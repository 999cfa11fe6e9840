package app.interceptor;

import mh2.t_2;

public interface ResponseAdapter {

    /**
     * Receives the observable and its call and returns the observable to use in its place.
     */
    t_2<?> adapt(t_2<?> observable, retrofit2.a_2<?> call);

}
