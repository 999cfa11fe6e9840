// Stand-in for the share lib's item binder, which no registry serves: gives the layout of each
// cell type and fills a section's header and its cells.
package binder;

import android.view.View;

import panel.ShareGroup;
import panel.ShareItem;
import sharemodel.ShareModels;

public interface ItemBinder {
    int getLayoutId(int type);

    void bindHeader(ShareGroup group, View view, int type, int position, ShareModels.HeaderContext context);

    void bindItem(ShareItem item, View view, int type, int position, int sectionPosition,
            ShareModels.ItemContext context);
}
