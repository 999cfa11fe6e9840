// Stands in for the dialog fragment base of the maker's upgrade library, which no registry
// serves; the library puts it in androidx.fragment.app beside DialogFragment. It is a
// DialogFragment that is shown and dismissed even after its activity saved its state (an
// upgrade prompt may arrive at any moment).
package androidx.fragment.app;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UpgradeSafeDialogFragment extends DialogFragment {

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
