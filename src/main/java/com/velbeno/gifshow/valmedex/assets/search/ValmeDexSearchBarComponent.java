/*
 * Runs a search bar that turns typed text into a keyword search on its ValmeDexSearchModel. The
 * input, clear button and back button are looked up lazily on first access through their Lazy
 * delegates. setupViews wires the listeners: typing updates the clear button's state, while the
 * clear button and the keyboard's action key both go through submitSearch. submitSearch ignores
 * empty text, hides the keyboard and dispatches a SearchKeywordAction. The focusRequested flag
 * makes the keyboard open at most once per instance, and onPause drops focus from the input.
 */
package com.velbeno.gifshow.valmedex.assets.search;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import assetsearch.BackButtonFactory;
import assetsearch.ClearButtonFactory;
import assetsearch.FocusRequestRunnable;
import assetsearch.SearchInputFactory;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import valmedex.ui.InputMethodUtilsKt;

public final class ValmeDexSearchBarComponent
extends ValmeDexUiComponent {
    /**
     * Each delegate builds its view on the first getValue call and returns the same instance after
     * that.
     */
    public final Lazy searchInput$delegate;
    public final Lazy clearButton$delegate;
    public final Lazy backButton$delegate;
    /**
     * Stays true once set, so a later setupViews call on the same instance does not open the
     * keyboard again.
     */
    public boolean focusRequested;

    @Override
    public int getLayoutRes() {
        return 2131558661;
    }

    public final EditText getSearchInput() {
        return (EditText)this.searchInput$delegate.getValue();
    }

    public final View getClearButton() {
        return (View)this.clearButton$delegate.getValue();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.getSearchInput().clearFocus();
    }

    @Override
    public void setupViews() {
        // A click runs submitSearch with whatever text is in the field, so nothing happens while
        // the field is empty.
        this.getClearButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ValmeDexSearchBarComponent.this.submitSearch();
            }
        });
        ((View)this.backButton$delegate.getValue()).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getActivity can return null, for example before the component is attached, so
                // the finish call is guarded.
                Activity activity = ValmeDexSearchBarComponent.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        this.getSearchInput().addTextChangedListener(new TextWatcher(){

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // The button is enabled and fully opaque only while there is text: "" gives
                // disabled at alpha 0.5, and "a" gives enabled at alpha 1.0.
                ValmeDexSearchBarComponent.this.getClearButton().setEnabled(charSequence.length() > 0);
                ValmeDexSearchBarComponent.this.getClearButton().setAlpha(charSequence.length() == 0 ? 0.5f : 1.0f);
            }
        });
        this.getSearchInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                // unspecified, search or done
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    ValmeDexSearchBarComponent.this.submitSearch();
                    handled = true;
                }
                return handled;
            }
        });
        if (!this.focusRequested) {
            // Posting defers the keyboard request until the input's message queue runs it, after
            // the current setup has finished.
            this.getSearchInput().post(new Runnable() {
                @Override
                public final void run() {
                    InputMethodUtilsKt.showKeyboard(ValmeDexSearchBarComponent.this.getSearchInput());
                }
            });
            this.focusRequested = true;
        }
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // The cast throws ClassCastException if a model of another type is bound.
        Intrinsics.checkNotNullParameter((ValmeDexSearchModel)model, "data");
        // The focus request is posted on the root view, so it runs after binding returns.
        this.getRootView().post(new FocusRequestRunnable(this));
    }

    public final void submitSearch() {
        String keyword = this.getSearchInput().getText().toString();
        // Only an empty string is rejected; a single space still hides the keyboard and dispatches
        // a search.
        if (keyword.length() > 0) {
            EditText editText = this.getSearchInput();
            Intrinsics.checkNotNullParameter(editText, "<this>");
            // This returns null when the input is not attached to a window, in which case the hide
            // step is skipped but the search is still sent.
            WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(editText);
            if (insetsController != null) {
                // hide the soft keyboard
                insetsController.hide(8);
            }
            ValmeDexSearchModel searchModel = (ValmeDexSearchModel)this.getViewModel();
            // Fails fast with NullPointerException if no view model is set, before any intent is
            // built.
            Objects.requireNonNull(searchModel);
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            searchModel.dispatchIntent(new ValmeDexSearchModel.SearchAction.SearchKeywordAction(keyword));
        }
    }

    public ValmeDexSearchBarComponent(ValmeDexSearchModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        super(model);
        // Only the factories are created here; no view lookup happens until a getter or setupViews
        // first reads a delegate.
        this.searchInput$delegate = LazyKt.lazy(new SearchInputFactory(this));
        this.clearButton$delegate = LazyKt.lazy(new ClearButtonFactory(this));
        this.backButton$delegate = LazyKt.lazy(new BackButtonFactory(this));
    }
}
