/*
 * Renders the first identity of the emitted list into the role icon and prompt views. For an
 * active identity it shows the icon with its normal URL and hides the prompt. For a pending
 * identity it shows both views with the pending-activation URL. Any other identity, or an empty
 * list, hides both views. For the shown cases it loads the icon, reports an IDENTITY_VERIFICATION
 * stat event typed by the identity id, and sets one IdentityClickListener on both views.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import app.insets.ImageViewUtilsKt;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Ref;

import app.evmero.report.EvmeroLogger;

import valmedex.model.UserIdentity;

public final class IdentityObserver<T> implements Observer {

   public final ValmeDexUserInfoComponent component;

   public final ValmeDexUserInfoComponent.UserInfoViewModel viewModel;

   public IdentityObserver(ValmeDexUserInfoComponent component, ValmeDexUserInfoComponent.UserInfoViewModel viewModel) {
      this.component = component;
      this.viewModel = viewModel;
   }

   @Override
   public void onChanged(Object s) {
      if (PatchProxy.applyVoidOneRefs((List) s, this, IdentityObserver.class, "1")) {
         return;
      }
      // Only element 0 is used; later identities in the list are ignored. A null list would throw
      // at isEmpty.
      List identities = (List) s;
      // first identity, or null when the list is empty
      UserIdentity identity = (UserIdentity) (identities.isEmpty() ? null : identities.get(0));
      if (identity != null) {
         ValmeDexUserInfoComponent component = this.component;
         ValmeDexUserInfoComponent.UserInfoViewModel viewModel = this.viewModel;
         Ref.ObjectRef<String> identityIdRef = new Ref.ObjectRef<>();
         identityIdRef.element = identity.getId();
         boolean pending = identity.isPending();
         String iconUrl;
         if (identity.isActivity()) {
            component.userRoleView.setVisibility(View.VISIBLE);
            component.userRolePromptView.setVisibility(View.GONE);
            iconUrl = identity.getIconUrl();
         } else {
            if (!pending) {
               component.userRoleView.setVisibility(View.GONE);
               component.userRolePromptView.setVisibility(View.GONE);
               // Returning here skips loading, logging and listener setup, so listeners set by an
               // earlier update stay on the now-hidden views.
               return;
            }

            component.userRoleView.setVisibility(View.VISIBLE);
            component.userRolePromptView.setVisibility(View.VISIBLE);
            iconUrl = identity.getIconUrlPendingActivation();
         }
         ImageViewUtilsKt.loadImage(component.userRoleView, iconUrl, 200);
         // The event is reported on every emission that shows the icon, so repeated LiveData
         // updates report repeatedly.
         EvmeroLogger.reportStatEvent("IDENTITY_VERIFICATION", Collections.singletonMap("type", identityIdRef.element));

         IdentityClickListener listener = new IdentityClickListener(identity, component, pending, viewModel, identityIdRef);

         component.userRoleView.setOnClickListener(listener);
         component.userRolePromptView.setOnClickListener(listener);
      } else {
         ValmeDexUserInfoComponent component2 = this.component;
         component2.userRoleView.setVisibility(View.GONE);
         component2.userRolePromptView.setVisibility(View.GONE);
      }
   }
}
