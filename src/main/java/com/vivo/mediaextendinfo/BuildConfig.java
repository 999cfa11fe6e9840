package com.vivo.mediaextendinfo;

public final class BuildConfig {
}
