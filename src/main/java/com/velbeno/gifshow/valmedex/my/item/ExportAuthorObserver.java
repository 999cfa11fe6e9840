/*
 * Shows or hides the expert-author entrance view from a Boolean event. When shown, a tap on the
 * entrance goes to an ItemClickListener on the component. The first time for the current user, the
 * observer also opens an invitation dialog whose callback is a LazyModelInvoker on the same
 * component. A KeyValueStore flag, keyed by the user id, records that the dialog was shown so it
 * is not repeated.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.view.ExpertAuthorInvitationDialog;

import java.util.Objects;

import storage.KeyValueStore;

import app.valmedex.mine.ItemClickListener;
import app.valmedex.mine.LazyModelInvoker;

public final class ExportAuthorObserver<T> implements Observer {

   public final ValmeDexUserInfoComponent component;

   public ExportAuthorObserver(ValmeDexUserInfoComponent component) {
      this.component = component;
   }

   @Override
   public void onChanged(Object value) {
      Boolean show = (Boolean) value;
      if (PatchProxy.applyVoidOneRefs(show, this, ExportAuthorObserver.class, "1")) {
         return;
      }
      // Unboxing here means a null event value throws NullPointerException.
      boolean shouldShow = show;

      if (shouldShow) {
         View entranceView = component.exportAuthorEntranceBgView;
         entranceView.setVisibility(View.VISIBLE);
         entranceView = component.exportAuthorEntranceBgView;
         entranceView.setOnClickListener(new ItemClickListener(component));
         // 设置daiilog见过信息
         KeyValueStore store = KeyValueStore.INSTANCE;
         // The key ends with the user id, so user "123" reads "key_expert_author_dialog123"; each
         // account on this store gets its own flag.
         boolean dialogShown = store.getBoolean("key_expert_author_dialog" + QCurrentUser.me().getId(), false);
         if (!dialogShown) {
            FragmentActivity activity = component.getActivity();
            if (activity != null) {
               FragmentManager fragmentManager = activity.getSupportFragmentManager();
               if (fragmentManager != null) {
                  ValmeDexUserInfoComponent host = component;
                  ExpertAuthorInvitationDialog.Companion companion = ExpertAuthorInvitationDialog.Companion;
                  Objects.requireNonNull(companion);
                  // PatchProxy may return a ready dialog; the PatchProxyResult.class sentinel
                  // means nothing was patched, so a new dialog is built.
                  Object patched = PatchProxy.apply(companion, ExpertAuthorInvitationDialog.Companion.class, "1");
                  ExpertAuthorInvitationDialog dialog;
                  if (patched != PatchProxyResult.class) {
                     dialog = (ExpertAuthorInvitationDialog) patched;
                  } else {
                     dialog = new ExpertAuthorInvitationDialog();
                  }
                  dialog.callback = new LazyModelInvoker(host);
                  dialog.show(fragmentManager, "show_well_author");
                  // The flag is written only after show is called. With no activity or fragment
                  // manager it stays false, and the next true event tries again.
                  store.putBoolean("key_expert_author_dialog" + QCurrentUser.me().getId(), Boolean.TRUE);
               }
            }
         }
      } else {
         // A false event only hides the entrance; any click listener set earlier stays attached.
         View entranceView = component.exportAuthorEntranceBgView;
         entranceView.setVisibility(View.GONE);
      }
   }
}
