package checkboxdialog;

import android.view.View;

import android.widget.ImageView;

/**
 * Toggles the checkbox dialog's check mark, whichever part of the option row is clicked.
 */
public final class CheckboxClickListener implements View.OnClickListener {
    public final ImageView checkbox;

    public CheckboxClickListener(ImageView checkbox) {
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View v) {
        checkbox.setSelected(!checkbox.isSelected());
    }
}
