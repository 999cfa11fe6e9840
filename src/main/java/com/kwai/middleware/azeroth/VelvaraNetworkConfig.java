package com.kwai.middleware.azeroth;

/** The network config the start hands to Velvara2; nothing reads it. */
public class VelvaraNetworkConfig {
}
