package com.kwai.kve;

/**
 * The error a frame read ended with; a new instance means no error.
 */
public class ErrorInfo {
}
