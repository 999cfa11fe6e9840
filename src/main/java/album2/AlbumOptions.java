/*
 * Holds the album's launch settings. A Builder collects defaults and caller choices, build()
 * copies them into an AlbumOptions, and the Companion offers a fresh Builder and fromBundle.
 * saveToBundle and fromBundle map the Bundle-carried fields to fixed string keys, so a value
 * survives a round trip only when both methods use the same key and type. saveToBundle never
 * overwrites a key already in the Bundle. fromBundle starts from Builder defaults and replaces
 * only keys that are present. Fields stay public and mutable after construction, and fromBundle
 * sets them directly.
 */
package album2;

import android.os.Bundle;

import com.kwai.kling.R;
import com.velbeno.gifshow.models.AlbumMedia;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album.report.AlbumTypeMapper;
import albumoptions.ActivityOption;
import albumoptions.LimitOption;
import albumoptions.ListOption;
import albumoptions.UiOption;
import app.album3.ViewBinderOption;

public final class AlbumOptions {

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Mutable holder of defaults; callers set fields directly or through the chaining setters,
     * each of which returns this. Nothing is validated. build() may be called any number of times,
     * and each call makes a new AlbumOptions from the current field values.
     */
    public static final class Builder {
        /**
         * This is the tab chosen by default unless a caller or Bundle overrides it; it is 2 here,
         * while mainSelectTab starts at 0.
         */
        public int selectTab = 2;

        public int mainSelectTab;

        /**
         * Starts as the AlbumTypeMapper.ALL_TABS array itself, not a copy, so every builder left
         * at the default hands that same array to its options.
         */
        public int[] tabList = AlbumTypeMapper.ALL_TABS;

        /**
         * Each Builder gets its own empty lists, and build() passes these same list objects to the
         * options. Adding to them after build() therefore also changes the built options.
         */
        public ArrayList<String> sceneTypeList = new ArrayList<>();

        public ArrayList<AlbumMedia> selectedData = new ArrayList<>();

        public boolean enableTakePhoto;

        public String photoTaskId;

        public String entranceType;

        public boolean loadDataFromOutside;

        public boolean maxDurationSdkWay;

        public boolean nestFragment;

        /**
         * Defaults to true, as do requestPermission and enableSwap; every other boolean flag here
         * defaults to false.
         */
        public boolean hideSingleTab = true;

        public boolean enableMultiSelect;

        public boolean showPermissionDialog;

        /**
         * A string resource id, stored and saved to the Bundle as an int rather than as text.
         */
        public int permissionDialogContent = R.string.ksa_album_permission_message_4;

        public boolean stayCurPositionAfterReload;

        public boolean delaySmartAlbum;

        public String cameraType;

        public boolean autoSelectAndPreview;
        public boolean notifyWhenSingleSelect;
        public boolean enableSceneClassify;
        public boolean requestPermission = true;
        public boolean enableSwap = true;
        public boolean mediaObserverFont;
        public boolean enableLivePhoto;

        public boolean enableVideoToLivePhoto;

        /**
         * A null argument is ignored and the current array is kept, so setTabList(null) on a fresh
         * builder leaves ALL_TABS in place.
         */
        @NotNull
        public Builder setTabList(@Nullable int[] tabList) {
            if (tabList != null) {
                this.tabList = tabList;
            }
            return this;
        }

        @NotNull
        public Builder setEnableTakePhoto(boolean enableTakePhoto) {
            this.enableTakePhoto = enableTakePhoto;
            return this;
        }

        @NotNull
        public Builder setRequestPermission(boolean requestPermission) {
            this.requestPermission = requestPermission;
            return this;
        }

        /** The options of an album opened through albumlauncher.AlbumLauncher (null when unset). */
        public ActivityOption activityOption;
        /**
         * uiOption, listOption, limitOption and customOption follow the same rule as
         * activityOption: the builder never creates them, and build() passes each reference
         * through unchanged.
         */
        public UiOption uiOption;
        public ListOption listOption;
        public LimitOption limitOption;
        public ViewBinderOption customOption;

        @NotNull
        public Builder activityOption(ActivityOption activityOption) {
            this.activityOption = activityOption;
            return this;
        }

        @NotNull
        public Builder uiOption(UiOption uiOption) {
            this.uiOption = uiOption;
            return this;
        }

        @NotNull
        public Builder listOption(ListOption listOption) {
            this.listOption = listOption;
            return this;
        }

        @NotNull
        public Builder limitOption(LimitOption limitOption) {
            this.limitOption = limitOption;
            return this;
        }

        @NotNull
        public Builder customOption(ViewBinderOption customOption) {
            this.customOption = customOption;
            return this;
        }

        /**
         * Options built from one Builder share its reference fields: the lists, tabList and the
         * launcher option objects.
         */
        @NotNull
        public AlbumOptions build() {
            return new AlbumOptions(this);
        }
    }

    /**
     * Reads every builder field at this moment. Later changes to the builder's primitive or
     * reassigned fields don't reach these options, but changes inside the shared lists or arrays
     * do.
     */
    public AlbumOptions(@NotNull Builder builder) {
        int selectTab = builder.selectTab;
        int[] tabList = builder.tabList;
        ArrayList<String> sceneTypeList = builder.sceneTypeList;
        ArrayList<AlbumMedia> selectedData = builder.selectedData;
        boolean enableTakePhoto = builder.enableTakePhoto;
        String photoTaskId = builder.photoTaskId;
        String entranceType = builder.entranceType;
        boolean loadDataFromOutside = builder.loadDataFromOutside;
        boolean maxDurationSdkWay = builder.maxDurationSdkWay;
        boolean nestFragment = builder.nestFragment;
        boolean hideSingleTab = builder.hideSingleTab;
        boolean enableMultiSelect = builder.enableMultiSelect;
        boolean showPermissionDialog = builder.showPermissionDialog;
        int permissionDialogContent = builder.permissionDialogContent;
        boolean stayCurPositionAfterReload = builder.stayCurPositionAfterReload;
        boolean delaySmartAlbum = builder.delaySmartAlbum;
        String cameraType = builder.cameraType;
        boolean autoSelectAndPreview = builder.autoSelectAndPreview;
        boolean notifyWhenSingleSelect = builder.notifyWhenSingleSelect;
        boolean enableSceneClassify = builder.enableSceneClassify;
        int mainSelectTab = builder.mainSelectTab;
        boolean requestPermission = builder.requestPermission;
        boolean enableSwap = builder.enableSwap;
        boolean mediaObserverFont = builder.mediaObserverFont;
        boolean enableLivePhoto = builder.enableLivePhoto;
        boolean enableVideoToLivePhoto = builder.enableVideoToLivePhoto;

        this.selectTab = selectTab;
        this.tabList = tabList;
        this.sceneTypeList = sceneTypeList;
        this.selectedData = selectedData;
        this.enableTakePhoto = enableTakePhoto;
        this.photoTaskId = photoTaskId;
        this.entranceType = entranceType;
        this.loadDataFromOutside = loadDataFromOutside;
        this.maxDurationSdkWay = maxDurationSdkWay;
        this.nestFragment = nestFragment;
        this.hideSingleTab = hideSingleTab;
        this.enableMultiSelect = enableMultiSelect;
        this.showPermissionDialog = showPermissionDialog;
        this.permissionDialogContent = permissionDialogContent;
        this.stayCurPositionAfterReload = stayCurPositionAfterReload;
        this.delaySmartAlbum = delaySmartAlbum;
        this.cameraType = cameraType;
        this.autoSelectAndPreview = autoSelectAndPreview;
        this.notifyWhenSingleSelect = notifyWhenSingleSelect;
        this.enableSceneClassify = enableSceneClassify;
        this.mainSelectTab = mainSelectTab;

        this.requestPermission = requestPermission;
        this.enableSwap = enableSwap;
        this.mediaObserverFont = mediaObserverFont;
        this.enableLivePhoto = enableLivePhoto;
        this.enableVideoToLivePhoto = enableVideoToLivePhoto;
        // These launcher option objects are the only final instance fields, and fromBundle never
        // restores them.
        this.activityOption = builder.activityOption;
        this.uiOption = builder.uiOption;
        this.listOption = builder.listOption;
        this.limitOption = builder.limitOption;
        this.customOption = builder.customOption;
    }

    /** The launcher's options (AlbumLauncher); saveToBundle does not write them. */
    public final ActivityOption activityOption;
    public final UiOption uiOption;
    public final ListOption listOption;
    public final LimitOption limitOption;
    public final ViewBinderOption customOption;

    /**
     * Static entry points reached through AlbumOptions.Companion; it keeps no state.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns a new Builder with every default in place, so fromBundle starts from the same
         * values as a caller would.
         */
        @NotNull
        public final Builder createBuilder() {
            return new Builder();
        }

        /**
         * Builds default options, then overwrites one field for each key found in the Bundle.
         * Absent keys keep the Builder default. A key holding a value of the wrong type falls to
         * the Bundle getter's own default, such as 0 or false.
         */
        @NotNull
        public final AlbumOptions fromBundle(@NotNull Bundle bundle) {
            // Launcher option fields come out null here, because the fresh Builder never sets them
            // and no key restores them.
            AlbumOptions options = createBuilder().build();
            // Example: a Bundle holding only default_select_tab = 4 gives selectTab 4,
            // mainSelectTab 0, and every other field at its Builder default.
            if (bundle.containsKey("default_select_tab")) {
                options.selectTab = bundle.getInt("default_select_tab");
            }
            if (bundle.containsKey("default_main_select_tab")) {
                options.mainSelectTab = bundle.getInt("default_main_select_tab");
            }
            if (bundle.containsKey("album_tab_list")) {
                int[] tabList = bundle.getIntArray("album_tab_list");
                // The key can be present with a null array, because saveToBundle writes one when
                // tabList is null; that case gets FALLBACK_TABS rather than null or ALL_TABS.
                options.setTabList(tabList == null ? AlbumTypeMapper.FALLBACK_TABS : tabList);
            }
            if (bundle.containsKey("album_scene_type_list")) {
                Serializable sceneTypeList = bundle.getSerializable("album_scene_type_list");
                // Anything that is not an ArrayList becomes null rather than an empty list, and
                // that includes a null written by saveToBundle. The cast checks only the list
                // class, not the element type.
                options.sceneTypeList = sceneTypeList instanceof ArrayList ? (ArrayList<String>) sceneTypeList : null;
            }
            if (bundle.containsKey("album_selected_data")) {
                // selectedData follows the same rule: a missing element check, and null for a null
                // or non-ArrayList value.
                Serializable selectedData = bundle.getSerializable("album_selected_data");
                options.selectedData = selectedData instanceof ArrayList ? (ArrayList<AlbumMedia>) selectedData : null;
            }
            if (bundle.containsKey("album_enable_take_photo")) {
                options.setEnableTakePhoto(bundle.getBoolean("album_enable_take_photo"));
            }
            if (bundle.containsKey("photo_task_id")) {
                options.photoTaskId = bundle.getString("photo_task_id");
            }
            if (bundle.containsKey("album_entrance_type")) {
                options.entranceType = bundle.getString("album_entrance_type");
            }
            if (bundle.containsKey("album_load_data_from_outside")) {
                options.loadDataFromOutside = bundle.getBoolean("album_load_data_from_outside");
            }
            if (bundle.containsKey("album_max_duration_sdk_way")) {
                options.maxDurationSdkWay = bundle.getBoolean("album_max_duration_sdk_way");
            }
            if (bundle.containsKey("album_nest_fragment")) {
                options.nestFragment = bundle.getBoolean("album_nest_fragment");
            }
            if (bundle.containsKey("album_hide_single_tab")) {
                options.hideSingleTab = bundle.getBoolean("album_hide_single_tab");
            }
            if (bundle.containsKey("album_enable_multi_select")) {
                options.enableMultiSelect = bundle.getBoolean("album_enable_multi_select");
            }
            if (bundle.containsKey("album_show_permission_dialog")) {
                options.showPermissionDialog = bundle.getBoolean("album_show_permission_dialog");
            }
            if (bundle.containsKey("album_permission_dialog_content")) {
                options.permissionDialogContent = bundle.getInt("album_permission_dialog_content");
            }
            // From here on the keys are upper case. Each must match its saveToBundle counterpart
            // character for character, or the restored field falls back to its default.
            if (bundle.containsKey("ALBUM_STAY_CUR_POSITION_AFTER_RELOAD")) {
                options.stayCurPositionAfterReload = bundle.getBoolean("ALBUM_STAY_CUR_POSITION_AFTER_RELOAD");
            }
            if (bundle.containsKey("DELAY_SMART_ALBUM_KEY")) {
                options.delaySmartAlbum = bundle.getBoolean("DELAY_SMART_ALBUM_KEY");
            }
            if (bundle.containsKey("ALBUM_CAMERA_TYPE")) {
                options.cameraType = bundle.getString("ALBUM_CAMERA_TYPE");
            }
            if (bundle.containsKey("ALBUM_AUTO_SELECT_AND_PREVIEW")) {
                options.setAutoSelectAndPreview(bundle.getBoolean("ALBUM_AUTO_SELECT_AND_PREVIEW"));
            }
            if (bundle.containsKey("ALBUM_ENABLE_SCENE_CLASSIFY")) {
                options.enableSceneClassify = bundle.getBoolean("ALBUM_ENABLE_SCENE_CLASSIFY");
            }
            if (bundle.containsKey("ALBUM_REQUEST_PERMISSION")) {
                options.requestPermission = bundle.getBoolean("ALBUM_REQUEST_PERMISSION");
            }
            if (bundle.containsKey("ALBUM_ENABLE_SWAP")) {
                options.enableSwap = bundle.getBoolean("ALBUM_ENABLE_SWAP");
            }
            if (bundle.containsKey("ALBUM_MEDIA_OBSERVER_FONT")) {
                options.mediaObserverFont = bundle.getBoolean("ALBUM_MEDIA_OBSERVER_FONT");
            }
            if (bundle.containsKey("ALBUM_ENABLE_LIVE_PHOTO")) {
                options.enableLivePhoto = bundle.getBoolean("ALBUM_ENABLE_LIVE_PHOTO");
            }
            if (bundle.containsKey("ALBUM_ENABLE_VIDEO_TO_LIVE_PHOTO")) {
                options.enableVideoToLivePhoto = bundle.getBoolean("ALBUM_ENABLE_VIDEO_TO_LIVE_PHOTO");
            }
            if (bundle.containsKey("ALBUM_NOTIFY_WHEN_SINGLE_SELECT")) {
                options.setNotifyWhenSingleSelect(bundle.getBoolean("ALBUM_NOTIFY_WHEN_SINGLE_SELECT"));
            }
            return options;
        }
    }

    /**
     * This and the fields below are plain public fields that fromBundle and any caller may
     * overwrite at any time.
     */
    public int selectTab;

    /**
     * Can be null through setTabList, fromBundle's direct writes or a direct assignment, even
     * though Builder.setTabList refuses null.
     */
    @Nullable
    public int[] tabList;

    /**
     * Null after fromBundle when the saved value was null or not an ArrayList.
     */
    @Nullable
    public ArrayList<String> sceneTypeList;

    @Nullable
    public ArrayList<AlbumMedia> selectedData;

    public boolean enableTakePhoto;

    @Nullable
    public String photoTaskId;

    @Nullable
    public String entranceType;

    public boolean loadDataFromOutside;

    public boolean maxDurationSdkWay;

    public boolean nestFragment;

    public boolean hideSingleTab;

    public boolean enableMultiSelect;

    public boolean showPermissionDialog;

    public int permissionDialogContent;

    public boolean stayCurPositionAfterReload;

    public boolean delaySmartAlbum;

    @Nullable
    public String cameraType;


    public boolean autoSelectAndPreview;

    public boolean notifyWhenSingleSelect;

    public boolean enableSceneClassify;
    public int mainSelectTab;
    public boolean requestPermission;
    public boolean enableSwap;
    public boolean mediaObserverFont;
    public boolean enableLivePhoto;

    public boolean enableVideoToLivePhoto;


    public final boolean isAutoSelectAndPreview() {
        return autoSelectAndPreview;
    }

    public final @Nullable String getCameraType() {
        return cameraType;
    }

    public final int getSelectTab() {
        return selectTab;
    }

    public final boolean isEnableLivePhoto() {
        return enableLivePhoto;
    }

    public final boolean isEnableMultiSelect() {
        return enableMultiSelect;
    }

    public final boolean isEnableSceneClassify() {
        return enableSceneClassify;
    }

    public final boolean isEnableSwap() {
        return enableSwap;
    }

    public final boolean isEnableVideoToLivePhoto() {
        return enableVideoToLivePhoto;
    }

    public final int getMainSelectTab() {
        return mainSelectTab;
    }

    public final boolean isMaxDurationSdkWay() {
        return maxDurationSdkWay;
    }

    public final boolean isMediaObserverFont() {
        return mediaObserverFont;
    }

    public final boolean isNestFragment() {
        return nestFragment;
    }

    public final boolean isNotifyWhenSingleSelect() {
        return notifyWhenSingleSelect;
    }

    public final int getPermissionDialogContent() {
        return permissionDialogContent;
    }

    public final boolean isRequestPermission() {
        return requestPermission;
    }

    /**
     * The list and array getters hand back the live objects, so a caller that mutates the result
     * changes these options.
     */
    public final @Nullable ArrayList<String> getSceneTypeList() {
        return sceneTypeList;
    }

    public final @Nullable ArrayList<AlbumMedia> getSelectedData() {
        return selectedData;
    }

    public final boolean isShowPermissionDialog() {
        return showPermissionDialog;
    }

    public final @Nullable int[] getTabList() {
        return tabList;
    }

    public final @Nullable String getPhotoTaskId() {
        return photoTaskId;
    }

    /**
     * Fills the Bundle from these options without replacing any key it already holds, so values
     * already there win. Example: a Bundle with default_select_tab = 5 keeps 5 even when selectTab
     * is 2, and fromBundle later reads 5.
     */
    public final void saveToBundle(@NotNull Bundle bundle) {
        if (!bundle.containsKey("default_select_tab")) {
            bundle.putInt("default_select_tab", selectTab);
        }
        if (!bundle.containsKey("default_main_select_tab")) {
            bundle.putInt("default_main_select_tab", mainSelectTab);
        }
        if (!bundle.containsKey("album_tab_list")) {
            // The key is written even when tabList is null, so fromBundle later sees the key and
            // substitutes FALLBACK_TABS.
            bundle.putIntArray("album_tab_list", tabList);
        }
        if (!bundle.containsKey("album_scene_type_list")) {
            // Stored as a Serializable value; a null list is written as null and read back by
            // fromBundle as null.
            bundle.putSerializable("album_scene_type_list", sceneTypeList);
        }
        if (!bundle.containsKey("album_selected_data")) {
            bundle.putSerializable("album_selected_data", selectedData);
        }
        if (!bundle.containsKey("album_enable_take_photo")) {
            bundle.putBoolean("album_enable_take_photo", enableTakePhoto);
        }
        if (!bundle.containsKey("photo_task_id")) {
            // Null strings are written too, which still marks the key as present for the
            // containsKey checks in both methods.
            bundle.putString("photo_task_id", photoTaskId);
        }
        if (!bundle.containsKey("album_entrance_type")) {
            bundle.putString("album_entrance_type", entranceType);
        }
        if (!bundle.containsKey("album_load_data_from_outside")) {
            bundle.putBoolean("album_load_data_from_outside", loadDataFromOutside);
        }
        if (!bundle.containsKey("album_max_duration_sdk_way")) {
            bundle.putBoolean("album_max_duration_sdk_way", maxDurationSdkWay);
        }
        if (!bundle.containsKey("album_nest_fragment")) {
            bundle.putBoolean("album_nest_fragment", nestFragment);
        }
        if (!bundle.containsKey("album_hide_single_tab")) {
            bundle.putBoolean("album_hide_single_tab", hideSingleTab);
        }
        if (!bundle.containsKey("album_enable_multi_select")) {
            bundle.putBoolean("album_enable_multi_select", enableMultiSelect);
        }
        if (!bundle.containsKey("album_show_permission_dialog")) {
            bundle.putBoolean("album_show_permission_dialog", showPermissionDialog);
        }
        if (!bundle.containsKey("album_permission_dialog_content")) {
            bundle.putInt("album_permission_dialog_content", permissionDialogContent);
        }
        if (!bundle.containsKey("ALBUM_STAY_CUR_POSITION_AFTER_RELOAD")) {
            bundle.putBoolean("ALBUM_STAY_CUR_POSITION_AFTER_RELOAD", stayCurPositionAfterReload);
        }
        if (!bundle.containsKey("DELAY_SMART_ALBUM_KEY")) {
            bundle.putBoolean("DELAY_SMART_ALBUM_KEY", delaySmartAlbum);
        }
        if (!bundle.containsKey("ALBUM_CAMERA_TYPE")) {
            bundle.putString("ALBUM_CAMERA_TYPE", cameraType);
        }
        if (!bundle.containsKey("ALBUM_AUTO_SELECT_AND_PREVIEW")) {
            bundle.putBoolean("ALBUM_AUTO_SELECT_AND_PREVIEW", autoSelectAndPreview);
        }
        if (!bundle.containsKey("ALBUM_ENABLE_SCENE_CLASSIFY")) {
            bundle.putBoolean("ALBUM_ENABLE_SCENE_CLASSIFY", enableSceneClassify);
        }
        if (!bundle.containsKey("ALBUM_REQUEST_PERMISSION")) {
            bundle.putBoolean("ALBUM_REQUEST_PERMISSION", requestPermission);
        }
        if (!bundle.containsKey("ALBUM_ENABLE_SWAP")) {
            bundle.putBoolean("ALBUM_ENABLE_SWAP", enableSwap);
        }
        if (!bundle.containsKey("ALBUM_MEDIA_OBSERVER_FONT")) {
            bundle.putBoolean("ALBUM_MEDIA_OBSERVER_FONT", mediaObserverFont);
        }
        if (!bundle.containsKey("ALBUM_ENABLE_LIVE_PHOTO")) {
            bundle.putBoolean("ALBUM_ENABLE_LIVE_PHOTO", enableLivePhoto);
        }
        if (!bundle.containsKey("ALBUM_ENABLE_VIDEO_TO_LIVE_PHOTO")) {
            bundle.putBoolean("ALBUM_ENABLE_VIDEO_TO_LIVE_PHOTO", enableVideoToLivePhoto);
        }
        if (!bundle.containsKey("ALBUM_NOTIFY_WHEN_SINGLE_SELECT")) {
            // This is the last key written. A new field needs a matching entry here and in
            // fromBundle, or it is lost whenever options travel through a Bundle.
            bundle.putBoolean("ALBUM_NOTIFY_WHEN_SINGLE_SELECT", notifyWhenSingleSelect);
        }
    }

    public final void setAutoSelectAndPreview(boolean autoSelectAndPreview) {
        this.autoSelectAndPreview = autoSelectAndPreview;
    }

    public final void setNotifyWhenSingleSelect(boolean notifyWhenSingleSelect) {
        this.notifyWhenSingleSelect = notifyWhenSingleSelect;
    }

    /**
     * Unlike Builder.setTabList, this stores null as given, leaving getTabList returning null.
     */
    public final void setTabList(@Nullable int[] tabList) {
        this.tabList = tabList;
    }

    public final void setEnableTakePhoto(boolean enableTakePhoto) {
        this.enableTakePhoto = enableTakePhoto;
    }
}
