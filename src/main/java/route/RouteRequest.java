package route;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to open the page a URL names, routed by KrouterDispatcher. It carries the context
 * to start from, intent flags, extras for the target, page animations and fields the handlers
 * share (such as the completion listener).
 */
public class RouteRequest {
    private final Context context;
    private final Uri uri;
    private final Map<String, Object> fields = new HashMap<>();
    private final Bundle params = new Bundle();
    private final Map<String, Integer> animations = new HashMap<>();
    private int flags;

    public RouteRequest(Context context, String url) {
        this(context, url == null ? Uri.EMPTY : Uri.parse(url));
    }

    public RouteRequest(Context context, Uri uri) {
        this.context = context;
        this.uri = uri == null ? Uri.EMPTY : uri;
    }

    public static RouteRequest create(Context context, String url) {
        return new RouteRequest(context, url);
    }

    public static RouteRequest fromUri(Context context, String url) {
        return new RouteRequest(context, url);
    }

    public static RouteRequest buildRequest(Context context, String url) {
        return new RouteRequest(context, url);
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return uri.toString();
    }

    public RouteRequest putField(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public Object getField(String key) {
        return fields.get(key);
    }

    /** An extra for the page that handles the request. */
    public RouteRequest putParam(String key, Object value) {
        if (value instanceof Boolean) {
            params.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            params.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            params.putLong(key, (Long) value);
        } else if (value != null) {
            params.putString(key, value.toString());
        }
        return this;
    }

    public Bundle getParams() {
        return params;
    }

    public RouteRequest addFlags(int intentFlags) {
        flags |= intentFlags;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    /** The animation resource for a page transition, e.g. "start_enter_page_animation". */
    public RouteRequest putAnimation(String key, int animRes) {
        animations.put(key, animRes);
        return this;
    }

    public Map<String, Integer> getAnimations() {
        return animations;
    }
}
