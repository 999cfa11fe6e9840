/*
 * Handles keyboard actions in the folder name field. For the three listed actions it submits a
 * non-empty typed name to the view model, the same way the create button does. It reports the
 * event as consumed only for those actions, so other actions fall through to the default handling.
 */
package com.velbeno.gifshow.valmedex.assets.folder.item;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

public final class FolderNameEditorActionListener implements TextView.OnEditorActionListener {
  public final RalviRiaOfAddFolderComponent component;

  public final RalviRiaOfAddFolderComponent.ViewModel model;

  // Handles the unspecified (0), search (3) and done (6) IME actions.
  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    Object object = PatchProxy.applyObjectIntObject(FolderNameEditorActionListener.class, "1", this, view, actionId, event);
    // A result other than the sentinel is unboxed and returned as the handled flag, and the normal
    // submit path is skipped.
    if (object != PatchProxyResult.class)
      return ((Boolean)object).booleanValue();
    if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
      CharSequence text = this.component.getNameEditText().getText();
      Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
      // An empty field still consumes the action but submits nothing.
      if (text.length() > 0)
        this.model.submit(this.component.getNameEditText().getText().toString());
    } 
    // Returning true marks the action as consumed. For example, IME_ACTION_NEXT (5) returns false
    // and is left to the system.
    return (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE);
  }

  public FolderNameEditorActionListener(RalviRiaOfAddFolderComponent component, RalviRiaOfAddFolderComponent.ViewModel viewModel) {
    this.component = component;
    this.model = viewModel;
  }
}
