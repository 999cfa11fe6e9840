package app.lookup;

import retrofit2.http.GET;

import io.reactivex.Observable;

import response.Response2;

/**
 * Service interface for the user lookup request.
 */
public interface UserLookupService {
    /**
     * The query string is fixed, so every call asks for userId 1.
     */
    @GET("look?userId=1")
    Observable<Response2<String>> queryLookup();
}
