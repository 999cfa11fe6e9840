package config.api;

import java.util.Map;

import apiresponse.ApiResponse;

import http.Endpoint;
import http.Headers;
import http.ParamMap;

import json.ClockResponse;

import jvmtypes.SuppressWildcards;

import kotlin.Metadata;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface ConfigApi {
  /**
   * The map's entries become the request parameters, and the header declares a UTF-8 form-encoded
   * body. The result arrives through an Observable.
   */
  @SuppressWildcards
  @Endpoint("/rest/zt/appsupport/configs")
  @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
  @NotNull Observable<ApiResponse<ClockResponse>> fetchConfigs(
          @ParamMap @NotNull Map<String, Object> map);
}
