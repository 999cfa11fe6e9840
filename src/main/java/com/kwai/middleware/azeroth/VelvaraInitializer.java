package com.kwai.middleware.azeroth;

/** The initializer the start hands to Velvara2; nothing in the tree calls it yet. */
public class VelvaraInitializer {
}
