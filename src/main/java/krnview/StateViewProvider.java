package krnview;

import android.view.View;
import android.view.ViewGroup;

/**
 * What a container lets a KRN page's loading and error views be: whether each shows, and the
 * view itself, given the default one (returned as is unless the container changes it).
 */
public interface StateViewProvider {
    boolean showLoadingView();

    default View getLoadingView(ViewGroup parent, View view) {
        return view;
    }

    default View getErrorView(ViewGroup parent, View view) {
        return view;
    }

    boolean showErrorView();
}
