// Stands in for the request of the maker's router library (com.kwai.platform.krouter), which no
// registry serves: the URI to open and the context it is opened from.
package com.kwai.platform.krouter;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

public class RouteRequest {
    private final Context context;
    private final Uri uri;

    public RouteRequest(@NonNull Context context, @NonNull String url) {
        this.context = context;
        this.uri = Uri.parse(url);
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }
}
