package commentdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.kwai.kling.R;

/**
 * The comment panel's option dialog: one action (delete for one's own comment, report for
 * another's; the caller sets its word and colour) and cancel. The action runs confirmListener.
 */
public final class CommentOptionDialog extends AppCompatDialog {
    public TextView actionButton;
    public TextView cancelButton;
    public View.OnClickListener confirmListener;

    public CommentOptionDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.comment_option_dialog);
        this.actionButton = findViewById(R.id.comment_option_action);
        this.cancelButton = findViewById(R.id.comment_option_cancel);
        // a sheet along the bottom of the page
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
