/*
 * Holds document-scanning settings as plain objects whose public fields are bound to JSON keys
 * through fastjson's JSONField names. The top-level object groups a token with navigation,
 * passport, upload, collection, fill-back and eIDLink settings, plus a list of scan-algorithm
 * entries. The nested Eidlink, PassportInfo and ScanAlgorithm classes (the last with its FaceROI)
 * give the shapes of three of these. No logic runs beyond getters and setters, so every value is
 * exactly what the JSON or a caller put there.
 */
package com.veldavan.face.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Only coll, eidlink, fillBack, navi and passportInfo have accessors; token, upload and
 * scanAlgorithm are reached only through their public fields.
 */
public class AndroidDocConfig {

    /**
     * Token
     */
    @JSONField(name = "token")
    public String token;
    /**
     * 导航页配置
     */
    @JSONField(name = "navi")
    public NavigatePage navi;
    /**
     * 电子护照
     */
    @JSONField(name = "passportInfo")
    public PassportInfo passportInfo;
    /**
     * 上传配置
     */
    @JSONField(name = "upload")
    public Upload upload;
    /**
     * 采集配置
     */
    @JSONField(name = "coll")
    public Coll coll;

    /**
     * 回填
     */
    @JSONField(name = "fillback")
    public FillBack fillBack;

    /**
     * eIDLink 配置
     */
    @JSONField(name = "eidlink")
    public Eidlink eidlink;

    /**
     * 证照扫描算法
     */
    @JSONField(name = "scanAlgorithm")
    public List<ScanAlgorithm> scanAlgorithm;

    public Coll getColl() {
        return coll;
    }

    public Eidlink getEidlink() {
        return eidlink;
    }

    /**
     * The Java field is fillBack but its JSON key is the lower-case fillback, so the annotation,
     * not the field name, decides what is read and written.
     */
    public FillBack getFillBack() {
        return fillBack;
    }

    public NavigatePage getNavi() {
        return navi;
    }

    public PassportInfo getPassportInfo() {
        return passportInfo;
    }

    public void setColl(Coll coll) {
        this.coll = coll;
    }

    public void setEidlink(Eidlink eidlink) {
        this.eidlink = eidlink;
    }

    public void setFillBack(FillBack fillBack) {
        this.fillBack = fillBack;
    }

    public void setNavi(NavigatePage navi) {
        this.navi = navi;
    }

    public void setPassportInfo(PassportInfo passportInfo) {
        this.passportInfo = passportInfo;
    }

    /**
     * eIDLink 参数配置
     * */
    public class Eidlink {
        /**
         * 环境配置
         */
        @JSONField(name = "envCode")
        public String envCode = "";

        /**
         * 端口
         */
        @JSONField(name = "port")
        public String port = "";
        /**
         * A second port string with no description of its own; like every field in Eidlink it
         * starts as an empty string, so a missing key reads as "" rather than null.
         */
        @JSONField(name = "port2")
        public String port2 = "";
        /**
         * 初始化的appid
         */
        @JSONField(name = "appid")
        public String appid = "";

        /**
         * IP
         */
        @JSONField(name = "ip")
        public String ip = "";

        public String getAppid() {
            return appid;
        }

        public String getEnvCode() {
            return envCode;
        }

        public String getIp() {
            return ip;
        }

        public String getPort() {
            return port;
        }

        public String getPort2() {
            return port2;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setEnvCode(String envCode) {
            this.envCode = envCode;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public void setPort2(String port2) {
            this.port2 = port2;
        }
    }

    /**
     * 电子护照信息
     * */
    public class PassportInfo {
        /**
         * 护照号
         */
        @JSONField(name = "passportNo")
        public String passportNo = "";
        /**
         * 出生日期
         */
        @JSONField(name = "passportBirth")
        public String passportBirth;
        /**
         * 有效期结束时间
         */
        @JSONField(name = "passportExpire")
        public String passportExpire;

        /**
         * Unlike passportNo, which defaults to an empty string, the birth and expiry fields stay
         * null when the JSON leaves them out.
         */
        public String getPassportBirth() {
            return passportBirth;
        }

        public String getPassportExpire() {
            return passportExpire;
        }

        public String getPassportNo() {
            return passportNo;
        }

        @Override
        public String toString() {
            // Null fields are concatenated as the text null; for example, an unset passportBirth
            // prints as passportBirth='null'.
            return "PassportInfo{" +
                    "passportNo='" + passportNo + '\'' +
                    ", passportBirth='" + passportBirth + '\'' +
                    ", passportExpire='" + passportExpire + '\'' +
                    '}';
        }

        public void setPassportBirth(String passportBirth) {
            this.passportBirth = passportBirth;
        }

        public void setPassportExpire(String passportExpire) {
            this.passportExpire = passportExpire;
        }

        public void setPassportNo(String passportNo) {
            this.passportNo = passportNo;
        }
    }

    /**
     * Static nested, so it can be created without an enclosing AndroidDocConfig. Each entry of the
     * scanAlgorithm list is one of these, and its numeric and boolean fields fall back to 0, 0.0
     * or false when a key is absent.
     */
    public static class ScanAlgorithm {
        @JSONField(name = "boundaryThreshold")
        public float boundaryThreshold;
        @JSONField(name = "cameraMaxWidth")
        public int cameraMaxWidth;
        @JSONField(name = "faceROI")
        public FaceROI faceROI;
        @JSONField(name = "faceThreshold")
        public int faceThreshold;
        @JSONField(name = "flash")
        public int flash;
        @JSONField(name = "logLevel")
        public int logLevel;
        @JSONField(name = "useFlash")
        public boolean useFlash;
        @JSONField(name = "showDuration")
        public int showDuration;
        @JSONField(name = "stackTime")
        public int stackTime;
        @JSONField(name = "thickness")
        public int thickness;
        /**
         * The two string fields here default to null, not "", when missing from the JSON.
         */
        @JSONField(name = "plateType")
        public String plateType;
        @JSONField(name = "subType")
        public String subType;

        /**
         * Four float edges of a region, bound to the bottom, left, right and top keys; an edge
         * left out of the JSON stays 0.0.
         */
        public static class FaceROI {
            @JSONField(name = "bottom")
            public float bottom;
            @JSONField(name = "left")
            public float left;
            @JSONField(name = "right")
            public float right;
            @JSONField(name = "top")
            public float top;
        }
    }
}
