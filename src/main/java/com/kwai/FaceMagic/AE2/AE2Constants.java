package com.kwai.FaceMagic.AE2;

/**
 * The constants of the AE2 bindings, shared by AE2. None are read here.
 */
public interface AE2Constants {
}
