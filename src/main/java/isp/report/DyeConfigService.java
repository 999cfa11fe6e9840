/*
 * Fetches the image URL properties for a config version with a form-encoded POST to dye/config.
 */
package isp.report;

import dye.ImageUrlProperties;

import retrofit2.http.POST;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import rpc.annotation.ActivityTagIcon;

public interface DyeConfigService {
    @retrofit2.http.FormUrlEncoded
    @POST("dye/config")
    @ActivityTagIcon
    @NotNull
    Observable<ImageUrlProperties> fetchDyeConfig(@retrofit2.http.Field("version") long version);
}
