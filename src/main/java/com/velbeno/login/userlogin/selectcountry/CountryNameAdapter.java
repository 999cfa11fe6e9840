/*
 * List adapter for country name strings. Each row gets an outer PresenterV2 holding a
 * CountryNamePresenter, plus a view inflated from a fixed layout. The inner presenter injects its
 * row's String by type, shows it in nick_name and attaches a SelectCountryClickListener built from
 * itself. Through the presenter's adapter field that listener can reach this adapter and its
 * itemClickListener.
 */
package com.velbeno.login.userlogin.selectcountry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import countryselect.SelectCountryClickListener;

import recycler.AdapterViewHolder;
import recycler.BaseAdapter2;

import util.ViewFinder;

import inflater.ViewInflater;

public class CountryNameAdapter extends BaseAdapter2<String> {

    /**
     * Callback for a chosen country name. It is not assigned in this class, so the owner sets it.
     */
    public OnCountrySelectedListener itemClickListener;

    @Override
    public AdapterViewHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new CountryNamePresenter());
        View view = ViewInflater.inflate(parent, 2131559305);
        return new AdapterViewHolder(view, presenter);
    }

    public class CountryNamePresenter extends PresenterV2 {
        /**
         * Gives code that holds only the row presenter, such as its click listener, a path back to
         * the outer adapter.
         */
        public final CountryNameAdapter adapter = CountryNameAdapter.this;
        public String countryName;
        public TextView nickNameView;

        @Override
        public void doInject() {
            countryName = (String) injectByType(String.class);
        }

        @Override
        public void onBind() {
            nickNameView.setText(countryName);
            nickNameView.setOnClickListener(new SelectCountryClickListener(this));
        }

        @Override
        public void doBindView(View rootView) {
            nickNameView = (TextView) ViewFinder.findView(rootView, R.id.nick_name);
        }
    }

    public interface OnCountrySelectedListener {
        void onCountrySelected(String countryName);
    }

}
