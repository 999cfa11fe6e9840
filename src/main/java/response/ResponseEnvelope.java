package response;

import java.util.List;

import listitem.ItemModel;

/**
 * A list response read field by field: its status, cursor, items and whether the user has any
 * work at all.
 */
public interface ResponseEnvelope {
    int getKstatus();

    String getKpcursor();

    List<? extends ItemModel> getKdata();

    boolean getKhasWork();
}
