/*
 * Decides whether the device counts as a low-end phone, using data cached in PerfPrefs. The
 * constructor loads a stored PhoneLevelPerf and chooses between two modes. In benchmark mode it
 * reads stored thresholds and the device classifier, and it schedules a background refresh of
 * those values. isLowPhone then either compares the classifier with lowPhonePercent or falls back
 * to the common perf score. If that score is also missing, it falls back to a fixed list of device
 * models.
 */
package app.perf.phonelevel;

import common.FeedRightComponent;

import android.content.SharedPreferences;
import android.os.Build;

import app.feed.AppLaunchTracker;
import app.startup2.LogOptFlag;

import com.kwai.framework.init.InitTracker;
import com.kwai.framework.perf.phonelevel.LowPhoneScoreUpdater;
import com.velbeno.utility.Log;

import prefs.PerfPrefs;

import service.ServiceLocator;

import json.PrefsJsonHelper;

public class PhoneLevelUtils {
    /**
     * Default threshold. The constructor replaces it only with a positive stored lowPhoneScore
     * value.
     */
    public float lowPhoneScore = 2.2512f;
    /**
     * Upper bound, inclusive, for the classifier in benchmark mode. A stored positive
     * lowPhonePercent overrides it.
     */
    public int lowPhonePercent = 12;
    public PhoneLevelPerf phoneLevel;
    public boolean useDeviceBenchmarkMode;
    public float generalDeviceScore = -1.0f;
    /**
     * Starts at -1, so the constructor's "< 0" check always loads the stored classifier and score
     * on construction.
     */
    public int generalDeviceClassifier = -1;

    /**
     * A callback that tests an int score against a float value.
     */
    public interface ScoreChecker {
        boolean matches(int score, float value);
    }

    @Deprecated
    public int getCommonPerfScore() {
        if (this.phoneLevel == null || this.phoneLevel.mStatus != 1) {
            return -1;
        }
        try {
            return Integer.parseInt(this.phoneLevel.mCommonPerf);
        } catch (Throwable th) {
            return -1;
        }
    }

    /**
     * Must run after PerfPrefs.preferences is available, because every setting here is read from
     * it.
     */
    public PhoneLevelUtils() {
        SharedPreferences spf = PerfPrefs.preferences;
        // When phone_level was never stored, the default is the text "null", which is handed to
        // the JSON parser.
        String phoneLevelInfoJson = spf.getString("phone_level", "null");
        this.phoneLevel = (phoneLevelInfoJson == null || phoneLevelInfoJson == "") ? null : (PhoneLevelPerf) PrefsJsonHelper.parse(phoneLevelInfoJson, PhoneLevelPerf.class);
        // Benchmark mode turns on if either the feature flag from the located AppLaunchTracker or
        // FeedRightComponent.enabled is set. The constructor may turn it off again further down.
        this.useDeviceBenchmarkMode = ((AppLaunchTracker) ServiceLocator.get(-1343064608)).isFeatureEnabled("useDeviceBenchmarkLowPhone") || FeedRightComponent.enabled;
        if (this.useDeviceBenchmarkMode) {
            this.lowPhonePercent = 12;
            float tempLowPhoneScore = spf.getFloat("lowPhoneScore", 0.0f);
            // A stored 0 means unset, so only positive stored values replace the default. For
            // example, a stored 3.1 replaces 2.2512, while 0 keeps 2.2512.
            if (tempLowPhoneScore > 0.0f) {
                this.lowPhoneScore = tempLowPhoneScore;
            }
            int tempLowPhonePercent = spf.getInt("lowPhonePercent", 0);
            if (tempLowPhonePercent > 0) {
                this.lowPhonePercent = tempLowPhonePercent;
            }
            // Queues LowPhoneScoreUpdater under the tag PhoneLevel_LowPhoneInfo with a 5000 ms
            // delay. Values it stores are not seen by this instance, which has already read its
            // fields.
            InitTracker.scheduleDelayed(LowPhoneScoreUpdater.instance, "PhoneLevel_LowPhoneInfo", 5000L);
            if (this.generalDeviceClassifier < 0) {
                this.generalDeviceScore = spf.getFloat("generalDeviceScore", 0.0f);
                this.generalDeviceClassifier = spf.getInt("generalDeviceClassifier", 0);
            }
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("PhoneLevelUtils", "devicePercent = " + this.generalDeviceClassifier + "; deviceScore = " + this.generalDeviceScore + "; useDeviceBenchmarkMode = " + this.useDeviceBenchmarkMode);
            }
            // A classifier of 0 or less means no usable benchmark result. Benchmark mode is turned
            // off, so isLowPhone uses the perf score path instead.
            if (this.generalDeviceClassifier <= 0) {
                this.useDeviceBenchmarkMode = false;
            }
        }
    }

    /**
     * Takes one of three paths. Benchmark mode uses the classifier range, a valid perf score uses
     * the 88 cutoff, and otherwise the model list decides.
     */
    public boolean isLowPhone() {
        if (this.useDeviceBenchmarkMode) {
            // The classifier must be in the range 1 to lowPhonePercent. With the default of 12, a
            // classifier of 8 gives true and 13 gives false.
            return this.generalDeviceClassifier > 0 && this.generalDeviceClassifier <= this.lowPhonePercent;
        }
        int phoneLevel = getCommonPerfScore();
        // -1 covers both a missing or non-1 status and an unparsable score. Build.MODEL is wrapped
        // in commas so only a whole list entry matches: MI 5 matches ",MI 5," but not the "MI 5s"
        // entry.
        if (phoneLevel == -1) {
            // No usable score: fall back to a fixed list of device models
            return ",OPPO A57,PBBM30,OPPO R9s,vivo Y66,OPPO A59s,vivo Y71A,OPPO A37m,OPPO R9sk,vivo X7,OPPO R9m,OPPO A57t,OPPO R9s Plus,vivo Y67A,LND-AL30,vivo Y66L,vivo Y85,LDN-AL00,vivo X7Plus,vivo Y67,OPPO A59m,Redmi 5 Plus,vivo Y55A,vivo Y66i A,vivo Y71,OPPO R9tm,vivo Y51A,OPPO R9 Plusm A,vivo Y55,Redmi 6A,vivo Y67L,vivo V3Max A,vivo Y51,ATU-AL10,Redmi Note 4X,TRT-AL00A,LLD-AL00,DUA-AL00,vivo X6D,vivo Y66i,vivo X6S A,AUM-AL20,PBBT30,OPPO R9st,LDN-AL20,HUAWEI MLA-AL10,vivo Y55L,Redmi 6 Pro,MI MAX 2,Redmi Note 5A,M6 Note,SLA-AL00,vivo V3M A,DRA-AL00,vivo Y75,OPPO A33,OPPO R9 Plustm A,M5 Note,AUM-AL00,vivo Xplay5A,vivo Y53,Redmi 4A,TRT-AL00,Redmi 4X,Redmi 5A,vivo X6Plus D,JMM-AL00,vivo X6A,DLI-AL10,LND-AL40,vivo X6SPlus D,OPPO A37t,Redmi 5,SM-G9350,vivo V3,TRT-TL10A,Redmi Note 4,JMM-AL10,DIG-AL00,OPPO R9km,vivo Y53L,OPPO R7s,MI 5,NEM-AL10,Redmi Note 3,OPPO A33m,OPPO R7sm,OPPO A59st,MYA-AL10,LDN-TL20,Le X620,SLA-TL10,TRT-TL10,CAM-TL00,ATU-TL10,MI MAX,R7Plusm,KSA-AL00,AUM-TL20,vivo Y51t L,vivo Y31A,vivo X6Plus A,m3 note,Redmi 3S,OPPO R9skt,vivo Y35,CAM-AL00,Redmi 4,M2 E,vivo Y35A,MEIZU M6,LND-TL40,M1 E,Meizu S6,DLI-TL20,vivo Y37,M654,vivo X6L,MI 5s,OPPO R7,vivo X5M,OPPO R7sPlus,OPPO A53,OPPO R9s Plust,MP1602,LDN-TL00,vivo Y31,GIONEE GN5007,MX6,R7Plus,1707-A01,HUAWEI TAG-AL00,OPPO A53m,DUA-TL00,A31,KIW-AL10,MP1701,vivo Y69A,SM-C5000,NCE-AL10,HUAWEI RIO-AL00,CUN-AL00,M5s,DIG-TL10,HUAWEI VNS-AL00,M621C,vivo X5Pro D,GIONEE S10C,MP1709,vivo X7L,vivo X6SPlus A,LDN-AL10,MI 4LTE,CPN-AL00,MP1603,NCE-AL00,AGS-L09,PLK-AL10,BAH-W09,GIONEE F6,HUAWEI TAG-TL00,CUN-TL00,OPPO R9t,GN5005,GIONEE S10CL,Redmi Note 2,Mi-4c,NX569H,MI NOTE LTE,Letv X500,Redmi Pro,HLTEM800,DRA-TL00,vivo V3Max,JMM-TL10,vivo X6Plus L,M850,MYA-TL10,CAM-TL00H,Meizu 6T,201906,Letv X501,AGS-W09,GN5001S,HUAWEI VNS-TL00,SM-A7000,HUAWEI CAZ-TL10,vivo X5Max+,SM-A9000,HUAWEI MLA-TL10,GIONEE F6L,GN8003,M3s,Readboy_G100A,M A5,Redmi 3X,1713-A01,GN8002S,MI 5C,NEM-TL00,NCE-TL10,M3 Max,KIW-TL00,PLK-TL01H,G0245D,GIONEE GN5007L,Redmi 3,ATH-AL00,Le X820,MP1503,MP1512,HLTE200T,vivo X5S L,HUAWEI TIT-TL00,BAH-AL00,R8207,CPN-W09,FIG-TL00,SM-G9300,HUAWEI TIT-AL00,m1 metal,HLTE300T,Le X520,vivo Y53n,SM-A7100,F100S,HM NOTE 1LTE,m2 note,A51,m12pro,GN5005L,PRO 6,JDN-AL00,vivo V3Max L,KOB-L09,NX575J,SM-A5000,HM NOTE 1S,CAM-UL00,vivo Y37A,KIW-TL00H,HUAWEI MLA-AL00,PRO 6s,MP1611,Readboy_G500X,Umix6,PLE-703L,NX549J,HUAWEI GRA-UL10,M3X,Le X528,CHM-TL00H,H60-L01,G0215D,KOB-W09,vivo X5Pro V,PRO 5,SM-W2016,JDN-W09,M760,MX5,SM-G5510,CHM-TL00,SM-G5500,HUAWEI GRA-TL00,MP1713,NX531J,HUAWEI MT7-TL10,HUAWEI P8max,SM-G6000,SM-J5008,ZTE A530,ZTE BA520,ZTE BA603,TA-1000,SM-W2017,vivo Y937,HLTE200M,GIONEE S10BL,HUAWEI VNS-DL00,GLY1620,NEM-TL00H,SM-J5108,NEM-UL10,vivo Y33,OPPO A33t,HUAWEI M2-803L,HUAWEI M2-801W,GN3003,GIONEE K40S,SM-G1600,M836,Le X621,HUAWEI CRR-UL00,koobee F1,SM-A5100,MI NOTE Pro,BLN-TL00,NX573J,SM-J3300,ZTE V0840,tablePC,U20,LEX626,SM-G5700,SM-J3119,HDN-W09,8848 M3,CHE-TL00H,M653,ALE-UL00,ALE-TL00,GN5003,SCL-TL00,M1816,NX569J,SM-J3110,Che1-CL10,SM-A8000,MI PAD,A31c,2014813,SM-G1650,Che1-CL20,GN9012,GIONEEF40,vivo X7Plus L,M652,SM-J7008,C106-9,HUAWEI MLA-TL00,KIW-UL00,GN3001,Newman P400,CHM-UL00,ORL-C0,E66,MI 4S,PE-TL10,U27,GN9010,E30,vivo X5V,SUGAR F11,SUGAR Y9,SM-G5520,PE-TL20,ivvi P60_X12,NX541J,CHM-CL00,OPPO R7st,S10_RJWN,GN9011,M711C,LDN-TL10,Readboy_G90S,vivo Y27,NX523J_V1,1711-A01,1605-A01,MON-AL19B,CHE-TL00,A31t,R7Plust,F106,vivo X6SPlus,ZTE A0616,GIONEE GN5006,SM-N9100,vivo Y23L,HUAWEI RIO-TL00,1505-A02,V19,F100L,SCL-AL00,R7c,Readboy_C12,W909,2020728,NTS-AL00,HUAWEI GRA-UL00,HL2001,LEX622,Readboy_G550A,HM 2A,HUAWEI MT7-CL00,koobee K10,GEM-703L,Mate40,C106,OPPO A30,MI 2S,vivo Xplay3S,FIGI FSE1020,koobee S206M,GN8001,vivo X5L,Che2-TL00M,NX529J,SM-J7108,HUAWEI GRA-CL00,HUAWEI RIO-UL00,PLK-UL00,ZTE BA510,PLK-TL00,SM-N9006,Hisense F23,H60-L03,X27,F105,vivo Y51n,GAU0820,FDR-A03L,R8107,GIONEE F205,HUAWEI MLA-UL00,Hisense F22,M821,SM-N9008V,HUAWEI MT7-TL00,M20,SM-G9008V,SM-J3109,Lenovo L38011,SM-N9002,SM-N9009,F100,koobee S12,FDR-A01w,ZUK Z2131,20170829D,ZTE A2017,OPPO R9 Plust A,M2017,SM-A7108,KIW-CL00,ZTE BV0730,HUAWEI M2-A01W,T1-823L,x600,m1 note,Che2-TL00,".contains("," + Build.MODEL + ",");
        }
        // Only scores above 88 count as low. A score of 89 returns true, while 88 or below returns
        // false.
        if (phoneLevel > 88) {
            return true;
        }
        return false;
    }
}
