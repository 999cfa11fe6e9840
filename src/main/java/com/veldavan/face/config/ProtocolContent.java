/*
 * Turns a protocol's JSON strings into config objects and steps through them as an ordered
 * solution. parse builds the client, solution and doc configs. parseVoiceCfg, parseDTOSSConfig,
 * parseExtParams and mergeExtAlgConfig then derive voice, navigation, upload and algorithm
 * settings from the client config. solutionConfig.currentConfigBizIndex is the shared cursor:
 * getNextProtocol advances it, while getCurrentProtocol, getCurrentProtocolName and
 * hasNextProtocol read it.
 */
package com.veldavan.face.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Iterator;
import java.util.List;

public class ProtocolContent {
    public AndroidClientConfig androidClientConfig;
    @JSONField(name = "androidcfg")
    public String androidcfg;
    @JSONField(name = "androiddoccfg")
    public String androiddoccfg;
    @JSONField(name = "androidvoicecfg")
    public String androidvoicecfg;
    public AndroidDocConfig docConfig;
    public OSSConfig dtOSSConfig;
    @JSONField(name = "expireTime")
    public String expireTime;
    @JSONField(name = "sampleMode")
    public int sampleMode;
    @JSONField(name = "solucfg")
    public String solucfg;
    public SolutionConfig solutionConfig;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "type")
    public int type;

    /**
     * With a non-empty order, maps the entry at the cursor: "face" gives the client config, "doc"
     * gives the doc config, and any other name or a cursor past the end gives null. For order
     * ["doc","face"], this yields docConfig at 0, androidClientConfig at 1 and null at 2. Without
     * a usable order, docConfig is returned when set, otherwise androidClientConfig.
     */
    public Object getCurrentProtocol() {
        SolutionConfig solutionConfig = this.solutionConfig;
        if (solutionConfig != null) {
            List<String> list = solutionConfig.order;
            if (list != null && list.size() > 0) {
                SolutionConfig solutionConfig2 = this.solutionConfig;
                if (solutionConfig2.currentConfigBizIndex < solutionConfig2.order.size()) {
                    SolutionConfig solutionConfig3 = this.solutionConfig;
                    String str = solutionConfig3.order.get(solutionConfig3.currentConfigBizIndex);
                    if ("face".equals(str)) {
                        return this.androidClientConfig;
                    }
                    if ("doc".equals(str)) {
                        return this.docConfig;
                    }
                }
                return null;
            }
        }
        AndroidDocConfig androidDocConfig = this.docConfig;
        if (androidDocConfig != null) {
            return androidDocConfig;
        }
        return this.androidClientConfig;
    }

    /**
     * Maps the current config's runtime type back to "face" or "doc"; returns null when nothing is
     * current.
     */
    public String getCurrentProtocolName() {
        Object currentProtocol = getCurrentProtocol();
        if (currentProtocol != null) {
            if (currentProtocol instanceof AndroidClientConfig) {
                return "face";
            }
            if (currentProtocol instanceof AndroidDocConfig) {
                return "doc";
            }
            return null;
        }
        return null;
    }

    /**
     * Advances the cursor before the lookup, so it cannot be used to peek. It keeps advancing past
     * the end, after which it returns null, so call hasNextProtocol first. With no order it
     * neither advances nor returns a config.
     */
    public Object getNextProtocol() {
        SolutionConfig solutionConfig = this.solutionConfig;
        if (solutionConfig == null) {
            return null;
        }
        List<String> list = solutionConfig.order;
        if (list != null && list.size() > 0) {
            this.solutionConfig.currentConfigBizIndex++;
            return getCurrentProtocol();
        }
        return null;
    }

    /**
     * True for any non-empty order, even one with a single entry.
     */
    public boolean hasMultiProtocol() {
        SolutionConfig solutionConfig = this.solutionConfig;
        if (solutionConfig == null) {
            return false;
        }
        List<String> list = solutionConfig.order;
        if (list == null || list.size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * True while cursor + 1 is still inside order; with two entries, cursor 0 gives true and
     * cursor 1 gives false.
     */
    public boolean hasNextProtocol() {
        SolutionConfig solutionConfig = this.solutionConfig;
        boolean z = false;
        if (solutionConfig == null) {
            return false;
        }
        List<String> list = solutionConfig.order;
        if (list != null && list.size() > 0) {
            SolutionConfig solutionConfig2 = this.solutionConfig;
            if (solutionConfig2.currentConfigBizIndex + 1 < solutionConfig2.order.size()) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Needs the client config or the doc config; solutionConfig alone does not count.
     */
    public boolean isValid() {
        return (this.androidClientConfig == null && this.docConfig == null) ? false : true;
    }

    /**
     * Must run after parseExtParams, which sets clientExtParams. Each key ending in "_ALG_CONFIG"
     * holds JSON text whose entries are copied into the algorithm object, which is then written
     * back with setAlgorithm. For example, algorithm {"a":1} with override {"a":2,"b":"x"} becomes
     * {"a":2,"b":"x"}. An override "a":"2" is skipped, because String differs from Integer.
     */
    public void mergeExtAlgConfig() {
        AndroidClientConfig androidClientConfig2 = this.androidClientConfig;
        if (androidClientConfig2 == null) {
            return;
        }
        JSONObject jSONObject = androidClientConfig2.clientExtParams;
        if (jSONObject != null) {
            JSONObject algorithm = androidClientConfig2.getAlgorithm();
            if (algorithm == null) {
                return;
            }
            for (String str : jSONObject.keySet()) {
                if (!TextUtils.isEmpty(str) && str.endsWith("_ALG_CONFIG")) {
                    // A failure for one key is swallowed, which skips that key's remaining entries
                    // and its setAlgorithm call; the loop then goes on to the next key.
                    try {
                        JSONObject parseObject = JSON.parseObject(jSONObject.getString(str));
                        Iterator<String> it = parseObject.keySet().iterator();
                        while (it.hasNext()) {
                            String str2 = it.next();
                            // an existing value is only overridden by one of the same type
                            boolean z = true;
                            if (algorithm.get(str2) != null && algorithm.get(str2).getClass() != parseObject.get(str2).getClass()) {
                                z = false;
                            }
                            if (z) {
                                algorithm.put(str2, parseObject.get(str2));
                            }
                        }
                        this.androidClientConfig.setAlgorithm(algorithm);
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    /**
     * str is not used. The three parses do not depend on each other. parseVoiceCfg,
     * parseDTOSSConfig and parseExtParams skip their work while androidClientConfig is null, so
     * this must run first. fixValidConfig may empty order, which switches getCurrentProtocol to
     * its fallback.
     */
    public void parse(String str) {
        this.androidClientConfig = JSON.parseObject(this.androidcfg, AndroidClientConfig.class);
        SolutionConfig solutionConfig2 = JSON.parseObject(this.solucfg, SolutionConfig.class);
        this.solutionConfig = solutionConfig2;
        if (solutionConfig2 != null) {
            solutionConfig2.fixValidConfig();
        }
        this.docConfig = JSON.parseObject(this.androiddoccfg, AndroidDocConfig.class);
    }

    /**
     * Builds dtOSSConfig from the client's upload section and appends str to both file name
     * prefixes. If collectFileNamePrefix is null, the prefix starts with photinusVideo as text, so
     * str "abc" gives "falseabc". A null chameleonFileNamePrefix concatenates as "null". An empty
     * bucket becomes "emptyBucketName".
     */
    public void parseDTOSSConfig(String str) {
        AndroidClientConfig androidClientConfig2 = this.androidClientConfig;
        if (androidClientConfig2 != null) {
            Upload upload = androidClientConfig2.getUpload();
            if (upload != null) {
                OSSConfig oSSConfig = new OSSConfig();
                this.dtOSSConfig = oSSConfig;
                oSSConfig.OssEndPoint = upload.endpoint;
                oSSConfig.chameleonFileNamePrefix = upload.chameleonFileNamePrefix + str;
                if (TextUtils.isEmpty(upload.bucket)) {
                    this.dtOSSConfig.BucketName = "emptyBucketName";
                } else {
                    this.dtOSSConfig.BucketName = upload.bucket;
                }
                OSSConfig oSSConfig2 = this.dtOSSConfig;
                oSSConfig2.AccessKeyId = upload.accessKeyId;
                oSSConfig2.AccessKeySecret = upload.accessKeySecret;
                oSSConfig2.SecurityToken = upload.securityToken;
                StringBuilder sb = new StringBuilder();
                Object obj = upload.collectFileNamePrefix;
                if (obj == null) {
                    obj = Boolean.valueOf(upload.photinusVideo);
                }
                sb.append(obj);
                sb.append(str);
                oSSConfig2.FileNamePrefix = sb.toString();
            }
        }
    }

    /**
     * str is not used. The voice config is attached to the client config, and its navi page
     * replaces the client's navi only when present and enabled. With no client config, nothing
     * changes.
     */
    public void parseVoiceCfg(String str) {
        if (TextUtils.isEmpty(this.androidvoicecfg)) {
            return;
        }
        VoiceConfig voiceConfig = JSON.parseObject(this.androidvoicecfg, VoiceConfig.class);
        if (voiceConfig != null && this.androidClientConfig != null) {
            this.androidClientConfig.clientVoiceParamConfig = voiceConfig;
        }
        AndroidClientConfig androidClientConfig2 = this.androidClientConfig;
        if (!(androidClientConfig2 == null || voiceConfig == null || voiceConfig.getNavi() == null || !voiceConfig.getNavi().isEnable())) {
            androidClientConfig2.setNavi(voiceConfig.getNavi());
        }
    }

    /**
     * Stores the raw text, then keeps only its "wlclientcfg" object as clientExtParams. A parse
     * failure is swallowed and leaves clientExtParams at its previous value. Empty text, or a
     * missing client config, does nothing.
     */
    public void parseExtParams(String str) {
        if (!TextUtils.isEmpty(str)) {
            AndroidClientConfig androidClientConfig2 = this.androidClientConfig;
            if (androidClientConfig2 != null) {
                androidClientConfig2.clientExtParamStr = str;
                try {
                    androidClientConfig2.clientExtParams = JSON.parseObject(str).getJSONObject("wlclientcfg");
                } catch (Throwable th) {
                }
            }
        }
    }
}
