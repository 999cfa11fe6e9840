/*
 * Groups two single-method callbacks: one reports a selected index and one reports a view click.
 */
package callback2;

import android.view.View;

public interface ViewCallbacks {

    interface IndexCallback {
        void onIndexSelected(int index);
    }

    interface ViewClickListener {
        void onClick(View v);
    }
}
