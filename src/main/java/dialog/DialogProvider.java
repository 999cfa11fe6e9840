package dialog;

import android.app.Activity;
import android.view.View;

/** Makes the dialog a flow asks the user with: title, description, buttons, then show. */
public interface DialogProvider {
    Builder create(Activity activity);

    interface Builder {
        Builder setTitle(String title);

        Builder setDescription(String desc);

        Builder setPositiveButton(CharSequence text, View.OnClickListener listener);

        Builder setNegativeButton(CharSequence text, View.OnClickListener listener);

        Builder setOnCloseClickListener(View.OnClickListener listener);

        void show();
    }
}
