package com.velbeno.gifshow.valmedex.view;

import g12.a_2;

import h02.a2_2;

/**
 * Shared stateless instance. invoke always returns a2_2.a.
 */
final public class UnitCallback implements a_2 {
        public static final UnitCallback INSTANCE = new UnitCallback();
        public UnitCallback() {

        }

        @Override
        public final Object invoke() {
            int flag = HorizontalRecyclerView.DEFAULT_FLAG;
            return a2_2.a;
        }
    }
