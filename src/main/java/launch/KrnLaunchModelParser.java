package launch;

import android.net.Uri;

import com.kuaishou.krn.instance.JsFramework;

import krn.memory.KrnLaunchModel;

/**
 * Builds the launch model of a KRN page from its URI, e.g.
 * {@code kds://react?bundleId=B&componentName=C&degradeUrl=...}: bundleId and componentName name the
 * page, a "vue" path opens it with the Vue framework, every query parameter is kept as a launch
 * option, and the link itself as the launch param "url".
 */
public final class KrnLaunchModelParser {
    private KrnLaunchModelParser() {
    }

    /** @throws IllegalStateException when the URI names no bundle or component */
    public static KrnLaunchModel parse(Uri uri) {
        KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
        builder.setBundleId(uri.getQueryParameter("bundleId"));
        builder.setComponentName(uri.getQueryParameter("componentName"));
        builder.addLaunchParam("url", uri.toString());
        builder.setJsFramework(uri.getPathSegments().contains("vue") ? JsFramework.VUE : JsFramework.REACT);
        for (String key : uri.getQueryParameterNames()) {
            builder.putString(key, uri.getQueryParameter(key));
        }
        return builder.build();
    }
}
