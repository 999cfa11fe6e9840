/*
 * Wraps a string-keyed map that Gson writes under the JSON key "params"; the constructor keeps the
 * reference it is given.
 */
package app.model4;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class RequestParams {
  @SerializedName("params")
  public Map<String, ?> params;

  public RequestParams(Map<String, ?> params) {
    this.params = params;
  }
}
