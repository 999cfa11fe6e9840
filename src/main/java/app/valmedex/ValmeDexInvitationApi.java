/*
 * Retrofit endpoint that checks an invitation code for a user id. ValmeDexCrossApiFactory builds
 * it on the cross route, and CrossVerifyCallback calls it.
 */
package app.valmedex;

import valmedex.model.InvitationVerifyWrapper;

import io.reactivex.Observable;

import response.Response2;

public interface ValmeDexInvitationApi {

    @retrofit2.http.GET("app/invitation/code/verify_cross")
    Observable<Response2<InvitationVerifyWrapper>> verifyCrossInvitation(
            @retrofit2.http.Query("code") String invitationCode,
            @retrofit2.http.Query("userId") String userId
    );
}
