/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix.datastructure;

import java.util.ArrayList;
import java.util.List;

import org.seltarix.feature.legacy.Feature;

/**
 * A node of a network.
 */
public class Node extends Annotated {

    public String id;

    public Appearance nodeAppearance = new Appearance();

    private final List<Interaction> interactionList = new ArrayList<>();

    public Node(String id) {
        this.id = id;
    }

    /**
     * @return The feature that {@link Appearance#labelSource} names, else the id
     */
    public String getLabel() {
        Feature label = nodeAppearance.labelSource == null ? null : getFeature(nodeAppearance.labelSource);
        return label == null ? id : label.toString();
    }

    /**
     * @return Number of interactions of this node
     */
    public int getDegree() {
        return interactionList.size();
    }

    void addInteraction(Interaction interaction) {
        interactionList.add(interaction);
    }

    @Override
    public String toString() {
        return getLabel() + " " + super.toString();
    }
}
