/*
 * List entry model that also carries the fragment shown for the entry.
 */
package list.item;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class FragmentListItemModel extends ListItemModel {

    @NotNull
    public BaseFragment fragment;
}
