/*
 * Control-net kinds, each tied to the string code that getValue() returns; the codes mix
 * model-style names with plain labels such as refer_image and style_image.
 */
package com.velbeno.gifshow.valmedex.model;

public enum TaskControlNetType {
    ControlNetSubject("mmu_img2img_aiweb_v15_portrait"),
    ControlNetFace("mmu_img2img_aiweb_v15_character"),
    ControlNetReferImage("refer_image"),
    ControlNetReferStyleImage("style_image"),
    ControlNetReferTransformImage("mmu_img2img_aiweb_v20_stylize");

    public final String value;

    TaskControlNetType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
