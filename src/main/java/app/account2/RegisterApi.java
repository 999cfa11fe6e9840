package app.account2;

import java.util.Map;

import kl2.d_2;
import kl2.e_2;
import kl2.o_2;

import accountmodel.LoginResponse;

import mh2.t_2;

import response.Response2;

/**
 * Registration endpoint, created by RegisterApiFactory on the same VALMEDEX_ACCOUNT route as
 * AccountApi.
 */
public interface RegisterApi {
    @e_2
    @o_2("/rest/kling/user/register/mobileV2")
    t_2<Response2<LoginResponse>> registerByMobile(@d_2 Map<String, String> params);
}
