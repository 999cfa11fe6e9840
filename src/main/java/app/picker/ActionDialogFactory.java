/*
 * Supplies a DialogProvider whose builders never display a dialog. Each create call returns a
 * fresh builder that keeps only the positive button's listener, while title, description, negative
 * button and close listener are accepted and dropped. Calling show() then acts as if the positive
 * button were pressed at once, passing a null view.
 */
package app.picker;

import android.app.Activity;
import android.view.View;

import dialog.DialogProvider;

public class ActionDialogFactory implements DialogProvider {
    @Override
    public DialogProvider.Builder create(Activity activity) {

        return new DialogProvider.Builder() {
            public View.OnClickListener clickListener;

            // Nothing is shown: the positive button's listener is invoked right away.
            @Override
            public void show() {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(null);
                }

            }

            @Override
            public DialogProvider.Builder setPositiveButton(CharSequence sequence, View.OnClickListener onClickListener) {
                // Only the last listener set is kept; if none was set, show() does nothing.
                clickListener = onClickListener;
                return this;
            }

            @Override
            public DialogProvider.Builder setTitle(String title) {
                return this;
            }

            @Override
            public DialogProvider.Builder setNegativeButton(CharSequence title, View.OnClickListener listener) {
                return this;
            }

            @Override
            public DialogProvider.Builder setDescription(String desc) {
                return this;
            }

            @Override
            public DialogProvider.Builder setOnCloseClickListener(View.OnClickListener listener) {
                return this;

            }
        };
    }
}
