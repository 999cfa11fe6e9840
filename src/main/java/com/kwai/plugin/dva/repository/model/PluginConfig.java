package com.kwai.plugin.dva.repository.model;

import java.io.Serializable;

/**
 * One plugin's config: its name and version. Plugin stores key configs by name; the extracted
 * plugin lives in a folder named by both.
 */
public class PluginConfig implements Serializable {
    public String name;
    public int version;
}
