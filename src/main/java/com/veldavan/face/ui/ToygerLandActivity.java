/*
 * Overrides onCreate only to call the superclass, so ToygerBaseActivity's setup runs exactly as
 * inherited.
 */
package com.veldavan.face.ui;

import android.os.Bundle;

import base.ToygerBaseActivity;

public class ToygerLandActivity extends ToygerBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
