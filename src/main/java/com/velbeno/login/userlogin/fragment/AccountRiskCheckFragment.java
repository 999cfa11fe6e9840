/*
 * Inflates the risk check layout, then, once the view exists, builds a presenter tree with
 * RiskCheckPresenter, binds it with the fragment and the check params, and destroys the tree with
 * the view.
 */
package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import kcmp.tag.TagEntry;
import riskcheck.RiskCheckPresenter;

/**
 * The account risk check page: RiskCheckPresenter runs the check with the params the page was
 * started with (argument KEY_ACCOUNT_CHECK_PARAMS) and closes it with the result.
 */
public class AccountRiskCheckFragment extends BaseFragment {
    /**
     * The only Companion instance, since its constructor is private.
     */
    public static final Companion Companion = new Companion();

    @Nullable
    private PresenterV2 presenter;

    /** Makes the page. */
    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_risk_check_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        presenter = new PresenterV2();
        presenter.add(new RiskCheckPresenter());
        presenter.create(view);
        // Presenters find the fragment under "FRAGMENT" and the params under
        // "KEY_ACCOUNT_CHECK_PARAMS"; with no arguments the params entry is null.
        presenter.bind(this, new TagEntry("FRAGMENT", this),
                new TagEntry("KEY_ACCOUNT_CHECK_PARAMS", arguments != null ? arguments.getSerializable("KEY_ACCOUNT_CHECK_PARAMS") : null));
    }

    @Override
    public void onDestroyView() {
        // Destroying before super and clearing the field drops the old tree, so a later
        // onViewCreated builds a new one on the new view.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "ACCOUNT_RISK_CHECK";
    }
}
