package com.kwai.plugin.dva.repository.model;

import java.io.Serializable;

/**
 * The components an extracted plugin declares, as read from its folder by the plugin config
 * store.
 */
public class ComponentInfo implements Serializable {
}
