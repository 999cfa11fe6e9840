package com.kwai.video.hodor_debug_tools;

public final class BuildConfig {
}
