/*
 * Empty marker interface with no constants or methods declared.
 */
package com.veldavan.face.log;

public interface RecordConst {
}
