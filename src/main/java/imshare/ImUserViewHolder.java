package imshare;

import android.view.View;
import android.widget.TextView;

import com.kwai.valmedex.R;

/**
 * The views of a user row of the IM share panel: name, subtitle (and the area around it), follow
 * and send buttons, the multi-select check box and the divider under the row.
 */
public final class ImUserViewHolder {
    public final View itemView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View subtitleArea;
    public final TextView followButton;
    public final View sendButton;
    public final View checkBox;
    public final View divider;

    public ImUserViewHolder(View itemView) {
        this.itemView = itemView;
        this.titleView = itemView.findViewById(R.id.title);
        this.subtitleView = itemView.findViewById(R.id.subtitle);
        this.subtitleArea = itemView.findViewById(R.id.subtitle_area);
        this.followButton = itemView.findViewById(R.id.follow_button);
        this.sendButton = itemView.findViewById(R.id.send_button);
        this.checkBox = itemView.findViewById(R.id.checkbox);
        this.divider = itemView.findViewById(R.id.divider);
    }

    /** Takes back what a binding set on the subtitle: text, icon, tap and its own visibility. */
    public void resetSubtitle() {
        subtitleView.setText("");
        subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        subtitleView.setMaxLines(1);
        subtitleArea.setOnClickListener(null);
        subtitleArea.setClickable(false);
    }
}
