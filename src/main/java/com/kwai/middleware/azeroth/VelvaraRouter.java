package com.kwai.middleware.azeroth;

/** The router the start hands to Velvara2; nothing routes through it. */
public class VelvaraRouter {
}
