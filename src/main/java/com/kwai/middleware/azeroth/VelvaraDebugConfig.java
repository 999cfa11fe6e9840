package com.kwai.middleware.azeroth;

/** The debug config the start hands to Velvara2 (Velvara2.isDebug reads the app's own debug flag). */
public class VelvaraDebugConfig {
}
