/*
 * Notified when a title button is shown, hidden or recolored, or when the selected index changes.
 */
package krn.title;

import com.kuaishou.krn.title.ButtonParams;

public interface ButtonCallback {
    void onShow(ButtonParams params);

    void onHide(ButtonParams params);

    void onUpdate(ButtonColors colors);

    void onIndexChanged(int index);
}
