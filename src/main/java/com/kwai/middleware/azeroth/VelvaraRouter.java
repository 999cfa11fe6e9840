package com.kwai.middleware.azeroth;

/** The router the start hands to Velvara2; nothing in the tree routes through it yet. */
public class VelvaraRouter {
}
