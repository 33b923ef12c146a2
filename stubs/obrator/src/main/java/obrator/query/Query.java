/*
 * Stand-in for the obrator library (see README.md): its services answer from a local table.
 */
package obrator.query;

import java.util.ArrayList;
import java.util.List;

/**
 * What to search: identifiers, and the organism of the interactors when set.
 */
public class Query {

    private final List<Identifier> identifiers = new ArrayList<>();
    private Organism organism;

    public void addIdentifier(Identifier identifier) {
        identifiers.add(identifier);
    }

    public List<Identifier> getIdentifiers() {
        return identifiers;
    }

    public void setOrganism(Organism organism) {
        this.organism = organism;
    }

    public Organism getOrganism() {
        return organism;
    }
}
