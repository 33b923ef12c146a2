/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix.datastructure;

/**
 * How a node or an interaction is drawn.
 */
public class Appearance {

    /** Name of the feature shown as label, or null for the id. */
    public String labelSource;
}
