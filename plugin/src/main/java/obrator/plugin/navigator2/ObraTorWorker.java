package obrator.plugin.navigator2;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import obrator.domain.Interactor;
import obrator.plugin.utils.Format;
import obrator.plugin.utils.OrganismResolver;
import obrator.query.Identifier;
import obrator.query.Organism;
import obrator.query.Query;
import obrator.service.Service;

import org.jdesktop.swingworker.SwingWorker;
import org.seltarix.AppFrame;
import org.seltarix.datastructure.Interaction;
import org.seltarix.datastructure.Network;
import org.seltarix.datastructure.Node;
import org.seltarix.feature.legacy.IntegerFeature;
import org.seltarix.feature.legacy.StringFeature;

/**
 * Worker thread for literature search.
 */
class ObraTorWorker extends SwingWorker<Void, Void> {

    private final Service service;
    private final Identifier.Type idType;

    /** Organism to search (null = all) */
    private Organism.Name organism;

    /** Confidence of interaction, 0-1, -1 for none */
    private float confidence;

    /**
     * Creates a new literature search worker.
     * 
     * @param service Literature search service
     * @param idType Type of identifier to match
     */
    public ObraTorWorker(Service service, Identifier.Type idType) {
        this.service = service;
        this.idType = idType;
        // -1 means no confidence cutoff. It stays that way unless setConfidence is called.
        this.confidence = -1;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public void setOrganism(Organism.Name organism) {
        this.organism = organism;
    }

    /**
     * Creates a new edge.
     * 
     * @param parent Parent node
     * @param interactor New interaction partner
     * @param network Network
     */
    private void addEdge(Node parent, Interactor interactor, Network network) {

        // A node is looked up first by ID and then by label, so an existing node whose label
        // matches is reused instead of duplicated.
        String id = getId(interactor);

        Node child = network.getNode(id);
        if (child == null) {

            child = findNodeByLabel(id, network);

            // A new node is created only when both lookups miss. It is put in both the hash and
            // the vector so the two collections stay in step.
            if (child == null) {
                // Not found, create new one.
                child = new Node(id);
                ((Hashtable) Accessor.getFieldValue(network, "nodeHash")).put(child.id, child);
                ((Vector) Accessor.getFieldValue(network, "nodeVector")).add(child);
            }
        }

        // A partner found by its label may be the parent itself or already linked to it, which the
        // id checks in doInBackground miss: no self edge is added, and an existing edge is
        // annotated again.
        if (child == parent) {
            return;
        }

        // Add the interaction
        Interaction edge = new Interaction(parent, child);
        if (network.containsEdge(edge.id)) {
            this.annotate(network.getInteraction(edge.id), interactor);
            return;
        }
        ((Hashtable) Accessor.getFieldValue(network, "interactionHash"))
                .put(edge.id, edge);

        // Only a new edge is linked into both endpoints' interaction lists and updates their
        // Degree.
        ((List) Accessor.getFieldValue(edge.node1, "interactionList")).add(edge);
        // Degree is recomputed right after each add so it counts this edge.
        edge.node1.putFeature("Degree", new IntegerFeature(false, edge.node1.getDegree()));

        ((List) Accessor.getFieldValue(edge.node2, "interactionList")).add(edge);
        edge.node2.putFeature("Degree", new IntegerFeature(false, edge.node2.getDegree()));

        // Annotations
        this.annotate(child, interactor);
        this.annotate(edge, interactor);
    }

    private void annotate(Interaction edge, Interactor interactor) {
        // The edge label is the service name, an underscore, then the interactor's common organism
        // name.
        edge.edgeAppearance.labelSource = PluginFeatures.LABEL.getKey();

        edge.putFeature(PluginFeatures.LABEL.getKey(),
                new StringFeature(service.getName() + "_"
                        + OrganismResolver.getCommonName(
                                interactor.getOrganismName())));

        // The publications feature is set only when there is at least one publication, and all of
        // them go into one feature.
        if (interactor.getPublications().size() > 0) {
            StringFeature publications = new StringFeature();

            for (String publication : interactor.getPublications()) {
                publications.appendText(publication);
            }
            edge.putFeature(PluginFeatures.PUBLICATIONS.getKey(), publications);
        }
    }

    /**
     * Annotates a node with interactor information.
     * 
     * @param node Node to annotate
     * @param interactor Source of the annotations
     */
    private void annotate(Node node, Interactor interactor) {
        // Score and threshold are written only when positive, and description and sentence only
        // when non-null. A reused node therefore keeps any earlier value for a feature this
        // interactor lacks.
        node.nodeAppearance.labelSource = PluginFeatures.LABEL.getKey();

        // Label
        node.putFeature(PluginFeatures.LABEL.getKey(),
                new StringFeature(interactor.getSymbol()));

        // Native ID
        node.putFeature(PluginFeatures.NATIVE_ID.getKey(),
                new StringFeature(interactor.getNativeId()));

        // Organism
        node.putFeature(PluginFeatures.ORGANISM.getKey(),
                new StringFeature(interactor.getOrganismName()));

        // Organism ID
        node.putFeature(PluginFeatures.ORGANISM_ID.getKey(),
                new StringFeature(interactor.getOrganismId()));

        // Retrieval Date
        node.putFeature(PluginFeatures.RETRIEVAL_DATE.getKey(),
                new StringFeature(Format.asISODate(interactor.getRetrievalDate())));

        // Confidence Score
        if (interactor.getConfidenceScore() > 0)
            node.putFeature(PluginFeatures.CONFIDENCE_SCORE.getKey(),
                    new StringFeature(String.valueOf(interactor.getConfidenceScore())));

        // Confidence Threshold
        if (interactor.getConfidenceThreshold() > 0)
            node.putFeature(PluginFeatures.CONFIDENCE_THRESHOLD.getKey(),
                    new StringFeature(String.valueOf(interactor.getConfidenceThreshold())));

        // Description (if any)
        if (interactor.getDescription() != null)
            node.putFeature(PluginFeatures.DESCRIPTION.getKey(),
                    new StringFeature(interactor.getDescription()));

        // Sentence (if any)
        if (interactor.getSentence() != null)
            node.putFeature(PluginFeatures.SENTENCE.getKey(),
                    new StringFeature(interactor.getSentence()));
    }

    /**
     * Finds a node by its label.
     * 
     * @param label Node label
     * @param network Network to search
     * @return Node, or null if no matching node
     */
    private Node findNodeByLabel(String label, Network network) {

        // This is a linear scan over all nodes that returns the first label match.
        Enumeration<Node> e = network.nodeEnumeration(Network.nodes_to_consider.ALL);
        while (e.hasMoreElements()) {
            Node node = e.nextElement();
            if (node.getLabel().equals(label)) {
                return node;
            }
        }

        return null;
    }

    /**
     * Gets the ID of an interactor based on the current
     * {@link #idType}.
     * 
     * @param interactor Interactor to identify
     * @return Identifier of the interactor
     */
    private String getId(Interactor interactor) {
        switch (idType) {
            case UNIPROT:
                String accession = interactor.getAccession();
                // Falls back to the native ID when the interactor has no accession.
                return accession == null ? interactor.getNativeId() : accession;

            case SYMBOL:
                return interactor.getSymbol();

            default:
                // Any other identifier type has no mapping and ends the search with
                // IllegalStateException.
                throw new IllegalStateException();
        }
    }

    @Override
    protected Void doInBackground() throws Exception {

        Network network = AppFrame.getCurrentOGLPanel().getNetwork();

        // Iterate through selected nodes
        for (Enumeration<Node> e = network.selection.nodeEnumeration(); e.hasMoreElements();) {
            Node selectedNode = e.nextElement();

            Query query = new Query();
            // Each selected node is queried by its label, not its id.
            query.addIdentifier(new Identifier(selectedNode.getLabel(), idType));

            if (organism != null) {
                query.setOrganism(new Organism(organism));
            }

            // The confidence is passed as is, so -1 reaches the service when no cutoff was chosen.
            Collection<Interactor> interactors = service.getUniprotInteractors(query, this.confidence);
            for (Interactor interactor : interactors) {
                String id = this.getId(interactor);
                // Results that resolve to the selected node's own id are skipped, so no self edge
                // is added.
                if (!selectedNode.id.equals(id)) {
                    String edgeId = Network.getInteractionId(selectedNode.id, id);

                    // An existing edge is annotated again instead of being added a second time.
                    if (network.containsEdge(edgeId)) {
                        this.annotate(network.getInteraction(edgeId), interactor);
                    } else {
                        this.addEdge(selectedNode, interactor, network);
                    }

                }
            }

            // The layout is refreshed after each selected node, not once at the end.
            AppFrame.getCurrentOGLPanel().updateLayout();
        }

        return null;
    }
}
