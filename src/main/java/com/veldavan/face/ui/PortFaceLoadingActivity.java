/*
 * Declares an empty FaceLoadingBase subclass, so every behavior comes from the base class.
 */
package com.veldavan.face.ui;

import base.FaceLoadingBase;

public class PortFaceLoadingActivity extends FaceLoadingBase {
}
