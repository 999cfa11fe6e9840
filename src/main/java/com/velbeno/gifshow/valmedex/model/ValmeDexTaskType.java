/*
 * Names task kinds by the string codes that task records carry, and sorts a raw code into
 * categories such as video, image, audio, AI effect, try-on, extend-video and motion control. Each
 * check is an exact, case-sensitive comparison against constants' values through
 * Intrinsics.areEqual, so a null code is false in every check. The category lists live in
 * Companion, and the enum's static methods forward to it, with isAIImage and isAIVideo adding the
 * omni codes. Some codes belong to several categories at once.
 */
package com.velbeno.gifshow.valmedex.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ValmeDexTaskType {
    /**
     * Listed in both isVideoType() and isExtendVideoType().
     */
    EXTENT_VIDEO("m2v_extend_video"),
    IMG_2_VIDEO_HQ("m2v_img2video_hq"),
    IMG_2_VIDEO("m2v_img2video"),
    TXT_2_VIDEO_HQ("m2v_txt2video_hq"),
    TXT_2_VIDEO("m2v_txt2video"),
    VIDEO_LIP_SYNC("m2v_video_lip_sync"),
    /**
     * Counts as both an AI effect and a video type.
     */
    AI_EFFECT("m2v_img2video_se_hq"),
    IMAGE_EDIT_EXTEND("mmu_img2img_aiweb_v15_outpainting"),
    IMAGE_EDIT_PARTIAL_REDRAW("mmu_img2img_aiweb_v15_inpainting"),
    IMAGE_EDIT_ERASE_PAINT("mmu_img2img_aiweb_v15_eraser"),
    /**
     * This code and VIDEO_ADD_AUDIO2 are both audio and video types; TXT_2_AUDIO is audio only.
     */
    VIDEO_ADD_AUDIO("kwave_video_add_audio"),
    TXT_2_AUDIO("kwave_txt2audio"),
    VIDEO_ADD_AUDIO2("kwave_video2audio"),
    TXT_2_IMG("mmu_txt2img_aiweb"),
    IMG_2_IMG("mmu_img2img_aiweb"),
    MULTI_IMA_2_IMG("mmu_multi_img2img_aiweb"),
    MULTI_MODAL_VIDEO_EDIT("multi_modal_video_edit"),
    MOTION_CONTROL_IMG2VIDEO("motion_control_imgs2video"),
    /**
     * Tested directly by ValmeDexSkitWorkMixData.isImgOutPainting(); it is in none of the category
     * lists.
     */
    IMG_OUT_PAINGTING("vcg_outpainting_aitryon"),
    IMG_UPSCALE("mmu_image_upscale_aiweb"),
    AI_EFFECT_MIDDLE_PRODUCT_POLAROID("mmu_img2img_aiweb_se_polaroid"),
    AI_TRYON("mmu_img2img_aitryon"),
    AI_MODEL("mmu_txt2img_model"),
    /**
     * Unlike the polaroid code, the yearbook code is in no category list.
     */
    AI_EFFECT_MIDDLE_PRODUCT_YEARBOOK("mmu_img2img_aiweb_se_yearbook"),
    MOTION_CONTROL_MOTION_PROGRESS("motion_control_motion_process"),
    // Each value below is its constant's name in lower case.
    M2V_MOTION_CONTROL("m2v_motion_control"),
    OMNI_VIDEO("omni_video"),
    OMNI_IMAGE("omni_image"),
    AIO_VIDEO("aio_video"),
    AIO_VIDEO_HQ("aio_video_hq"),
    TEXT_TO_VIDEO_AUDIO_HQ("text_to_video_audio_hq"),
    IMAGE_TO_VIDEO_AUDIO_HQ("image_to_video_audio_hq"),
    IMG_REFINER("img_refiner"),
    MMU_IMG_AIWEB("mmu_img_aiweb"),
    MMU_ELEMENT_EXTEND("mmu_element_extend"),
    AI_DIGITALHUMAN("ai_digitalhuman"),
    AI_DIGITALHUMAN_IMAGE("ai_digitalhuman_image");

    public static final Companion Companion = new Companion(null);
    /**
     * Description string per task type value, tried before the generic video and image texts. It
     * has no entries, so only those generic texts apply.
     */
    public static final java.util.Map<String, Integer> taskTypeToDescription = new java.util.HashMap<>();
    /**
     * All values are distinct, so each code maps to at most one constant.
     */
    public final String value;

    ValmeDexTaskType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    // Static forms for Kotlin callers, which cannot reach the Companion field of a Java enum.
    public static boolean isAIEffect(String type) {
        return Companion.isAiEffectType(type);
    }

    public static boolean isAIImage(String type) {
        // an omni picture task (the create page's image mode) is a picture task too
        return Companion.isImageType(type) || Intrinsics.areEqual(type, OMNI_IMAGE.getValue());
    }

    public static boolean isAIVideo(String type) {
        // an omni clip task (the create page's video mode) is a clip task too
        return Companion.isVideoType(type) || Intrinsics.areEqual(type, OMNI_VIDEO.getValue());
    }

    public static boolean isAITryon(String type) {
        return Companion.isAiTryonType(type);
    }

    public static boolean isAiSoundFx(String type) {
        return Companion.isAudioType(type);
    }

    public static boolean isExtendVideo(String type) {
        return Companion.isExtendVideoType(type);
    }

    public static boolean isMotionControlVideo(String type) {
        // Example: "m2v_motion_control" passes here but not isAIVideo(), because isVideoType()
        // does not list it.
        return Intrinsics.areEqual(type, MOTION_CONTROL_IMG2VIDEO.getValue()) || Intrinsics.areEqual(type, M2V_MOTION_CONTROL.getValue());
    }

    public static boolean isMotionControl(String type) {
        // The motion-process code is added only at this wider check, not in
        // isMotionControlVideo().
        return isMotionControlVideo(type) || Intrinsics.areEqual(type, MOTION_CONTROL_MOTION_PROGRESS.getValue());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isAiTryonType(String type) {
            // Only the single try-on code matches.
            return Intrinsics.areEqual(type, ValmeDexTaskType.AI_TRYON.getValue());
        }

        public final boolean isAiEffectType(String type) {
            // Example: the polaroid code is an AI effect but not a video type, while AI_EFFECT is
            // both.
            return Intrinsics.areEqual(type, ValmeDexTaskType.AI_EFFECT.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.AI_EFFECT_MIDDLE_PRODUCT_POLAROID.getValue());
        }

        public final boolean isAudioType(String type) {
            return Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_AUDIO.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.VIDEO_ADD_AUDIO.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.VIDEO_ADD_AUDIO2.getValue());
        }

        public final boolean isExtendVideoType(String type) {
            // Only EXTENT_VIDEO matches, a code that isVideoType() also accepts.
            return Intrinsics.areEqual(type, ValmeDexTaskType.EXTENT_VIDEO.getValue());
        }

        public final boolean isImageType(String type) {
            // Six codes; the eraser, out-painting, try-on and yearbook codes are not among them.
            return Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.IMAGE_EDIT_EXTEND.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.IMAGE_EDIT_PARTIAL_REDRAW.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_IMA_2_IMG.getValue());
        }

        public final boolean isVideoType(String type) {
            // Eleven codes, including both audio-adding codes; M2V_MOTION_CONTROL and the omni,
            // aio and digital-human codes are not among them.
            return Intrinsics.areEqual(type, ValmeDexTaskType.EXTENT_VIDEO.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO_HQ.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO_HQ.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.VIDEO_LIP_SYNC.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.AI_EFFECT.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_MODAL_VIDEO_EDIT.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.MOTION_CONTROL_IMG2VIDEO.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.VIDEO_ADD_AUDIO2.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.VIDEO_ADD_AUDIO.getValue());
        }
    }
}
