/*
 * Reads and writes PopupConfigPojo as a JSON object with two list fields, bubblePriorityList and
 * dialogConfig. Each is handled by a list adapter built around the Gson adapter for its item type.
 * Reading tolerates a wrong JSON shape, and writing leaves out absent lists.
 */
package com.kwai.framework.ui.popupmanager;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;
import java.util.List;

import popupconfig.PopupConfigPojo;

public final class PopupConfigPojo$TypeAdapter extends TypeAdapter<PopupConfigPojo> {
  public static final TypeToken<PopupConfigPojo> CONFIG_TYPE_TOKEN = TypeToken.get(PopupConfigPojo.class);

  public final TypeAdapter<BubbleConfigItem> bubbleItemAdapter;

  public final TypeAdapter<List<BubbleConfigItem>> bubbleListAdapter;

  public final Gson gson;

  public final TypeAdapter<DialogConfigItem> dialogItemAdapter;

  public final TypeAdapter<List<DialogConfigItem>> dialogListAdapter;

  /**
   * Item adapters come from the given Gson, so any adapters registered there for BubbleConfigItem
   * or DialogConfigItem handle each list element.
   */
  public PopupConfigPojo$TypeAdapter(Gson gson2) {
    this.gson = gson2;
    TypeToken<BubbleConfigItem> bubbleItemType = TypeToken.get(BubbleConfigItem.class);

    TypeToken<DialogConfigItem> dialogItemType = TypeToken.get(DialogConfigItem.class);

    this.bubbleItemAdapter = gson2.getAdapter(bubbleItemType);
    this.bubbleListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(bubbleItemAdapter, new KnownTypeAdapters.ListInstantiator<>());

    this.dialogItemAdapter = gson2.getAdapter(dialogItemType);
    this.dialogListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(dialogItemAdapter, new KnownTypeAdapters.ListInstantiator<>());
  }

  @Override
  public PopupConfigPojo read(JsonReader in) throws IOException {
    // A JSON null yields null. Any other non-object value, such as an array or string, is skipped
    // and also yields null, so a wrongly shaped config does not throw here.
    JsonToken token = in.peek();
    if (JsonToken.NULL == token) {
      in.nextNull();
      return null;
    } else if (JsonToken.BEGIN_OBJECT != token) {
      in.skipValue();
      return null;
    }
    in.beginObject();
    PopupConfigPojo popupConfigPojo = new PopupConfigPojo();
    while (in.hasNext()) {
      String name = in.nextName();
      // Unknown keys are skipped, a missing key leaves its field as the new PopupConfigPojo set
      // it, and a repeated key overwrites the earlier value.
      switch (name) {
          case "dialogConfig": {
            popupConfigPojo.mDialogConfig = dialogListAdapter.read(in);
            break;
          }
          case "bubblePriorityList": {
            popupConfigPojo.mBubbleConfig = bubbleListAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
            break;
          }
      }
    }
    in.endObject();
    return popupConfigPojo;
  }

  @Override
  public void write(JsonWriter out, PopupConfigPojo popupConfigPojo) throws IOException {
    if (popupConfigPojo == null) {
        out.nullValue();
        return;
    }
    out.beginObject();
    // A null list is left out rather than written as null, so reading the output back leaves that
    // field unset.
    if (popupConfigPojo.mBubbleConfig != null) {
        out.name("bubblePriorityList");
        bubbleListAdapter.write(out, popupConfigPojo.mBubbleConfig);
    }
    if (popupConfigPojo.mDialogConfig != null) {
        out.name("dialogConfig");
        dialogListAdapter.write(out, popupConfigPojo.mDialogConfig);
    }
    out.endObject();
  }
}
