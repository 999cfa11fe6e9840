/*
 * A Kotlin Function0 singleton that returns Unit.INSTANCE, for use wherever a no-argument callback
 * is required.
 */
package com.velbeno.gifshow.valmedex.view;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final public class UnitCallback implements Function0 {
        public static final UnitCallback INSTANCE = new UnitCallback();
        public UnitCallback() {

        }

        @Override
        public final Object invoke() {
            int flag = HorizontalRecyclerView.DEFAULT_VALUE;
            return Unit.INSTANCE;
        }
    }
