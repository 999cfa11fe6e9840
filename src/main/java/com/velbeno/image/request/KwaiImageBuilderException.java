package com.velbeno.image.request;

/**
 * An image request was built without anything to load.
 */
public class KwaiImageBuilderException extends RuntimeException {
  public KwaiImageBuilderException(String message) {
    super(message);
  }
}
