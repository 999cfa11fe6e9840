/*
 * Handles a Retrofit response: when its body and that body's data list are both non-null, the list
 * is written out as Gson JSON and saved as the page config in performance preferences.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageMonitorConfig;

import reactive.ResultConsumer;

import response.PageConfigResponse;

import retrofit2.Response;

import performanceprefs.PerformancePreferences;

import json.JsonSerializer;

public final class PageConfigConsumer<T>
  implements ResultConsumer
{
  public static final PageConfigConsumer INSTANCE = new PageConfigConsumer<>();
  
  @Override
  public void accept(Object result)
  {
    // Both casts are unchecked, so a result that is not a Response, or a body that is not a
    // PageConfigResponse, throws ClassCastException.
    PageConfigResponse body = (PageConfigResponse)((Response)result).body();
    if (body != null)
    {
      List<PageMonitorConfig> data = body.getData();
      if (data != null) {
        PerformancePreferences.savePageConfig(JsonSerializer.gson.toJson(data));
      }
    }
  }
}
