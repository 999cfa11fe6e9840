/*
 * Rx mapping step in the permission flow. It turns the Integer answer from the rationale dialog
 * into an observable of PermissionEvents. A 0 answer becomes a single DialogClose. Any other
 * answer starts PermissionRequester for the stored activity and permission array, and StateMapper
 * converts each result into a Permission event.
 */
package app.insets;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.PermissionRequester;

public final class PermissionRequestMapper<T, R> implements io.reactivex.functions.Function {
   public final Activity activity;
   public final String[] permissions;

   public PermissionRequestMapper(Activity activity, String[] permissions) {
      this.activity = activity;
      this.permissions = permissions;
   }

   // A dialog choice of 0 closes the flow; anything else goes on to the system permission request.
   @Override
   public Object apply(Object o) {
      // The cast assumes that the upstream emits Integer values, which is what the rationale
      // dialog's positive callback sends.
      Integer num = (Integer) o;
      Object applyOneRefs = PatchProxy.applyOneRefs(num, this, PermissionRequestMapper.class, "1");
      io.reactivex.ObservableSource source;
      if (applyOneRefs != PatchProxyResult.class) {
         source = (io.reactivex.ObservableSource) applyOneRefs;
      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(num, "it");
         if (num.intValue() == 0) {
            // Observable.just emits this one event and then completes. Downstream therefore sees
            // the closure and no permission results.
            source = io.reactivex.Observable.just(PermissionUtil.PermissionEvent.DialogClose.INSTANCE);
         } else {
            Activity activity = this.activity;
            String[] permissions = this.permissions;
            // Every confirmation starts a fresh system request.
            source = PermissionRequester.requestPermissions(activity, permissions)
                  .map(StateMapper.INSTANCE);
         }
      }
      return source;
   }
}
