/*
 * Strategy for inserting a child view; implementations choose the call and the position.
 */
package app.layout.adder;

import android.view.View;

public interface ViewAdder {
    void addView(View view);
}
