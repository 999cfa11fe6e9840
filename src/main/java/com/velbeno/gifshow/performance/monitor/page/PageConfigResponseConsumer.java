/*
 * Saves the page config list from a fetched response. The Retrofit body is taken as a
 * PageConfigResponse, and its data is serialized with Gson and passed to
 * PerformancePreferences.savePageConfig. A null body or null data saves nothing, so the earlier
 * saved config stays.
 */
package com.velbeno.gifshow.performance.monitor.page;

import io.reactivex.functions.Consumer;

import java.util.List;

import json.JsonSerializer;

import pageconfig.PageConfig;

import pageresponse.PageConfigResponse;

import performanceprefs.PerformancePreferences;

import retrofit2.Response;

public final class PageConfigResponseConsumer<T> implements Consumer {
    public static final PageConfigResponseConsumer INSTANCE = new PageConfigResponseConsumer<>();

    @Override
    public void accept(Object obj) {
        List<PageConfig> data;
        PageConfigResponse response = (PageConfigResponse) ((Response) obj).body();
        if (response != null && (data = response.getData()) != null) {
            PerformancePreferences.savePageConfig(JsonSerializer.GSON.toJson(data));
        }
    }
}
