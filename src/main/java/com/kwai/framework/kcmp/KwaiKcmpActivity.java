/*
 * Hosts a page rendered by KcmpPresenter and chooses which page to show from the launching Intent.
 * onCreate validates the launch model first: it uses the "launchModel" Parcelable extra, or else
 * builds one from the launch Uri's query parameters, and finishes the activity when neither
 * exists. On success it inflates the layout and hands the page name plus the parsed JSON data to
 * the presenter. Each lifecycle callback forwards to the same presenter after the superclass runs.
 */
package com.kwai.framework.kcmp;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.KLogger;

import da0.KcmpPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import hi2.UriParamUtils;

import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.layout2.ContentViewHelper;

import app.page2.PageData;
import app.core2.MapTypeToken;

/**
 * KCMP路由承载 Activity
 */
@SourceDebugExtension("SMAP\nKwaiKcmpActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KwaiKcmpActivity.kt\ncom/kwai/framework/kcmp/KwaiKcmpActivity\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,125:1\n1863#2,2:126\n*S KotlinDebug\n*F\n+ 1 KwaiKcmpActivity.kt\ncom/kwai/framework/kcmp/KwaiKcmpActivity\n*L\n114#1:126,2\n*E\n")
public final class KwaiKcmpActivity extends GifshowActivity {
    @NotNull
    public static final Companion COMPANION = new Companion(null);

    /**
     * Created in the constructor and used by every lifecycle callback, so it must exist before
     * onCreate.
     */
    @NotNull
    public KcmpPresenter presenter;
    @NotNull
    public Gson gson;
    /**
     * Null until isLaunchModelValid runs, which fills it from the Intent extra or the launch Uri;
     * setupKcmpContainer reads it afterwards.
     */
    @Nullable
    public PageData launchModel;

    public KwaiKcmpActivity() {
        // PatchProxy is checked at the top of each method: when it reports the call as handled, or
        // returns a value other than PatchProxyResult.class, the body below is skipped.
        if (PatchProxy.applyVoid(this, KwaiKcmpActivity.class, "1")) {
            return;
        }
        this.presenter = new KcmpPresenter(this);
        this.gson = new Gson();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.applyVoid(this, KwaiKcmpActivity.class, "6")) {
            return;
        }
        super.onBackPressed();
        // The presenter is told about the back press only after the activity's own back handling
        // has run.
        presenter.handleBack();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, KwaiKcmpActivity.class, "5")) {
            return;
        }
        super.onDestroy();
        this.presenter.onDestroyed();
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, KwaiKcmpActivity.class, "4")) {
            return;
        }
        super.onPause();
        this.presenter.onPaused();
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, KwaiKcmpActivity.class, "3")) {
            return;
        }
        super.onResume();
        this.presenter.onResumed();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, KwaiKcmpActivity.class, "2")) {
            return;
        }
        super.onCreate(bundle);
        // Validation comes before the layout is inflated, so an invalid launch finishes the
        // activity without ever building its views.
        if (!isLaunchModelValid()) {
            finish();
            return;
        }
        ContentViewHelper.setContentLayout(this, R.layout.layout_activity_kcmp);
        // Must run after setContentLayout, because it looks up kcmp_container in the inflated
        // layout.
        setupKcmpContainer();
    }

    /**
     * Returns whether a launch model could be found, and stores it in launchModel as a side
     * effect. The Parcelable extra wins; the Uri is read only when the extra is absent.
     */
    public final boolean isLaunchModelValid() {
        Object applyResult = PatchProxy.apply(this, KwaiKcmpActivity.class, "7");
        if (applyResult != PatchProxyResult.class) {
            return ((Boolean) applyResult).booleanValue();
        }
        this.launchModel = getLaunchModel();
        if (this.launchModel == null) {
            // Fall back to the query parameters of the launch Uri
            Uri data = getIntent().getData();
            Object uriResult = PatchProxy.applyOneRefs(data, this, KwaiKcmpActivity.class, "10");
            PageData args;
            if (uriResult != PatchProxyResult.class) {
                args = (PageData) uriResult;
            } else {
                args = null;
                if (data != null) {
                    Set<String> queryParameterNames = UriParamUtils.getQueryParameterNames(data);
                    // A PageData is created only when the Uri has at least one query parameter.
                    // Even a Uri whose parameters are all unrelated yields a non-null model, so
                    // the activity stays open. Example: "?pageName=home&x=1" sets pageName to
                    // "home" and leaves data as constructed.
                    if (!queryParameterNames.isEmpty()) {
                        args = new PageData(null, null, 3, null);
                        Intrinsics.checkNotNull(queryParameterNames);
                        for (String name : queryParameterNames) {
                            String value = UriParamUtils.getQueryParameter(data, name);
                            // Only "pageName" and "data" are copied into the model; every other
                            // parameter name is ignored. A null value for either of them fails the
                            // checkNotNull call.
                            if (Intrinsics.areEqual(name, "pageName")) {
                                Intrinsics.checkNotNull(value);
                                if (PatchProxy.applyVoidOneRefs(value, args, PageData.class, "1")) {
                                    continue;
                                } else {
                                    Intrinsics.checkNotNullParameter(value, "<set-?>");
                                    args.pageName = value;
                                }
                            } else if (Intrinsics.areEqual(name, "data")) {
                                Intrinsics.checkNotNull(value);
                                if (PatchProxy.applyVoidOneRefs(value, args, PageData.class, "2")) {
                                    continue;
                                } else {
                                    Intrinsics.checkNotNullParameter(value, "<set-?>");
                                    args.data = value;
                                }
                            }
                        }
                    }
                }
            }
            this.launchModel = args;
        }
        // False only when there is no extra and the Uri is null or has no query parameters.
        return this.launchModel != null;
    }

    public final PageData getLaunchModel() {
        Object applyResult = PatchProxy.apply(this, KwaiKcmpActivity.class, "9");
        if (applyResult != PatchProxyResult.class) {
            return (PageData) applyResult;
        }
        // Reads the Parcelable stored under the "launchModel" key, or null when the Intent has no
        // such extra.
        return (PageData) getIntent().getParcelableExtra("launchModel");
    }

    public final void setupKcmpContainer() {
        if (PatchProxy.applyVoid(this, KwaiKcmpActivity.class, "8")) {
            return;
        }
        PageData launchModel = this.launchModel;
        if (launchModel != null) {
            Map data;
            try {
                // launchModel.data is a JSON string that is decoded into a Map through
                // MapTypeToken's type.
                Object fromJson = this.gson.fromJson(launchModel.data, new MapTypeToken().getType());
                // Gson returns null for null or empty input, so an absent data string becomes an
                // empty map rather than null.
                if (fromJson == null) {
                    data = MapsKt.emptyMap();
                } else {
                    data = (Map) fromJson;
                }
            } catch (JsonSyntaxException e) {
                KLogger.error("KwaiKcmpActivity", "parse data failed", e);
                data = MapsKt.emptyMap();
            }
            ViewGroup container = (ViewGroup) findViewById(R.id.kcmp_container);
            KcmpPresenter kcmpPresenter = this.presenter;
            // Throws if the layout has no kcmp_container view.
            Intrinsics.checkNotNull(container);
            kcmpPresenter.render(container, launchModel.pageName, data);
        }
    }

    // === Companion ===
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
