package com.kwai.yoda.kernel.helper

import hk.a_2

/**
 * The type argument Any is kept in this object's superclass signature.
 */
object GsonHelperFromJsonType : a_2<Any>()
