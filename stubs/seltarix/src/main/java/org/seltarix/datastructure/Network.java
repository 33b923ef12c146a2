/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix.datastructure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A network of nodes and interactions.
 */
public class Network {

    /** Which nodes an enumeration gives. */
    public enum nodes_to_consider {
        ALL
    }

    private final Hashtable<String, Node> nodeHash = new Hashtable<>();

    private final Vector<Node> nodeVector = new Vector<>();

    private final Hashtable<String, Interaction> interactionHash = new Hashtable<>();

    public VisibleNetworkSubset selection = new VisibleNetworkSubset();

    /**
     * Reads a network, a line each: "A&lt;TAB&gt;B" is an interaction, a lone name a node, and a
     * line starting with # a comment.
     */
    public Network(Reader reader) throws IOException {
        BufferedReader lines = new BufferedReader(reader);
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] names = line.split("\t");
            Node node = getOrAddNode(names[0]);
            if (names.length > 1) {
                Interaction interaction = new Interaction(node, getOrAddNode(names[1]));
                interactionHash.put(interaction.id, interaction);
                interaction.node1.addInteraction(interaction);
                interaction.node2.addInteraction(interaction);
            }
        }
    }

    private Node getOrAddNode(String id) {
        Node node = nodeHash.get(id);
        if (node == null) {
            node = new Node(id);
            nodeHash.put(id, node);
            nodeVector.add(node);
        }
        return node;
    }

    /**
     * @return Id of the interaction between two nodes, the same for both orders
     */
    public static String getInteractionId(String id1, String id2) {
        return id1.compareTo(id2) <= 0 ? id1 + " - " + id2 : id2 + " - " + id1;
    }

    public Node getNode(String id) {
        return nodeHash.get(id);
    }

    public Enumeration<Node> nodeEnumeration(nodes_to_consider which) {
        return nodeVector.elements();
    }

    public boolean containsEdge(String id) {
        return interactionHash.containsKey(id);
    }

    public Interaction getInteraction(String id) {
        return interactionHash.get(id);
    }

    public Collection<Interaction> getInteractions() {
        return interactionHash.values();
    }
}
