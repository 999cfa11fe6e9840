/*
 * Gson-bound response model: the JSON "materialList" array fills materialDetailInfoList, which
 * generic code reads through the DetailListResponse contract as getDetailList and other callers
 * read through its own getter and setter.
 */
package com.kwai.middleware.resourcemanager.material.cache.model;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import resourcemodel.DetailListResponse;

@Metadata
public final class MaterialDetailResponse implements DetailListResponse<MaterialDetailInfo> {

    /**
     * The JSON key differs from the field name, so the field can be renamed freely, but editing
     * the annotation changes which key is parsed.
     */
    @SerializedName("materialList")
    @Nullable
    public List<MaterialDetailInfo> materialDetailInfoList;
    public static final long serialVersionUID = 5022747587454354950L;
    public static final Companion Companion = new Companion(null);

    @Override
    @Nullable
    public List<MaterialDetailInfo> getDetailList() {
        // Returns the same list as getMaterialDetailInfoList; it stays null when the key is absent
        // from the JSON.
        return materialDetailInfoList;
    }

    @Nullable
    public final List<MaterialDetailInfo> getMaterialDetailInfoList() {
        return materialDetailInfoList;
    }

    public final void setMaterialDetailInfoList(@Nullable List<MaterialDetailInfo> list) {
        materialDetailInfoList = list;
    }

    /**
     * Has no members; the marker constructor only delegates to the no-arg one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
