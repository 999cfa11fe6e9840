package com.veldavan.face.network.model;

/**
 * What the document scan read from an ID card: the holder's name and the card number.
 */
public class OCRInfo {
    public String name;
    public String num;
}
