/*
 * Declares Retrofit calls for bundle data. fetchBundles posts each map entry as one form-encoded
 * field to the bundles endpoint and streams the wrapped reply. updateBundles sends a
 * PlatformUpdateResponse and yields a Single.
 */
package api.bundle;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.Metadata;

import kxb.bundle.config.PlatformUpdateResponse;
import kxb.bundle.config.ResponseWrapper;

import io.reactivex.Single;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface BundleApi {
    @NotNull
    Single<ResponseWrapper> updateBundles(@NotNull PlatformUpdateResponse body);

    @FormUrlEncoded
    @POST("/rest/zt/appsupport/bundles")
    @NotNull
    Observable<ResponseWrapper> fetchBundles(@FieldMap @NotNull Map<String, String> map);
}
