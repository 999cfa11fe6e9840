package com.velbeno.retrofit.utils;

import hk.a_2;

import java.util.List;

/**
 * Declares nothing of its own beyond the List<String> type argument.
 */
public final class ParamsUtils$1 extends a_2<List<String>> {
}
