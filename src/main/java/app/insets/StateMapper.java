/*
 * Stateless Rx function that converts each PermissionResult from the system request into a
 * PermissionEvent.Permission. The event carries the same name and grant flag. One shared INSTANCE
 * serves every PermissionRequestMapper.
 */
package app.insets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import permission.request.PermissionResult;

public final class StateMapper<T, R> implements io.reactivex.functions.Function {
   public static final StateMapper INSTANCE = new StateMapper<>();

   @Override
   public Object apply(Object o) {
      PermissionResult permissionResult = (PermissionResult) o;
      Object applyOneRefs = PatchProxy.applyOneRefs(permissionResult, this, StateMapper.class, "1");
      PermissionUtil.PermissionEvent.Permission permission;
      if (applyOneRefs != PatchProxyResult.class) {
         permission = (PermissionUtil.PermissionEvent.Permission) applyOneRefs;
      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionResult, "it");
         String name = permissionResult.permissionName;
         // A null permission name throws here. Because this runs inside map, the stream ends with
         // that error instead of emitting an event.
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "name");
         boolean granted = permissionResult.granted;
         permission = new PermissionUtil.PermissionEvent.Permission(name, granted);
      }
      return permission;
   }
}
