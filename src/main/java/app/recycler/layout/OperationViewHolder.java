/*
 * Row holder for one operation: it finds the title and icon views once, and keeps the panel text
 * style, panel controller and both listeners that the click and touch listeners read later.
 */
package app.recycler.layout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kwai.kling.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import share.listener.ExtraOptions;
import share.panel.PanelConfig;

public final class OperationViewHolder extends RecyclerView.ViewHolder {
    public String cachedText;
    public final PanelConfig.Element panelTextStyle;
    public final Dismissable panelController;
    public final ExtraOptions listener;
    public final OperationCallback callback;
    public final TextView text;
    public final SimpleDraweeView image;

    public OperationViewHolder(@NotNull View v, @Nullable PanelConfig.Element panelTextStyle, @NotNull Dismissable uiController,
            @Nullable ExtraOptions listener, @Nullable OperationCallback callback) {
        super(v);
        this.panelTextStyle = panelTextStyle;
        this.panelController = uiController;
        this.listener = listener;
        this.callback = callback;
        // Custom layouts from getOperationLayoutRes need views with the ids title and image, since
        // the adapter uses both without null checks.
        this.text = (TextView) itemView.findViewById(R.id.title);
        this.image = (SimpleDraweeView) itemView.findViewById(R.id.image);
    }
}
