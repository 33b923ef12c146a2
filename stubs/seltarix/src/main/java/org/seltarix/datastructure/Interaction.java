/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix.datastructure;

/**
 * An interaction between two nodes. Creating one links it to neither node.
 */
public class Interaction extends Annotated {

    public String id;

    public Node node1;

    public Node node2;

    public Appearance edgeAppearance = new Appearance();

    public Interaction(Node node1, Node node2) {
        this.id = Network.getInteractionId(node1.id, node2.id);
        this.node1 = node1;
        this.node2 = node2;
    }

    @Override
    public String toString() {
        return id + " " + super.toString();
    }
}
