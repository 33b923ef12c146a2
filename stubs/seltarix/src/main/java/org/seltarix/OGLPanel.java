/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix;

import java.awt.GridLayout;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.seltarix.datastructure.Interaction;
import org.seltarix.datastructure.Network;
import org.seltarix.datastructure.Node;

/**
 * Shows a network plainly: its nodes, whose selection is the network's, and its interactions.
 */
public class OGLPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final Network network;

    private final JList<Node> nodes = new JList<>();

    private final JList<Interaction> interactions = new JList<>();

    public OGLPanel(Network network) {
        super(new GridLayout(1, 2));
        this.network = network;
        nodes.addListSelectionListener(e -> network.selection.setNodes(nodes.getSelectedValuesList()));
        add(new JScrollPane(nodes));
        add(new JScrollPane(interactions));
        refresh();
    }

    public Network getNetwork() {
        return network;
    }

    /**
     * Shows the network's nodes and interactions anew, on the event thread.
     */
    public void updateLayout() {
        SwingUtilities.invokeLater(this::refresh);
    }

    private void refresh() {
        // Nodes are only ever added at the end, so the selected indices still name the same nodes.
        int[] selected = nodes.getSelectedIndices();
        nodes.setListData(new Vector<>(Collections.list(network.nodeEnumeration(Network.nodes_to_consider.ALL))));
        nodes.setSelectedIndices(selected);
        interactions.setListData(new Vector<>(network.getInteractions()));
    }
}
