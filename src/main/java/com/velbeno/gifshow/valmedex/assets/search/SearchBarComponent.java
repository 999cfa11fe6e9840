/*
 * Drives the search bar UI on top of a SearchModel. setupViews wires the clear and back buttons, a
 * text watcher that enables the clear button only when the field has text, and an editor-action
 * listener. The clear button and the accepted keyboard actions both call submitSearch, which hides
 * the keyboard and dispatches a KeywordSearch intent to the model. The keyboard is toggled open
 * once per instance, guarded by focusRequested; onBindModel posts a FocusSearchRunnable to the
 * root view, and onPause clears the field's focus. Views come from the provider classes on first
 * use and are cached after that.
 */
package com.velbeno.gifshow.valmedex.assets.search;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.insets.KeyboardUtils;

import org.jetbrains.annotations.NotNull;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import searchpage.BackButtonProvider;
import searchpage.ClearButtonProvider;
import searchpage.FocusSearchRunnable;
import searchpage.SearchEditTextProvider;

public final class SearchBarComponent extends ValmeDexUiComponent {

    /**
     * Set after the first setupViews, so later setupViews calls on the same instance do not post
     * another keyboard toggle.
     */
    public boolean focusRequested;

    @NotNull
    public final Lazy searchEditText = LazyKt.lazy(new SearchEditTextProvider(this));

    public final class SearchTextWatcher implements TextWatcher {
        public SearchTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Runs on every edit. Typing "a" enables the clear button at alpha 1.0, and deleting
            // back to "" disables it and dims it to 0.5.
            if (PatchProxy.isSupport(SearchTextWatcher.class) && PatchProxy.applyVoidFourRefs(charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count), this, SearchTextWatcher.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(charSequence, "s");
            getClearButton().setEnabled(charSequence.length() > 0);
            getClearButton().setAlpha(charSequence.length() == 0 ? 0.5f : 1.0f);
        }
    }

    public final class SearchActionListener implements TextView.OnEditorActionListener {
        public SearchActionListener() {
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            Object applyObjectIntObject = PatchProxy.applyObjectIntObject(SearchActionListener.class, "1", this, textView, actionId, keyEvent);
            if (applyObjectIntObject != PatchProxyResult.class) {
                return ((Boolean) applyObjectIntObject).booleanValue();
            }
            // Only action ids 0, 3 and 6 submit and consume the event; any other id returns false,
            // so the TextView's default handling continues.
            if (actionId != 0 && actionId != 3 && actionId != 6) {
                return false;
            }
            submitSearch();
            return true;
        }
    }

    public final EditText getSearchEditText() {
        Object apply = PatchProxy.apply(this, SearchBarComponent.class, "1");
        if (apply != PatchProxyResult.class) {
            return (EditText) apply;
        }
        return (EditText) this.searchEditText.getValue();
    }

    public final View getClearButton() {
        Object apply = PatchProxy.apply(this, SearchBarComponent.class, "2");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        // clearButton is declared below this getter, but Java runs field initializers in
        // declaration order during construction, wherever the getter sits.
        return (View) this.clearButton.getValue();
    }

    @NotNull
    public final Lazy clearButton = LazyKt.lazy(new ClearButtonProvider(this));

    @NotNull
    public final Lazy backButton = LazyKt.lazy(new BackButtonProvider(this));

    public final void submitSearch() {
        if (PatchProxy.applyVoid(this, SearchBarComponent.class, "5")) {
            return;
        }
        // The keyword is taken exactly as typed, without trimming. An empty field does nothing: no
        // intent is dispatched and the keyboard stays open. "  cat" is submitted with its leading
        // spaces.
        String keyword = getSearchEditText().getText().toString();
        if (keyword.length() > 0) {
            EditText editText = getSearchEditText();
            if (!PatchProxy.applyVoidOneRefs(editText, null, KeyboardUtils.class, "4")) {
                Intrinsics.checkNotNullParameter(editText, "<this>");
                // hide the soft keyboard
                WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(editText);
                if (insetsController != null) {
                    insetsController.hide(8);
                }
            }
            // getModel is cast to SearchModel, which holds because the constructor accepts only a
            // SearchModel.
            FenmeRexModel model = (SearchModel) getModel();
            Objects.requireNonNull(model);
            if (!PatchProxy.applyVoidOneRefs(keyword, model, SearchModel.class, "2")) {
                Intrinsics.checkNotNullParameter(keyword, "keyword");
                // For example, typing "cat" dispatches KeywordSearch("cat"), which SearchViewModel
                // receives through the SearchEvent handler it registered on the same model.
                model.dispatchIntent(new SearchModel.SearchEvent.KeywordSearch(keyword));
            }
        }
    }

    public SearchBarComponent(@NotNull SearchModel searchModel) {
        super(searchModel);
        Intrinsics.checkNotNullParameter(searchModel, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        SearchModel searchModel = (SearchModel) model;
        if (!PatchProxy.applyVoidOneRefs(searchModel, this, SearchBarComponent.class, "4")) {
            Intrinsics.checkNotNullParameter(searchModel, "data");
            // Posted rather than run inline, so it runs from the main thread's message queue after
            // the current binding work returns.
            getRootView().post(new FocusSearchRunnable(this));
        }
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, SearchBarComponent.class, "6")) {
            return;
        }
        getClearButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                submitSearch();
            }
        });
        // The back button getter follows the same PatchProxy pattern inline: a value other than
        // PatchProxyResult.class is used as the view instead of backButton.
        Object apply = PatchProxy.apply(this, SearchBarComponent.class, "3");
        ((View) (apply == PatchProxyResult.class ? this.backButton.getValue() : apply)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // getActivity may return null, in which case the tap does nothing.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // The watcher and the action listener are added on every setupViews call; only the
        // keyboard toggle below is guarded.
        getSearchEditText().addTextChangedListener(new SearchTextWatcher());
        getSearchEditText().setOnEditorActionListener(new SearchActionListener());
        // bring up the keyboard only on the first init
        if (!this.focusRequested) {
            getSearchEditText().post(new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    // Posted so the toggle runs after setupViews returns, not while the views are
                    // still being wired.
                    KeyboardUtils.toggleKeyboard(getSearchEditText());
                }
            });
            this.focusRequested = true;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, SearchBarComponent.class, "7")) {
            return;
        }
        super.onPause();
        // After this, setupViews on the same instance will not toggle the keyboard again, because
        // focusRequested stays true.
        getSearchEditText().clearFocus();
    }

    @Override
    public int getLayoutRes() {
        return 2131558691;
    }
}
