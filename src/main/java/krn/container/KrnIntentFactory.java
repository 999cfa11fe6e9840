/*
 * Builds intents that open a React Native component by bundle id and component name.
 * createDeepLinkIntent encodes both into a krn VIEW URI. createKrnActivityIntent builds a
 * KrnLaunchModel and asks KwaiRnActivity for a launch intent. The two routes pass different
 * themeStyle values, 1 and 3, with the same background color, and Companion has nothing but
 * constructors.
 */
package krn.container;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwai.kds.krn.api.page.KwaiRnActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import krn.memory.KrnLaunchModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KrnIntentFactory {
  @NotNull
  public static final Companion Companion = new Companion(null);
  
  @JvmStatic
  @Nullable
  public static final Intent createDeepLinkIntent(@Nullable Context context, @Nullable String bundleId, @Nullable String componentName) {
    Objects.requireNonNull(Companion);
    // A null id is concatenated as the text null. %23 is the percent-encoded #, since a raw #
    // would start the URI fragment and cut bgColor out of the query.
    Uri uri = Uri.parse("valmedex://krn?" + "bundleId=" + bundleId + "&componentName=" + componentName + "&themeStyle=1" + "&bgColor=" + "%23111214");
    return new Intent("android.intent.action.VIEW", uri);
  }
  
  @JvmStatic
  @Nullable
  public static final Intent createKrnActivityIntent(@Nullable Context context, @Nullable String bundleId, @Nullable String componentName) {
    Objects.requireNonNull(Companion);
    // Launch params carry themeStyle 3 and bgColor as strings, and the enableLoading option is set
    // to false before build().
    KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
    builder.setBundleId(bundleId);
    builder.setComponentName(componentName);
    builder.addLaunchParam("themeStyle", "3");
    builder.addLaunchParam("bgColor", "#111214");
    builder.addLaunchOption("enableLoading", false);
    Intrinsics.checkNotNullExpressionValue(builder, "addLaunchOption(...)");
    Map options = new HashMap();
    Iterator iterator = options.keySet().iterator();

    while (iterator.hasNext()) {
       Object next = iterator.next();
       Intrinsics.checkNotNullExpressionValue(next, "next(...)");
       String key = (String)next;
       builder.addLaunchParam(key, (String)options.get(key));
    }

    return KwaiRnActivity.buildLaunchIntent(context, builder.build());
  }
  
  public static final class Companion {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {}
  }
}
