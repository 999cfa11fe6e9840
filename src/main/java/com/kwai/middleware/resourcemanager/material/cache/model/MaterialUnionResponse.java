/*
 * Gson-bound response model that maps the JSON "groupMaterials" array to materialGroupList and
 * reads an integer result, exposing the list to generic code through
 * GroupListResponse.getGroupList.
 */
package com.kwai.middleware.resourcemanager.material.cache.model;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import resourcemodel.GroupListResponse;

@Metadata
public final class MaterialUnionResponse implements GroupListResponse<MaterialGroupInfo> {

    @SerializedName("groupMaterials")
    @Nullable
    public List<MaterialGroupInfo> materialGroupList;
    public static final long serialVersionUID = -4534994184051108904L;
    public static final Companion Companion = new Companion(null);

    /**
     * Has no SerializedName, so its JSON key comes from the Gson naming policy in use; it stays 0
     * when the key is absent.
     */
    public int result;

    @Override
    @Nullable
    public List<MaterialGroupInfo> getGroupList() {
        // Same list as getMaterialGroupList, so setMaterialGroupList changes what both getters
        // return.
        return materialGroupList;
    }

    @Nullable
    public final List<MaterialGroupInfo> getMaterialGroupList() {
        return materialGroupList;
    }

    public final int getResult() {
        return result;
    }

    public final void setMaterialGroupList(@Nullable List<MaterialGroupInfo> list) {
        materialGroupList = list;
    }

    public final void setResult(int result) {
        this.result = result;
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
