/*
 * Builds a search bar UI component whose input, search button and back button views are resolved
 * lazily on first use. setupViews wires the listeners: typing enables or dims the search button,
 * and the button or a matching keyboard action calls performSearch. performSearch sends the
 * non-empty text to the bound SearchModel as a KeywordSearch intent. Each method first asks
 * PatchProxy, and a result other than PatchProxyResult.class replaces or skips the normal body.
 * The boolean focusRequested is shared state that keeps the keyboard toggle from being posted more
 * than once.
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

import app.insets.KeyboardUtils;

import valmedex.search.binding.SearchEditTextProvider;
import valmedex.search.binding.SearchTextButtonProvider;
import valmedex.search.binding.BackIconProvider;
import valmedex.search.binding.ViewLayoutRefresher;

import org.jetbrains.annotations.NotNull;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchInputComponent extends ValmeDexUiComponent {
    /**
     * Starts false and becomes true after setupViews first posts the keyboard toggle; later
     * setupViews calls see true and skip that step.
     */
    public boolean focusRequested;
    @NotNull
    public final Lazy<?> searchInput = LazyKt.lazy(new SearchEditTextProvider(this));
    @NotNull
    public final Lazy<?> searchButton = LazyKt.lazy(new SearchTextButtonProvider(this));
    @NotNull
    public final Lazy<?> closeButton = LazyKt.lazy(new BackIconProvider(this));

    /**
     * The model passed here is what getViewModel later returns, and performSearch casts that
     * result back to SearchModel.
     */
    public SearchInputComponent(@NotNull SearchModel searchModel) {
        super(searchModel);
        Intrinsics.checkNotNullParameter(searchModel, "model");
    }

    /**
     * Unless a patch supplies the view, this forces the lazy searchInput, so the provider first
     * runs here.
     */
    public final EditText getSearchInput() {
        Object apply = PatchProxy.apply(this, SearchInputComponent.class, "1");
        return apply != PatchProxyResult.class ? (EditText) apply : (EditText) this.searchInput.getValue();
    }

    public final View getSearchButton() {
        Object apply = PatchProxy.apply(this, SearchInputComponent.class, "2");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.searchButton.getValue();
    }

    @Override
    public int getLayoutRes() {
        return 2131558691;
    }

    /**
     * Does nothing when the text is empty, and the text is not trimmed, so "  " still searches.
     * Typing "cat" hides the input's insets and then dispatches KeywordSearch("cat").
     */
    public final void performSearch() {
        if (PatchProxy.applyVoid(this, SearchInputComponent.class, "5")) {
            return;
        }
        String obj = getSearchInput().getText().toString();
        if (obj.length() > 0) {
            EditText searchInput = getSearchInput();
            // Inlines a KeyboardUtils helper under its own patch slot; getWindowInsetsController
            // returns null when the view has no window, and then hiding is skipped.
            if (!PatchProxy.applyVoidOneRefs(searchInput, null, KeyboardUtils.class, "4")) {
                Intrinsics.checkNotNullParameter(searchInput, "<this>");
                WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(searchInput);
                if (controller != null) {
                    controller.hide(8);
                }
            }
            // Casts the bound model without checking, so this component requires a SearchModel.
            SearchModel searchModel = (SearchModel) getViewModel();
            if (!PatchProxy.applyVoidOneRefs(obj, searchModel, SearchModel.class, "2")) {
                Intrinsics.checkNotNullParameter(obj, "keyword");
                searchModel.dispatchIntent(new SearchModel.SearchEvent.KeywordSearch(obj));
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, SearchInputComponent.class, "7")) {
            return;
        }
        super.onPause();
        // Clearing focus after super.onPause drops the input's focus whenever the component
        // pauses.
        getSearchInput().clearFocus();
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, SearchInputComponent.class, "6")) {
            return;
        }
        // Clicks go through performSearch, so an empty query does nothing even if the button is
        // enabled.
        getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                SearchInputComponent.this.performSearch();
            }
        });
        // Resolves the close button inline through patch slot "3", the same way a getter would,
        // instead of calling a separate method.
        Object apply = PatchProxy.apply(this, SearchInputComponent.class, "3");
        ((View) (apply != PatchProxyResult.class ? apply : this.closeButton.getValue())).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // getActivity may return null, for example when the component has no host, and
                // then the click does nothing.
                Activity activity = SearchInputComponent.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        getSearchInput().addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i2, int i13, int i14) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i2, int i13, int i14) {
                // Checks isSupport before boxing the four arguments, so an unpatched class skips
                // that allocation on every keystroke.
                if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoidFourRefs(charSequence, Integer.valueOf(i2), Integer.valueOf(i13), Integer.valueOf(i14), this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // Enablement and alpha follow the length of the new text: "" gives a disabled
                // button at 0.5 alpha, and "a" gives an enabled button at 1.0.
                View searchButton = SearchInputComponent.this.getSearchButton();
                boolean z13 = true;
                if (charSequence.length() <= 0) {
                    z13 = false;
                }
                searchButton.setEnabled(z13);
                View searchButton2 = SearchInputComponent.this.getSearchButton();
                float f = 1.0f;
                if ((charSequence.length() != 0 ? 0 : 1) != 0) {
                    f = 0.5f;
                }
                searchButton2.setAlpha(f);
            }
        });
        getSearchInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
                boolean z13;
                Object applyObjectIntObject = PatchProxy.applyObjectIntObject(getClass(), "1", this, textView, i2, keyEvent);
                if (applyObjectIntObject != PatchProxyResult.class) {
                    return ((Boolean) applyObjectIntObject).booleanValue();
                }
                // IME actions: unspecified, search, done
                if (i2 == 0 || i2 == 3 || i2 == 6) {
                    // Returns true to mark the action as handled; any other action code returns
                    // false so the default handling still runs.
                    SearchInputComponent.this.performSearch();
                    z13 = true;
                } else {
                    z13 = false;
                }
                return z13;
            }
        });
        if (this.focusRequested) {
            return;
        }
        // post queues the toggle on the input's UI thread message queue, so it runs after
        // setupViews returns rather than inside it.
        getSearchInput().post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                KeyboardUtils.toggleKeyboard(SearchInputComponent.this.getSearchInput());
            }
        });
        // Set right after posting, before the runnable runs, so a second setupViews before that
        // point still skips.
        this.focusRequested = true;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // The cast happens before the patch check, so a model of another type throws even when a
        // patch would handle the call.
        SearchModel searchModel = (SearchModel) model;
        if (PatchProxy.applyVoidOneRefs(searchModel, this, SearchInputComponent.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(searchModel, "data");
        // Posts the layout refresher onto the root view's queue, so it runs after binding rather
        // than inside onBindModel.
        getRootView().post(new ViewLayoutRefresher(this));
    }
}
