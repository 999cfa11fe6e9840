package authapi;

import com.velbeno.retrofit.RouteCall;

import apifactory.ServiceCreator;

/**
 * The biometric verification API's client: the retrofit service of the verification server on the
 * route config the caller hands in (the face-recognition listener's client).
 */
public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    public static ApiClient instance() {
        return INSTANCE;
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public BiometricService service(RouteCall config) {
        return ServiceCreator.create(config, BiometricService.class);
    }

    public BiometricService withApi(RouteCall config) {
        return service(config);
    }
}
