/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix.feature.legacy;

/**
 * A whole-number feature.
 */
public class IntegerFeature implements Feature {

    private final int value;

    /**
     * @param editable Whether the user may edit it, which the stand-in does not offer
     * @param value The number
     */
    public IntegerFeature(boolean editable, int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
