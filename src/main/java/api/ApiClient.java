package api;

import androidx.annotation.Nullable;

import java.util.Map;

import commonparams.ConfigRepository;

/**
 * The API client's settings that a request made outside retrofit (the update stream) takes: the
 * app's common parameters, and the request signer of its config.
 */
public final class ApiClient {
    public static final ApiClient instance = new ApiClient();

    private final Config config = new Config();

    private ApiClient() {
    }

    /** The common params every API request carries: app version, system, model and language. */
    public Map<String, String> getCommonParams() {
        return ConfigRepository.INSTANCE.getInstance().getAll();
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        /**
         * The request signer; the app's signer (app.deviceinfo.CommonParamsImpl) is out of the
         * build, so none signs these requests.
         */
        @Nullable
        public Object getSigner() {
            return null;
        }
    }
}
