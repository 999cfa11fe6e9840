/*
 * Opens an RN page in the current activity from a string of ampersand-separated key=value pairs.
 * The pairs are decoded into a map. bundleId and componentName are taken out of it to build the
 * launch model, and the remaining pairs are passed along as extra parameters. Nothing happens when
 * there is no current activity.
 */
package app.route;

import android.app.Activity;

import kotlin.collections.MapsKt;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hostservices.UrlRouter;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.bramevio.KwaiRnLauncher;

import krn.memory.KrnLaunchModel;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/** 跳转RN页面 */
@SourceDebugExtension("SMAP\nRNPageNavigatorDelegator.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RNPageNavigatorDelegator.kt\ncom/velbeno/gifshow/valmedex/kcmpslidesetting/bridge/RNPageNavigatorDelegator\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,31:1\n1611#2,9:32\n1863#2:41\n1864#2:43\n1620#2:44\n1#3:42\n*S KotlinDebug\n*F\n+ 1 RNPageNavigatorDelegator.kt\ncom/velbeno/gifshow/valmedex/kcmpslidesetting/bridge/RNPageNavigatorDelegator\n*L\n14#1:32,9\n14#1:41\n14#1:43\n14#1:44\n14#1:42\n*E\n")
public final class RnPageNavigator implements UrlRouter {
  @Override
  public void open(@NotNull String url) {
    try {
      // When this PatchProxy call returns true, the method returns without launching anything.
      if (PatchProxy.applyVoidOneRefs(url, this, RnPageNavigator.class, "2")) {
        return;
      }
      Intrinsics.checkNotNullParameter(url, "url");
      Activity topActivity = ActivityContext.getInstance().getCurrentActivity();
      if (topActivity != null) {
        // Any result other than PatchProxyResult.class is used directly as the parameter map,
        // skipping the parsing below.
        Object applyOneRefs = PatchProxy.applyOneRefs(url, this, RnPageNavigator.class, "1");
        Map params;
        if (applyOneRefs != PatchProxyResult.class) {
          params = (Map) applyOneRefs;
        } else if (url.length() == 0) {
          params = new HashMap();
        } else {
          // 解析 key=value&key=value 形式的参数
          List<String> split = StringsKt.split(url, new String[]{"&"}, false, 0);
          ArrayList arrayList = new ArrayList();
          for (String str2 : split) {
            Pair pair = null;
            // Limit 2 keeps any further '=' inside the value. Both halves are URL-decoded as
            // UTF-8, and a piece with no '=' maps to an empty value. Example:
            // "bundleId=b&componentName=c&q=a%3Db=1" gives bundleId b, componentName c and q
            // "a=b=1".
            List<String> split2 = StringsKt.split(str2, new String[]{"="}, false, 2);
            if (!split2.isEmpty()) {
              pair = TuplesKt.to(URLDecoder.decode(split2.get(0), "UTF-8"), split2.size() > 1 ? URLDecoder.decode(split2.get(1), "UTF-8") : "");
            }
            if (pair != null) {
              arrayList.add(pair);
            }
          }
          // Pairs are put in order, so for a repeated key the last value wins.
          params = MapsKt.toMap(arrayList, new HashMap());
        }
        if (!PatchProxy.applyVoidTwoRefs(topActivity, params, null, KwaiRnLauncher.class, "2")) {
          KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
          // remove takes the two launch keys out of params so they are not passed again as extra
          // parameters; an absent key gives null.
          builder.setBundleId((String) params.remove("bundleId"));
          builder.setComponentName((String) params.remove("componentName"));
          KwaiRnLauncher.addParams(builder, new HashMap(params));
          KwaiRnActivity.launch(topActivity, builder.build());
        }
      }
    } catch (Throwable thrown) {
      // Any failure, including the checked exception URLDecoder.decode declares, is rethrown
      // unchanged rather than wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // 不声明地重新抛出受检异常
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
