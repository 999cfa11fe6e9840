/*
 * Generation states with integer codes 0, 1 and 2 in declaration order, read through getValue.
 */
package com.velbeno.gifshow.valmedex.generate.item;

public enum GenerateState {
    RUNNING(0),
    SUCCESS(1),
    FAILED(2);
    
    public final int value;

    private GenerateState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
