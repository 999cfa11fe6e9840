// Stands in for the presenter framework of the maker's MVPS library (com.smile.gifmaker.mvps),
// which no registry serves. A presenter is a node of a tree over one view:
// create(view) keeps the view and finds its views (doBindView); bind(contexts) puts what the bound
// objects expose into an AccessorRegistry, lets each presenter take its values (doInject), runs
// onCreate at the first bind after create (so it sees both the views and the injected values) and
// then onBind; unbind() runs onUnbind and disposes what was handed to autoDispose; destroy() runs
// onDestroy. Each step goes on to the child presenters, which share the view and the registry.
// The hook and lookup names are the several forms the callers use: x, injectFields, initParams,
// onInject and readArguments run with doInject; K and subscribeEvents run with onBind.
package com.smile.gifmaker.mvps.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kcmp.tag.ValueRef;

public class PresenterV2 {

    private final List<PresenterV2> children = new ArrayList<>();
    private final CompositeDisposable autoDisposes = new CompositeDisposable();
    protected View rootView;
    private AccessorRegistry registry;
    private boolean created;
    private boolean onCreateDone;
    private boolean bound;

    public PresenterV2() {
    }

    // ---- the tree ----

    /** Adds a child; added after create, it is created on the same view at once. */
    public void add(PresenterV2 presenter) {
        children.add(presenter);
        if (created && !presenter.created) {
            presenter.create(rootView);
        }
    }

    public void addPresenter(PresenterV2 presenter) {
        add(presenter);
    }

    public final void create(View view) {
        rootView = view;
        doBindView(view);
        created = true;
        for (PresenterV2 child : new ArrayList<>(children)) {
            if (!child.created) {
                child.create(view);
            }
        }
    }

    /** Binds the tree to the objects; a tree still bound is unbound first. */
    public final void bind(Object... contexts) {
        AccessorRegistry next = new AccessorRegistry();
        if (contexts != null) {
            for (Object context : contexts) {
                if (context != null) {
                    Accessors.defaults().serialize(context).writeTo(next, context);
                }
            }
        }
        if (bound) {
            unbind();
        }
        bindWith(next);
    }

    private void bindWith(AccessorRegistry accessors) {
        registry = accessors;
        doInject();
        x();
        injectFields();
        initParams();
        onInject();
        readArguments();
        if (!onCreateDone) {
            onCreateDone = true;
            onCreate();
        }
        onBind();
        K();
        subscribeEvents();
        bound = true;
        for (PresenterV2 child : new ArrayList<>(children)) {
            child.bindWith(accessors);
        }
    }

    public final void unbind() {
        for (PresenterV2 child : children) {
            if (child.bound) {
                child.unbind();
            }
        }
        if (bound) {
            onUnbind();
            autoDisposes.clear();
            bound = false;
        }
    }

    public final void destroy() {
        unbind();
        for (PresenterV2 child : children) {
            child.destroy();
        }
        if (created) {
            onDestroy();
            created = false;
            onCreateDone = false;
        }
    }

    // ---- hooks ----

    public void doBindView(View rootView) {
    }

    public void onCreate() {
    }

    public void doInject() {
    }

    public void x() {
    }

    public void injectFields() {
    }

    public void initParams() {
    }

    public void onInject() {
    }

    public void readArguments() {
    }

    public void onBind() {
    }

    public void K() {
    }

    public void subscribeEvents() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    // ---- view and context ----

    public View getRootView() {
        return rootView;
    }

    public View A() {
        return getRootView();
    }

    /** The root view when it is a ViewGroup, else null. */
    public ViewGroup getRootViewGroup() {
        View view = getRootView();
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    /** The activity the root view lives in, or null before create or outside an activity. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    // ---- disposal with unbind ----

    public void autoDispose(Disposable disposable) {
        autoDisposes.add(disposable);
    }

    public void addDisposable(Disposable disposable) {
        autoDispose(disposable);
    }

    public void addToAutoDisposes(Disposable disposable) {
        autoDispose(disposable);
    }

    // ---- injection: the value bound under a key or a class, null when there is none ----

    private Object valueOf(Accessor<?> accessor) {
        return accessor == null ? null : accessor.get();
    }

    private Object byKey(String key) {
        return registry == null ? null : valueOf(registry.getByKey(key));
    }

    private Object byClass(Class<?> cls) {
        return registry == null ? null : valueOf(registry.getByClass(cls));
    }

    public Object inject(String key) {
        return byKey(key);
    }

    public Object inject(Class<?> cls) {
        return byClass(cls);
    }

    public Object injectOptional(String key) {
        return byKey(key);
    }

    public Object injectNullable(String key) {
        return byKey(key);
    }

    public Object injectIfPresent(String key) {
        return byKey(key);
    }

    public Object E(String key) {
        return byKey(key);
    }

    public Object injectReference(String key) {
        return byKey(key);
    }

    public Object injectField(String key) {
        return byKey(key);
    }

    public Object injectValue(String key) {
        return byKey(key);
    }

    public Object injectByKey(String key) {
        return byKey(key);
    }

    public Object injectByName(String key) {
        return byKey(key);
    }

    public Object injectParam(String key) {
        return byKey(key);
    }

    public Object getInjectedValue(String key) {
        return byKey(key);
    }

    public Object injectSubject(String key) {
        return byKey(key);
    }

    public Object getSharedParam(String key) {
        return byKey(key);
    }

    public Object injectByClass(Class<?> cls) {
        return byClass(cls);
    }

    public Object injectByType(Class<?> cls) {
        return byClass(cls);
    }

    public <T> T injectAs(String key, Class<T> cls) {
        return cls.cast(byKey(key));
    }

    /**
     * A reference to the value under the key: each get and set goes to the accessor of the
     * current binding, so the reference may be taken before bind.
     */
    public <T> ValueRef<T> injectRef(String key) {
        return new KeyRef<>(key);
    }

    public <T> ValueRef<T> getValueRef(String key) {
        return injectRef(key);
    }

    public <T> ValueRef<T> H(String key) {
        return injectRef(key);
    }

    private final class KeyRef<T> implements ValueRef<T> {
        private final String key;

        KeyRef(String key) {
            this.key = key;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) byKey(key);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void set(T value) {
            Accessor<T> accessor = registry == null ? null : (Accessor<T>) registry.getByKey(key);
            if (accessor == null) {
                throw new IllegalStateException("nothing bound under " + key);
            }
            accessor.set(value);
        }
    }
}
