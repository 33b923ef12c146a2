/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix.feature.legacy;

/**
 * A text feature.
 */
public class StringFeature implements Feature {

    private String text;

    public StringFeature() {
        this(null);
    }

    public StringFeature(String text) {
        this.text = text;
    }

    /**
     * Appends a text, after ", " when there is one already.
     */
    public void appendText(String more) {
        text = text == null ? more : text + ", " + more;
    }

    @Override
    public String toString() {
        return text;
    }
}
