/*
 * Carries one package's server record as Gson-mapped fields. A patch, when present, is a
 * PatchPackage that may also hold a v2 incremental variant. domainMap has no SerializedName, so
 * Gson reads it under its own field name.
 */
package model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import response.OfflineBizConfig;

/**
 * One package's latest info as the server sends it.
 */
public class OfflinePackageInfo {
    /**
     * Starts as "", as packageUrl and md5 do, so a key absent from the JSON leaves an empty
     * string. An explicit null still sets null.
     */
    @SerializedName("hyId")
    public String hyId = "";
    @SerializedName("version")
    public int version;
    @SerializedName("loadType")
    public int loadType;
    @SerializedName("packageType")
    public int packageType;
    @SerializedName("packageUrl")
    public String packageUrl = "";
    @SerializedName("md5")
    public String md5 = "";
    @SerializedName("isImportant")
    public boolean isImportant;
    @SerializedName("updateMode")
    public int updateMode;
    /**
     * domain -> files served under it.
     */
    public Map<String, List<String>> domainMap = new LinkedHashMap<>();
    @SerializedName("status")
    public String status;
    @SerializedName("isThrottled")
    public boolean isThrottled;
    @SerializedName("isCommon")
    public boolean isCommon;
    @SerializedName("offlineBizConfig")
    public OfflineBizConfig offlineBizConfig;
    @SerializedName("noDiffCode")
    public String noDiffCode;
    @SerializedName("patch")
    public PatchPackage patch;
}
