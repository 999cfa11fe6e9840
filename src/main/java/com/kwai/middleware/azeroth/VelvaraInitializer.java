package com.kwai.middleware.azeroth;

/** The initializer the start hands to Velvara2; nothing calls it. */
public class VelvaraInitializer {
}
