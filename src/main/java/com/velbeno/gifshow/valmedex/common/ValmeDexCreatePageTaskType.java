/*
 * Task types the create page can run, each pairing a value code with a trackName label. Most codes
 * are numeric strings, but the omni and digital-human types use words. The declaration order does
 * not follow the codes: "9" precedes "7" and "8". The Companion maps a code back to a constant and
 * classifies codes as audio, reference or video tasks.
 */
package com.velbeno.gifshow.valmedex.common;

public enum ValmeDexCreatePageTaskType {

    TextToImage("0", "TEXT2IMG"),
    ImageToVideo("1", "IMG2VIDEO"),
    Img2Img("2", "IMG2IMG"),
    TextToVideo("3", "TEXT2VIDEO"),
    AI_EFFECT("4", "CREATE_EFFECT"),
    AI_AUDIO("9", "AISOUNDS"),
    MULTI_MODEL("7", "MULTIMODAL_EDITING"),
    LIP_SYNC("8", "ZENREVEL"),
    MULTI_IMAGE_REFERENCE("201", "MULTI_IMAGE_REFERENCE"),
    STYLE_TRANSFER("202", "STYLE_TRANSFER"),
    MOVEMENT_CONTROL("101", "MOVEMENT_CONTROL"),
    // No code for these three is given anywhere; they carry the task type each is opened for
    // (ValmeDexPageJumper pairs them with ValmeDexTaskType).
    OMNI_VIDEO("omni_video", "OMNI_VIDEO"),
    OMNI_IMAGE("omni_image", "OMNI_IMAGE"),
    IMAGE_TO_DIGITAL_HUMAN("ai_digitalhuman", "IMAGE_TO_DIGITAL_HUMAN");

    public static final Companion Companion = new Companion();
    public final String value;
    public final String trackName;

    public final String getTrackName() {
        return trackName;
    }
    public final String getValue() {
        return value;
    }
    ValmeDexCreatePageTaskType(String value,String trackName) {
        this.value = value;
        this.trackName = trackName;
    }

    public static final class Companion {

        public Companion() {
        }

        // Unknown values fall back to text-to-video
        public final ValmeDexCreatePageTaskType fromValue(String value){
            try {
                for (ValmeDexCreatePageTaskType type: ValmeDexCreatePageTaskType.values()){
                    if (type.getValue().equals(value)){
                        return type;
                    }
                }
                return TextToVideo;

            }catch (Exception e){
                e.printStackTrace();
            }
            return TextToVideo;
        }
        /**
         * value must be non-null, since equals is called on it; true only for "9".
         */
        public final boolean isAiAudio(String value){
            return value.equals(AI_AUDIO.getValue());
        }

        /**
         * The reference tasks: multi-image reference ("201") and style transfer ("202").
         */
        public final boolean isReferenceTask(String value){
            return value.equals(MULTI_IMAGE_REFERENCE.getValue()) ||
                    value.equals(STYLE_TRANSFER.getValue());
        }

        /**
         * True for codes "1", "3", "4", "7" and "8"; the omni, movement-control and digital-human
         * codes return false, and a null value throws NullPointerException.
         */
        public final boolean isVideoTaskType(String value){
            return value.equals(ImageToVideo.getValue()) ||
                    value.equals(TextToVideo.getValue()) ||
                    value.equals(AI_EFFECT.getValue()) ||
                    value.equals(MULTI_MODEL.getValue()) ||
                    value.equals(LIP_SYNC.getValue());
        }
    }
}
