package com.kwai.middleware.azeroth.logger;

/** The entry-tag builder the start hands to Velvara2; nothing reads it. */
public class EntryTagBuilder {
}
