package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.library.widget.viewpager.tabstrip.TabFragmentPagerAdapter;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import kcmp.tag.TagEntry;
import kcmp.tag.TagQuery;

/**
 * Base of the email password-reset steps: it inflates the step's layout, builds the step's
 * presenter tree on the view and binds it with the fragment (also under "FRAGMENT"), and destroys
 * the tree with the view. The step host hands each step the data of the step before (email, code)
 * through onRestoreState when it turns to it.
 */
public abstract class ResetPsdFragment extends BaseFragment
        implements TagQuery, TabFragmentPagerAdapter.BundleArgumentsListener {

    @Nullable
    private PresenterV2 presenter;

    public abstract int getLayoutId();

    /** The presenters of the step. */
    public abstract PresenterV2 createPresenter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.create(view);
            presenter.bind(this, new TagEntry("FRAGMENT", this));
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroyView();
    }

    /** The step is shown with the data of the step before; null when there is none. */
    public void onRestoreState(Bundle bundle) {
    }

    @Override
    public void onArgumentsUpdated(Bundle arguments) {
        onRestoreState(arguments);
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        map.put(ResetPsdFragment.class, null);
        return map;
    }
}
