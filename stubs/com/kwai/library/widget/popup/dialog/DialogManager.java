// Stands in for the dialog registry of the maker's popup library (com.kwai.library.widget.popup),
// which no registry serves. A KSDialog joins its activity's list when shown and leaves it when
// dismissed.
package com.kwai.library.widget.popup.dialog;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    private final WeakHashMap<Activity, List<KSDialog>> dialogs = new WeakHashMap<>();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /** The dialogs showing on the activity, oldest first; a copy, never null. */
    public List<KSDialog> getDialogs(Activity activity) {
        List<KSDialog> list = dialogs.get(activity);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    void add(KSDialog dialog) {
        List<KSDialog> list = dialogs.get(dialog.getActivity());
        if (list == null) {
            list = new ArrayList<>();
            dialogs.put(dialog.getActivity(), list);
        }
        list.add(dialog);
    }

    void remove(KSDialog dialog) {
        List<KSDialog> list = dialogs.get(dialog.getActivity());
        if (list != null) {
            list.remove(dialog);
        }
    }
}
