/*
 * Checks whether the running app version in AppContextHolder.VERSION is at least a given minimum.
 * Both strings are split on "." into lists of integers and compared part by part from the left,
 * and the first part that differs decides. The shorter list counts as padded with zeros, and equal
 * versions meet the minimum.
 */
package app.insets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.context.AppContextHolder;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexVersionComparasionUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexVersionComparasionUtil.kt\ncom/velbeno/gifshow/valmedex/common/util/ValmeDexVersionComparisonUtil\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,27:1\n1557#2:28\n1628#2,3:29\n1557#2:32\n1628#2,3:33\n1#3:36\n*S KotlinDebug\n*F\n+ 1 ValmeDexVersionComparasionUtil.kt\ncom/velbeno/gifshow/valmedex/common/util/ValmeDexVersionComparisonUtil\n*L\n11#1:28\n11#1:29,3\n12#1:32\n12#1:33,3\n*E\n")
public final class VersionComparisonUtil {

   @NotNull
   public static final VersionComparisonUtil INSTANCE = new VersionComparisonUtil();

   /**
    * Every dot-separated part of both strings must be a decimal integer: "1.2.beta" or "1..2"
    * makes Integer.parseInt throw NumberFormatException, which is not caught here.
    */
   public final boolean isVersionAtLeast(@NotNull String minAppVersion) {
       Object proxyResult = PatchProxy.applyOneRefs(minAppVersion, this, VersionComparisonUtil.class, "2");
       if (proxyResult != PatchProxyResult.class) {
           return ((Boolean)proxyResult).booleanValue();
       } else {
           String appVersion = AppContextHolder.VERSION;
           // A limit of 0 keeps every part, including empty ones between adjacent dots, and each
           // part is then parsed.
           Iterable parts = (Iterable)kotlin.text.StringsKt.split(appVersion, new String[]{"."}, false, 0);
           Collection numbers = (Collection)(new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10)));
           Iterator iterator = parts.iterator();

           String part;
           while(iterator.hasNext()) {
               part = (String)iterator.next();
               numbers.add(Integer.parseInt(part));
           }

           List currentVersionParts = (List)numbers;
           parts = (Iterable)kotlin.text.StringsKt.split(minAppVersion, new String[]{"."}, false, 0);
           numbers = (Collection)(new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10)));
           iterator = parts.iterator();

           while(iterator.hasNext()) {
               part = (String)iterator.next();
               numbers.add(Integer.parseInt(part));
           }

           List minVersionParts = (List)numbers;
           // Example: current "12.3" against minimum "12.3.1" gives maxLength 3; 12 equals 12, 3
           // equals 3, then the padded 0 is below 1, so the result is false.
           int maxLength = Math.max(currentVersionParts.size(), minVersionParts.size());

           // Missing parts count as 0
           for(int i = 0; i < maxLength; ++i) {
               // An index past the end of the current list reads as 0.
               boolean inRange = i >= 0 && i < currentVersionParts.size();
               Number value;
               if (inRange) {
                   value = (Number)currentVersionParts.get(i);
               } else {
                   value = (Number)0;
               }

               int currentPart = value.intValue();
               inRange = i >= 0 && i < minVersionParts.size();
               if (inRange) {
                   value = (Number)minVersionParts.get(i);
               } else {
                   value = (Number)0;
               }

               int minPart = value.intValue();
               // Parts compare as numbers, not text: "12.10" against "12.9" returns true because
               // 10 > 9.
               if (currentPart > minPart) {
                  return true;
               }

               if (currentPart < minPart) {
                  return false;
               }
           }

           // Reached only when every part is equal, as for "12.3" against "12.3.0", which returns
           // true.
           return true;
       }
   }
}
