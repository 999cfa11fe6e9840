package com.kwai.video.kwaiplayer_debug_tools;

public final class BuildConfig {
}
