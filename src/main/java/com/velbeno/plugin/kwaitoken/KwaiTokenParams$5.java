package com.velbeno.plugin.kwaitoken;

import hk.a_2;

import java.util.List;

/**
 * Declares nothing of its own beyond the List<String> type argument.
 */
public final class KwaiTokenParams$5 extends a_2<List<String>> {
}
