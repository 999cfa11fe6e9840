/*
 * Declares an empty public class with no fields or methods.
 */
package com.kwai.auth;

public class ResultCode {
}
