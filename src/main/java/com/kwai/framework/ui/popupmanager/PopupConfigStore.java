/*
 * Receives popup configuration as a PopupConfigPojo and passes its dialog and bubble lists to
 * PopupConfigManager. It then stores both lists as JSON strings in PopupPreferences under
 * BubbleConfig and DialogConfig. The superclass is given PopupConfigSupplier, whose get returns
 * JsonSerializer.INSTANCE.
 */
package com.kwai.framework.ui.popupmanager;

import android.content.SharedPreferences;

import com.kwai.framework.config.ConfigItem;

import prefs.EditorCompat;

import popupconfig.PopupConfigManager;
import popupconfig.PopupConfigPojo;
import popupconfig.PopupPreferences;

import json.JsonSerializer;

public class PopupConfigStore extends ConfigItem {

  public PopupConfigStore() {
    super(PopupConfigSupplier.INSTANCE);
  }

  @Override
  public void onConfigReceived(Object value) throws Exception {
    PopupConfigPojo newValue = (PopupConfigPojo) value;

    PopupConfigManager.updateDialogConfig("", newValue.mDialogConfig, false);
    PopupConfigManager.updateBubbleConfig("", newValue.mBubbleConfig, false);

    SharedPreferences.Editor editor = PopupPreferences.PREFERENCES.edit();
    editor.putString("BubbleConfig", JsonSerializer.INSTANCE.toJson(newValue.mBubbleConfig));
    editor.putString("DialogConfig", JsonSerializer.INSTANCE.toJson(newValue.mDialogConfig));
    // The write goes through EditorCompat.apply only after the manager has already been updated in
    // memory.
    EditorCompat.apply(editor);
  }
}
