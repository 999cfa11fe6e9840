/*
 * Checks whether a given version string meets a fixed minimum version, and exposes a constant
 * hex-encoded certificate string. isAppVersionSupper parses both the built-in minimum and the
 * argument with AppVersion.of, then compares them, turning every parse failure into false.
 * getSignature takes no input, uses no state and returns the same constant on each call.
 */
package com.kwai.opensdk.sdk.utils;

import androidx.annotation.NonNull;

import java.util.Objects;

import debug.DebugFlags;

/**
 * The class holds no instance state, so every instance behaves the same.
 */
public class KwaiSignature {

    /**
     * Lowest version accepted by {@link #isAppVersionSupper(String)}
     */
    private static final String builtInSdkVersion = "11.7.31";


    /**
     * Whether the given version is at least the built-in SDK version.
     */
    public boolean isAppVersionSupper(String aVersion) {
        int debugFlag = DebugFlags.DEBUG;
        try {
            // AppVersion.of returns null on bad input. requireNonNull turns that null into a
            // NullPointerException, so the catch below handles every failure in one place.
            AppVersion builtIn = Objects.requireNonNull(AppVersion.of(builtInSdkVersion));
            return Objects.requireNonNull(AppVersion.of(aVersion)).compareTo(builtIn) >= 0;
        } catch (Exception e) {
            int debugFlagOnError = DebugFlags.DEBUG;
            return false;
        }
    }

    /**
     * Hex-encoded signing certificate.
     */
    public @NonNull
    String getSignature() {
        // The text is returned exactly as written here, with no decoding or formatting applied.
        return "308203a33082028ba0030201020204698f0c16300d06092a864886f70d01010b0500308180310b300906035504061302434e3110300e060355040813074265696a696e673110300e060355040713074265696a696e67311c301a060355040a13134b75616973686f7520546563686e6f6c6f6779311c301a060355040b13134b75616973686f7520546563686e6f6c6f67793111300f060355040313084b75616973686f753020170d3233303733313038303335305a180f32313233303730373038303335305a308180310b300906035504061302434e3110300e060355040813074265696a696e673110300e060355040713074265696a696e67311c301a060355040a13134b75616973686f7520546563686e6f6c6f6779311c301a060355040b13134b75616973686f7520546563686e6f6c6f67793111300f060355040313084b75616973686f7530820122300d06092a864886f70d01010105000382010f003082010a028201010084959833bc4c1af0269910e2e6292aae4e98842fd8e51b4e6cd7fd17bda30abffdc889d6ee1dd680d4a865cd0dd6456d64ea9ac74756bf59d6aa0b6f344f6208fbce95194be88878ed18a76305abf44d308b26d35b315694a2383c422ca5030cb6fa9795036d4ce33e1185e372860851e52d10c2a3f8f436eb2c706bbfc42301c76e84dc1b4be635cea96f8f4f962bfc79a54472c2878bfbfce11647ae2dfb8f21418457e4fdd1fdba04060e75c40d038b5dd2694706d6601d157442b8e7fd07c2201e9a6dd19ae670973ed26bf54eac34f4c2c2df2a2f5f98a60ead76558297f398dc3b19a7587930506f39ad9bd0b4c65396ec1d14066adefe7dc380a053e10203010001a321301f301d0603551d0e04160414a55cecbc1105cd08678b0348d738c42ba041508f300d06092a864886f70d01010b0500038201010020fcc307cb9e79a288846ee712dfc77b737c9d142a19f7457cf2d4b8ffc901c9d8fcc4b8b7a8519a768def607950554e433122433bc60a68abef699c1569d961404bdfb4bd6bf248d099acb900a555bed725557e5357f9c7f60429456a54662a53e24f2496d8aeb80f459bd2170052774d55db0f188aefe35f747a4fd43214a8af57c9c10a771eca6551474be3a92552a8350015cb72a5d5781b06e7bd27c9364702f67e802a20130333264be911520fb27729a0024d740b9a46ceece35b9a39c86e7fcf4e44802650a46163688c9c078439cdd983456f9e51658b79411f7d500c14197276d858e177aabbca15170eaa9c56b8500edd16416a419d910fab68bd";
    }
}
