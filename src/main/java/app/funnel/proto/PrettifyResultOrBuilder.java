/*
 * Read access to a list of prettify items, a render time as String or bytes, and an optional
 * restore message checked through hasRestore.
 */
package app.funnel.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.kuaishou.protobuf.photo.funnel.PrettifyItem;
import com.kuaishou.protobuf.photo.funnel.PrettifyRestore;

import java.util.List;

public interface PrettifyResultOrBuilder extends MessageLiteOrBuilder {
    PrettifyItem getItem(int i);

    int getItemCount();

    List<PrettifyItem> getItemList();

    String getRenderTime();

    ByteString getRenderTimeBytes();

    PrettifyRestore getRestore();

    boolean hasRestore();
}
