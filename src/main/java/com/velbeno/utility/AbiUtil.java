package com.velbeno.utility;

import android.os.Build;
import android.os.Process;

/**
 * The CPU instruction set the app runs with.
 */
public final class AbiUtil {

  public enum Abi {
    ARMEABI_V7A,
    ARM64_V8A
  }

  private AbiUtil() {}

  public static String[] getSupportedAbis() {
    return Build.SUPPORTED_ABIS;
  }

  /** Whether this process runs 64-bit code. */
  public static boolean is64Bit() {
    return Process.is64Bit();
  }

  public static boolean isArm64() {
    return getAbi() == Abi.ARM64_V8A;
  }

  /** The ARM instruction set of this process, or null on other CPUs. */
  public static Abi getAbi() {
    String[] abis = is64Bit() ? Build.SUPPORTED_64_BIT_ABIS : Build.SUPPORTED_32_BIT_ABIS;
    for (String abi : abis) {
      if ("arm64-v8a".equals(abi)) {
        return Abi.ARM64_V8A;
      }
      if ("armeabi-v7a".equals(abi)) {
        return Abi.ARMEABI_V7A;
      }
    }
    return null;
  }
}
