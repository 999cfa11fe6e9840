package com.kwai.framework.initmodule.velvara.logger;

import bk.i_2;

import hk.a_2;

import java.util.List;
import java.util.Map;

/**
 * Subclassing keeps List<Map<String, i_2>> readable at runtime from the generic superclass.
 */
public class BridgeLoggerDataTools$1 extends a_2<List<Map<String, i_2>>> {

}
