/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix.datastructure;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The selected part of a network. The stand-in selects nodes only.
 */
public class VisibleNetworkSubset {

    private Vector<Node> nodes = new Vector<>();

    /**
     * Selects these nodes instead. An enumeration already taken goes on over the earlier ones.
     */
    public void setNodes(Collection<Node> selected) {
        nodes = new Vector<>(selected);
    }

    public int nodeSize() {
        return nodes.size();
    }

    public Enumeration<Node> nodeEnumeration() {
        return nodes.elements();
    }
}
