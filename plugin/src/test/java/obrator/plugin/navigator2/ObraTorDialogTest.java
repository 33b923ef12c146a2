/*
 * Drives the literature search dialog through its private Swing fields and checks which nodes,
 * edges and features a search leaves in the network. Each test builds a network from tab-separated
 * text and shows it in the shared AppFrame singleton. It then selects nodes, sets the id type,
 * organism and cutoff, clicks OK, and polls until the dialog is enabled again. Each call to
 * showNetwork replaces the current panel, so a test works only on the network it opened last.
 * Several tests search more than once on one network, so later checks also see what earlier
 * searches added.
 */
package obrator.plugin.navigator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import obrator.query.Identifier;
import obrator.query.Organism;

import org.junit.Test;
import org.seltarix.AppFrame;
import org.seltarix.datastructure.Annotated;
import org.seltarix.datastructure.Network;
import org.seltarix.datastructure.Node;

/**
 * The dialog and the searches it starts, against the table in src/test/resources/interactions.tsv.
 */
public class ObraTorDialogTest {

    /**
     * Each line is either a lone node name or two names joined by a tab, which also adds an edge.
     * Showing the network makes it the one that AppFrame.getCurrentOGLPanel returns.
     */
    private static Network open(String lines) throws Exception {
        Network network = new Network(new StringReader(lines));
        AppFrame.getInstance().showNetwork(network);
        return network;
    }

    /**
     * Selects nodes and searches them with OK, the organism set to human, and waits for the end.
     */
    private static void search(Network network, Identifier.Type type, boolean cutoff, String... selected)
            throws InterruptedException {
        List<Node> nodes = new ArrayList<>();
        for (String id : selected) {
            nodes.add(network.getNode(id));
        }
        // Replaces any earlier selection. An id that is not in the network puts null into the
        // list.
        network.selection.setNodes(nodes);

        // A new dialog for every search, so no choice made in an earlier search carries over.
        ObraTorDialog dialog = new ObraTorDialog(AppFrame.getInstance());
        ((JComboBox<?>) Accessor.getFieldValue(dialog, "comboIdType")).setSelectedItem(type);
        ((JComboBox<?>) Accessor.getFieldValue(dialog, "comboOrganism")).setSelectedItem(Organism.Name.HUMAN);
        ((JCheckBox) Accessor.getFieldValue(dialog, "checkConfidence")).setSelected(cutoff);
        ((JButton) Accessor.getFieldValue(dialog, "btnOk")).doClick();
        // Polls at most 200 times at 25 ms, about five seconds. A dialog that is already enabled
        // after the click ends the loop at once.
        for (int i = 0; i < 200 && !dialog.isEnabled(); i++) {
            Thread.sleep(25);
        }
        assertTrue("The search has ended", dialog.isEnabled());
    }

    /**
     * String.valueOf turns a missing feature into the text "null", so a missing feature fails the
     * assertion instead of throwing. The key's toString is the feature name that is looked up.
     */
    private static String feature(Annotated annotated, Object key) {
        return String.valueOf(annotated.getFeature(key.toString()));
    }

    /**
     * Counts every node in insertion order. ALL is the only value of nodes_to_consider.
     */
    private static int size(Network network) {
        return Collections.list(network.nodeEnumeration(Network.nodes_to_consider.ALL)).size();
    }

    @Test
    public void organismRowIsShownOnlyForSymbols() {
        ObraTorDialog dialog = new ObraTorDialog(AppFrame.getInstance());
        JComboBox<?> idType = (JComboBox<?>) Accessor.getFieldValue(dialog, "comboIdType");
        JComboBox<?> organism = (JComboBox<?>) Accessor.getFieldValue(dialog, "comboOrganism");
        assertFalse(organism.isVisible());
        idType.setSelectedItem(Identifier.Type.SYMBOL);
        assertTrue(organism.isVisible());
        idType.setSelectedItem(Identifier.Type.UNIPROT);
        assertFalse(organism.isVisible());
    }

    @Test
    public void okAddsTheInteractorsOfTheSelectedNodes() throws Exception {
        // Two nodes and no edges. The expected 4 nodes are P1, P2, Q1 and Q3.
        Network network = open("P1\nP2\n");
        search(network, Identifier.Type.UNIPROT, true, "P1", "P2");

        // P1: Q1 is added; EP300 is under the cutoff and P1 itself gives no self edge. P2: the
        // mouse Q3, since no organism is sent for UniProt accessions, and Q1 again.
        assertEquals(4, size(network));
        Node q1 = network.getNode("Q1");
        assertEquals("MDM2", q1.getLabel());
        assertEquals("n1", feature(q1, PluginFeatures.NATIVE_ID));
        assertEquals("Homo sapiens", feature(q1, PluginFeatures.ORGANISM));
        assertEquals("9606", feature(q1, PluginFeatures.ORGANISM_ID));
        assertEquals("0.85", feature(q1, PluginFeatures.CONFIDENCE_SCORE));
        assertEquals("0.8", feature(q1, PluginFeatures.CONFIDENCE_THRESHOLD));
        assertEquals("ligase", feature(q1, PluginFeatures.DESCRIPTION));
        assertEquals("MDM2 binds S1.", feature(q1, PluginFeatures.SENTENCE));
        assertNotNull(q1.getFeature(PluginFeatures.RETRIEVAL_DATE.getKey()));
        // Q1 is linked to both P1 and P2, so its Degree feature is 2, while P1 has only the edge
        // to Q1.
        assertEquals("2", feature(q1, "Degree"));
        assertEquals("1", feature(network.getNode("P1"), "Degree"));
        assertEquals("2", feature(network.getNode("P2"), "Degree"));

        // getInteractionId sorts the two ids, so the id is the same whichever order the search
        // linked the nodes in.
        Annotated p1q1 = network.getInteraction(Network.getInteractionId("P1", "Q1"));
        assertEquals("LocalTable_Human", feature(p1q1, PluginFeatures.LABEL));
        assertEquals("pm1, pm2", feature(p1q1, PluginFeatures.PUBLICATIONS));
        assertEquals("pm3", feature(network.getInteraction(Network.getInteractionId("Q1", "P2")),
                PluginFeatures.PUBLICATIONS));
        assertEquals("LocalTable_Mouse",
                feature(network.getInteraction(Network.getInteractionId("P2", "Q3")), PluginFeatures.LABEL));
    }

    @Test
    public void withoutCutoffAnInteractorWithoutAccessionIsAddedByItsNativeId() throws Exception {
        Network network = open("P1\n");
        search(network, Identifier.Type.UNIPROT, false, "P1");

        // Without a cutoff the EP300 row is kept. It has no accession, so its node id is the
        // native id n2.
        Node ep300 = network.getNode("n2");
        assertEquals("EP300", ep300.getLabel());
        assertTrue(network.containsEdge(Network.getInteractionId("P1", "n2")));
        assertNull(ep300.getFeature(PluginFeatures.CONFIDENCE_THRESHOLD.getKey()));
    }

    @Test
    public void symbolSearchSendsTheOrganismAndReusesANodeByItsLabel() throws Exception {
        Network network = open("P1\nS2\n");
        search(network, Identifier.Type.UNIPROT, true, "P1");
        // S2's partners: the mouse Mdm2, not of the organism, and MDM2, already there as Q1.
        search(network, Identifier.Type.SYMBOL, true, "S2");

        // P1, S2 and Q1; the mouse partner of S2 is left out.
        assertEquals(3, size(network));
        assertTrue(network.containsEdge(Network.getInteractionId("S2", "Q1")));
        assertEquals("2", feature(network.getNode("Q1"), "Degree"));

        // Again, with Q1 too: S2-Q1 is reached by label and not linked twice, and Q1's MDM2 partner
        // is Q1 itself, by label, so no self edge.
        search(network, Identifier.Type.SYMBOL, true, "S2", "Q1");
        // getDegree counts the actual links, P1 to Q1 and S2 to Q1, so a second S2 to Q1 link
        // would show up here.
        assertEquals(2, network.getNode("Q1").getDegree());
        assertFalse(network.containsEdge(Network.getInteractionId("Q1", "Q1")));
    }

    @Test
    public void anExistingEdgeIsAnnotatedWithoutBeingLinkedAgain() throws Exception {
        // The input line already holds the P1 to Q1 edge, so each node starts with degree 1.
        Network network = open("P1\tQ1\n");
        search(network, Identifier.Type.UNIPROT, true, "P1");

        for (String id : new String[] { "P1", "Q1" }) {
            assertEquals(1, network.getNode(id).getDegree());
            // No edge is added, and the test expects no Degree feature on either node.
            assertNull(network.getNode(id).getFeature("Degree"));
        }
        Annotated edge = network.getInteraction(Network.getInteractionId("P1", "Q1"));
        assertEquals("LocalTable_Human", feature(edge, PluginFeatures.LABEL));
        assertEquals("pm1, pm2", feature(edge, PluginFeatures.PUBLICATIONS));
    }
}
