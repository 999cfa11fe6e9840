package app.model4;

import java.util.Map;

import qj.c_2;

public class RequestParams {
  @c_2("params")
  public Map<String, ?> params;

  /**
   * Keeps the caller's map reference, so later changes to that map show through here.
   */
  public RequestParams(Map<String, ?> params) {
    this.params = params;
  }
}
