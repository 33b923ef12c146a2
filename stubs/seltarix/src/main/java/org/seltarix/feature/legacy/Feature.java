/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix.feature.legacy;

/**
 * A value attached to a node or an interaction; its text is {@link #toString()}.
 */
public interface Feature {
}
