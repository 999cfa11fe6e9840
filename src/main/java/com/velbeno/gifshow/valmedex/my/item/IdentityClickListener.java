/*
 * Handles a tap on the identity icon or its prompt. An active identity opens a
 * SuperCreatorShowDialog with the identity id and the current user's avatar and name. Otherwise, a
 * pending identity passes its id to the view model's identityActivate function. Any other identity
 * does nothing. IdentityObserver builds one instance per identity update and sets it on both
 * views.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.SuperCreatorShowDialog;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

import valmedex.model.UserIdentity;

public final class IdentityClickListener implements View.OnClickListener {
   public final UserIdentity identity;

   public final ValmeDexUserInfoComponent component;

   /**
    * Pending state is captured from isPending when the listener is built and is not read again on
    * tap.
    */
   public final boolean pending;

   public final ValmeDexUserInfoComponent.UserInfoViewModel viewModel;

   public final Ref.ObjectRef<String> identityIdRef;

   public IdentityClickListener(UserIdentity identity, ValmeDexUserInfoComponent component, boolean pending, ValmeDexUserInfoComponent.UserInfoViewModel viewModel, Ref.ObjectRef<String> identityIdRef) {
      this.identity = identity;
      this.component = component;
      this.pending = pending;
      this.viewModel = viewModel;
      this.identityIdRef = identityIdRef;
   }

   @Override
   public final void onClick(View it) {
      if (PatchProxy.applyVoidOneRefs(it, this, IdentityClickListener.class, "1")) {
         return;
      }
      // Activity is checked first, so an identity that is both active and pending opens the dialog
      // rather than activating.
      if (identity.isActivity()) {
         FragmentActivity activity = component.getActivity();
         if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
               UserIdentity shownIdentity = identity;
               QCurrentUser user = QCurrentUser.me();
               // The dialog is tagged with its class name, which is the fragment tag in the
               // manager.
               SuperCreatorShowDialog.Companion.newInstance(shownIdentity.getId(), user.getAvatar(), user.getName(), true).show(fragmentManager, SuperCreatorShowDialog.class.getName());
            }
         }
      } else if (pending) {
         // The view model used here is fetched from the component's current model.
         ValmeDexUserInfoComponent.UserInfoViewModel viewModel = (ValmeDexUserInfoComponent.UserInfoViewModel) component.getModel();
         Objects.requireNonNull(viewModel);
         String id = identity.getId();
         // A patch on the view model's method "6" can take over activation, in which case
         // identityActivate is not invoked.
         if (PatchProxy.applyVoidOneRefs(id, viewModel, ValmeDexUserInfoComponent.UserInfoViewModel.class, "6")) {
            return;
         }
         viewModel.identityActivate.invoke(id);
      }
   }
}
