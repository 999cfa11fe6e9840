/*
 * Binds one folder row and turns its taps into ActionDispatcher actions. bindItem fills the views
 * found in setupViews and sets the click and long-click listeners. The long-press menu's item ids
 * (1 rename, 2 pin or unpin, 3 delete) are what its click listener branches on.
 */
package folderitem;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.valmedex.action.ActionDispatcher;
import app.valmedex.assets.FolderInfo;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import org.jetbrains.annotations.NotNull;

import listitem.ItemModel;

/**
 * One folder in the folder list: its name and work count. A tap opens the folder; a long press
 * offers rename, pin (unpin for a pinned folder: the handler toggles it) and delete. Each choice
 * goes to the page as an ActionDispatcher action.
 */
public final class FolderCardComponent extends ValmeDexRecycleItemComponent {
    @NotNull
    public final ActionDispatcher dispatcher;
    public TextView nameView;
    public TextView countView;

    public FolderCardComponent(@NotNull ActionDispatcher dispatcher) {
        // Each component gets a new, empty item view model.
        super(new ValmeDexRecycleItemViewModel());
        this.dispatcher = dispatcher;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.folder_card_component;
    }

    @Override
    public void setupViews() {
        // bindItem writes to both views, so they must be found before any bind.
        nameView = (TextView) findViewById(R.id.valmedex_folder_card_name);
        countView = (TextView) findViewById(R.id.valmedex_folder_card_count);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
    }

    @Override
    public void bindItem(@NotNull ItemModel data, int position) {
        // The bound data must be a FolderInfo; any other ItemModel fails this cast.
        FolderInfo folder = (FolderInfo) data;
        nameView.setText(folder.getFolderName());
        countView.setText(String.valueOf(folder.getCreativeCount()));
        View root = getRootView();
        // Listeners are set again on every bind, so a recycled row acts on the folder and position
        // it holds now.
        root.setOnClickListener(v -> dispatcher.dispatchIntent(new ActionDispatcher.Action.OpenAction(v, folder)));
        root.setOnLongClickListener(v -> {
            PopupMenu menu = new PopupMenu(v.getContext(), v);
            menu.getMenu().add(0, 1, 0, R.string.valmedex_assets_folder_rename);
            // Only the title depends on the pin state (unpin shown for a pinned folder); both
            // titles send the same PinAction.
            menu.getMenu().add(0, 2, 1, folder.getPin() ? R.string.valmedex_assets_folder_unpin : R.string.valmedex_assets_folder_pin);
            menu.getMenu().add(0, 3, 2, R.string.valmedex_delete);
            menu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == 1) {
                    dispatcher.dispatchIntent(new ActionDispatcher.Action.RenameAction(folder, position));
                } else if (item.getItemId() == 2) {
                    dispatcher.dispatchIntent(new ActionDispatcher.Action.PinAction(folder));
                } else {
                    Activity activity = getActivity();
                    // Without an activity, delete sends nothing.
                    if (activity != null) {
                        dispatcher.dispatchIntent(new ActionDispatcher.Action.DeleteAction(activity, folder, position));
                    }
                }
                return true;
            });
            menu.show();
            // Returning true consumes the long press, so the click listener does not also open the
            // folder.
            return true;
        });
    }
}
