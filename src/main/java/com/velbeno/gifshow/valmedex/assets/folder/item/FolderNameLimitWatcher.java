/*
 * Only onTextChanged does any work, and the other two callbacks are empty. On each edit it sets
 * the confirm button's enabled state and opacity from the current text, then applies the length
 * cap. The counter is written from the field after any trim, so the count and the field stay in
 * step.
 */
package com.velbeno.gifshow.valmedex.assets.folder.item;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

// Keeps the folder name at most 20 characters long and updates the counter.
public final class FolderNameLimitWatcher implements TextWatcher {
  public final RalviRiaOfAddFolderComponent component;

  @Override
  public void afterTextChanged(Editable s) {}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (PatchProxy.isSupport(FolderNameLimitWatcher.class) && PatchProxy.applyVoidFourRefs(s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count), this, FolderNameLimitWatcher.class, "1"))
      return;
    Intrinsics.checkNotNullParameter(s, "s");
    // The button is enabled only for non-empty text and drawn at half opacity when the text is
    // empty.
    this.component.getConfirmButton().setEnabled(s.length() > 0);
    this.component.getConfirmButton().setAlpha(s.length() == 0 ? 0.5F : 1.0F);
    // Calling setText here triggers onTextChanged again with the trimmed text, and that second
    // call skips this branch. For example, pasting 25 characters keeps the first 20, and the
    // counter reads 20/20.
    if (s.length() > 20) {
      this.component.getNameEditText().setText(s.subSequence(0, 20));
      // setText moves the cursor, so it is placed after the last kept character.
      this.component.getNameEditText().setSelection(this.component.getNameEditText().getText().length());
    } 
    TextView textView = this.component.getCountTextView();
    StringBuilder stringBuilder = new StringBuilder();
    // The length is read from the field rather than from s, so the count reflects the trim above.
    stringBuilder.append(this.component.getNameEditText().getText().length());
    stringBuilder.append("/20");
    textView.setText(stringBuilder.toString());
  }

  public FolderNameLimitWatcher(RalviRiaOfAddFolderComponent component) {
    this.component = component;
  }
}
