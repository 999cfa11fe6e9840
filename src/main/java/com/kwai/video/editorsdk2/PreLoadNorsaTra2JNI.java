/*
 * Runs a series of editor JNI calls on placeholder static objects and logs how long each pass
 * takes. There are three public entry points, each guarded by its own static flag that is set
 * before the work begins, and each ends by calling NorsaTra2Utils.setEnablePreLoadJNI(true).
 * preLoadEditorJNI runs the record pass and then the project metadata; preLoadEditorImportJNI runs
 * the native project setup, the metadata and the display duration. preLoadNativeProject is reached
 * from both the import and record passes, so it can run twice in one process.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.minecraft.MinecraftUtils;
import com.kwai.video.minecraft.model.EditorSdk2UtilsV2;
import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.kwai.video.minecraft.model.ErrorStatus;
import com.kwai.video.minecraft.model.MutableEffect;
import com.kwai.video.minecraft.model.MutableTimeline;
import com.kwai.video.minecraft.model.MutableTrack;
import com.kwai.video.minecraft.model.nano.Minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class PreLoadNorsaTra2JNI {
    /**
     * These shared objects are changed by the passes and reused by later ones: a volume effect on
     * preLoadClip, a margin color on preLoadTimeline, and a probed file on preLoadTrackAsset.
     */
    public static Minecraft.KSAVClip preLoadClip = new Minecraft.KSAVClip();
    public static MutableTimeline preLoadTimeline = new MutableTimeline();
    public static EditorSdk2V2.VideoEditorProject preLoadProject = new EditorSdk2V2.VideoEditorProject();
    public static EditorSdk2V2.TrackAsset preLoadTrackAsset = new EditorSdk2V2.TrackAsset();
    public static EditorSdk2.ProbedFile preLoadProbedFile = new EditorSdk2.ProbedFile();
    /**
     * Each flag is set before its pass runs, so a repeat call returns early; nothing here resets
     * them.
     */
    public static boolean projectPreLoaded = false;
    public static boolean recordPreLoaded = false;
    public static boolean importPreLoaded = false;
    // 结果不使用，仅预先走一遍对应的JNI调用
    public static void preLoadProjectMetadata() {
        EditorSdk2UtilsV2.preLoadFillProjectPrivateDurationAndDimension(EditorSdk2UtilsV2.preLoadNormalizeTimeline(preLoadTimeline),
                preLoadProject.isKwaiPhotoMovie(), preLoadProject.mProjectPrivate);
        preLoadTrackAsset.setProbedAssetFile(preLoadProbedFile);
        EditorSdk2.ProbedStream videoStream = EditorSdk2UtilsV2.trackAssetProbedVideoStream(preLoadTrackAsset);
        int codecId = 0;
        // A missing video stream leaves codecId at 0, which takes the tvdType branch; only codecId
        // 1 selects cvdTypeHevc.
        if (videoStream != null) {
            codecId = videoStream.privateCodecId();
        }
        EditorSdk2.AndroidDecoderConfig config = NorsaTra2Utils.getAndroidDecoderConfig();
        if (config != null) {
            String effectiveDecoderType = codecId == 1 ? config.cvdTypeHevc() : config.tvdType();
            "sw".equals(effectiveDecoderType);
        }
        Math.min(EditorSdk2UtilsV2.getTrackAssetWidth(preLoadTrackAsset), EditorSdk2UtilsV2.getTrackAssetHeight(preLoadTrackAsset));
    }

    public static void applyVolumeEffect() {
        Minecraft.AudioVolumeRangeParam paramToMake = new Minecraft.AudioVolumeRangeParam();
        paramToMake.setVolume(1.0);

        String effectId = null;
        ErrorStatus errorStatus = new ErrorStatus();
        ArrayList<Minecraft.AudioVolumeRangeParam> effects = MinecraftUtils.FilterEffects(
                preLoadClip.effects().getArrayList(),
                Minecraft.AudioVolumeRangeParam.class,
                "volumeOfAudioVolumeRangeEffectOnTrackAssetV2OrAudioAssetV2"
        );

        // Only the first matching volume effect is reused; any others are left as they are.
        MutableEffect effectToReplace = effects.isEmpty() ? null : effects.get(0);
        if (effectToReplace != null) {
            effectId = effectToReplace.effectId();
        }

        // A null tag set is replaced with a new one before the marker tag is added, so
        // FilterEffects can find this param by that tag on a later run.
        Set<String> set = paramToMake.tags();
        if (set == null) {
            set = new HashSet<>();
        }
        set.add("volumeOfAudioVolumeRangeEffectOnTrackAssetV2OrAudioAssetV2");
        paramToMake.setTags(set);

        // An effect with a null or empty id cannot be targeted for replacement, so the param is
        // appended instead.
        if (effectId != null && !effectId.isEmpty()) {
            preLoadClip.replaceEffect(paramToMake, effectId, errorStatus);
            return;
        }
        preLoadClip.appendEffect(paramToMake, errorStatus);
    }

    public static void preLoadEditorImportJNI() {
        if (importPreLoaded) {
            EditorSdkLogger.i("EditBriveRix not first time to pre load editor import jni");
            return;
        }
        long timestamp = System.currentTimeMillis();
        importPreLoaded = true;
        preLoadNativeProject();
        preLoadProjectMetadata();
        EditorSdk2UtilsV2.preLoadGetDisplayDurationJNI(preLoadTimeline, preLoadProject);
        NorsaTra2Utils.setEnablePreLoadJNI(true);
        EditorSdkLogger.i("EditBriveRix editor sdk opt: first time to pre load editor import success, cost = " + (System.currentTimeMillis() - timestamp) + " ms");
    }

    public static void preLoadEditorJNI() {
        if (projectPreLoaded) {
            EditorSdkLogger.i("EditBriveRix not first time to pre load norsatra2 project jni");
            return;
        }
        long timestamp = System.currentTimeMillis();
        projectPreLoaded = true;
        // The record pass has its own flag, so if it already ran it returns at once and only the
        // metadata step does new work here.
        preLoadEditorRecordJNI();
        preLoadProjectMetadata();
        NorsaTra2Utils.setEnablePreLoadJNI(true);
        EditorSdkLogger.i("EditBriveRix editor sdk opt: pre load norsatra2 project jni success, cost = " + (System.currentTimeMillis() - timestamp) + " ms");
    }

    public static void preLoadEditorRecordJNI() {
        if (recordPreLoaded) {
            EditorSdkLogger.i("EditBriveRix not first time to pre load editor record jni");
            return;
        }
        long timestamp = System.currentTimeMillis();
        recordPreLoaded = true;
        applyVolumeEffect();
        preLoadClip.assetSpeed();
        Minecraft.Color marginColor = new Minecraft.Color();
        preLoadTimeline.setMarginColor(marginColor);
        preLoadNativeProject();

        EditorSdk2UtilsV2.preLoadGetDisplayDurationJNI(preLoadTimeline, preLoadProject);
        NorsaTra2Utils.setEnablePreLoadJNI(true);
        EditorSdkLogger.i("EditBriveRix editor sdk opt: first time to pre load editor record jni success, cost = " + (System.currentTimeMillis() - timestamp) + " ms");
    }

    public static void preLoadNativeProject() {
        preLoadTrackAsset.setAssetId(0);
        // The clone gets the resolution, the merged ranges and the new track, while
        // preLoadTimeline itself goes to IsClearMainTrack and to the native preview and load calls
        // below.
        MutableTimeline timeline = preLoadTimeline.clone();
        MinecraftUtils.IsClearMainTrack(preLoadTimeline);
        MutableTrack track = new MutableTrack();
        track = track.clone();

        ArrayList<Minecraft.KSAVClip> magicClips = new ArrayList<>();
        ArrayList<Minecraft.TransitionParam> magicTransitions = new ArrayList<>();
        Minecraft.KSAVClip trackAsset = new Minecraft.KSAVClip();
        trackAsset = trackAsset.clone();
        Minecraft.TransitionParam transition = new Minecraft.TransitionParam();
        if (LogOptFlag.Holder.logOptFlag != 0) {
            transition.type();
        }
        trackAsset.setMute(false);
        MinecraftUtils.MakeupCloselyAdjacentTrackWhileRecalculateDuration(track, magicClips, magicTransitions);
        HashSet<String> tags = new HashSet<>();
        tags.add("main");
        track.setTags(tags);
        // Resolution is taken from the project only when the aspect ratio is missing or has a zero
        // numerator or denominator, for example 0/1.
        if (timeline.timelineConfig().aspectRatio() == null
                || 0 == timeline.timelineConfig().aspectRatio().num()
                || 0 == timeline.timelineConfig().aspectRatio().den()) {
            timeline.setProjectResolutionWidthsetProjectResolutionWidth(EditorSdk2UtilsV2.getComputedWidth(preLoadProject),
                    EditorSdk2UtilsV2.getComputedHeight(preLoadProject));
        }
        MinecraftUtils.SortMergeDeletedRangesOnTimeline(timeline);
        ErrorStatus errorStatus = new ErrorStatus();
        timeline.appendTrack(track, errorStatus);
        MinecraftUtils.ApplyOverlappedLegacyAE2EffectsOnTimeline(timeline, new ArrayList<>());
        // A new PreviewPlayer is made on each run, and only its pre-set and pre-load native calls
        // are made.
        PreviewPlayer previewPlayer = new PreviewPlayer();
        previewPlayer.preSetProjectNative(preLoadProject, preLoadTimeline);
        previewPlayer.preLoadProjectNative(preLoadProject, preLoadTimeline);
        EditorSdk2UtilsV2.preCreateAudioVideoClipNative(trackAsset, preLoadProbedFile);
        EditorSdk2UtilsV2.preLoadTimelineAndProject(preLoadTimeline, preLoadProject.isKwaiPhotoMovie(), preLoadProject.mProjectPrivate, false, 0);
    }
}
