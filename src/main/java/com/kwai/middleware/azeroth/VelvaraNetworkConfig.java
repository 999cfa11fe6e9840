package com.kwai.middleware.azeroth;

/** The network config the start hands to Velvara2; nothing in the tree reads it yet. */
public class VelvaraNetworkConfig {
}
