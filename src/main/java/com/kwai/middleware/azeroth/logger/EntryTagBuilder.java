package com.kwai.middleware.azeroth.logger;

/** The entry-tag builder the start hands to Velvara2; nothing in the tree reads it yet. */
public class EntryTagBuilder {
}
