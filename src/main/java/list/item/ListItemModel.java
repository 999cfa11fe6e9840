/*
 * Plain data model for one list entry, implementing EntryModel by returning its public fields from
 * the interface getters. Nothing here assigns the fields, so whoever builds the model must set the
 * non-null ones before any getter runs. statusText and loadingState are MutableLiveData holders,
 * so updates posted to them reach observers of getStatus and getLoadingState.
 */
package list.item;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import entry.EntryData;
import entry.EntryExtra;
import entry.EntryListener;
import entry.EntryModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.log.report.LoginResultProvider;

import page.PageModel;

import kotlin.jvm.JvmField;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public class ListItemModel implements EntryModel {

    @JvmField
    @NotNull
    public PageModel pageModel;

    @JvmField
    @NotNull
    public Context context;

    @JvmField
    @NotNull
    public androidx.fragment.app.FragmentActivity activity;

    @JvmField
    @NotNull
    public LoginResultProvider navigator;

    /**
     * Type of EntryData this entry works with, handed out by getDataType.
     */
    @NotNull
    public Class<? extends EntryData> dataType;

    @NotNull
    public String key;

    @NotNull
    public String title;

    public int viewType;

    public int layoutId;

    public int sortIndex;

    @Nullable
    public String iconUrl;

    @Nullable
    public EntryExtra extraInfo;

    @Nullable
    public EntryListener listener;

    /**
     * Callback receiving a View; null means the entry has none.
     */
    @Nullable
    public Function1<View, Unit> action;

    /**
     * Exposed through getStatus, not a getter named after the field.
     */
    @NotNull
    public MutableLiveData<CharSequence> statusText;

    @NotNull
    public MutableLiveData<Boolean> loadingState;

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }

    @Override
    public int getSortIndex() {
        return this.sortIndex;
    }

    @Override
    @NotNull
    public MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    @Override
    @Nullable
    public EntryExtra getExtraInfo() {
        return this.extraInfo;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Override
    @Nullable
    public EntryListener getListener() {
        return this.listener;
    }

    @Override
    @Nullable
    public Function1<View, Unit> getAction() {
        return this.action;
    }

    @Override
    @NotNull
    public Class<? extends EntryData> getDataType() {
        return this.dataType;
    }

    @Override
    @Nullable
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    @NotNull
    public MutableLiveData<CharSequence> getStatus() {
        return this.statusText;
    }

    @Override
    @NotNull
    public String getTitle() {
        return this.title;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
}
