/*
 * Stand-in for the obrator library (see README.md): its services answer from a local table.
 */
package obrator.query;

/**
 * An organism to restrict a search to.
 */
public class Organism {

    /** The organisms that can be searched, each with its Latin name. */
    public enum Name {
        FLY("Drosophila melanogaster"),
        HUMAN("Homo sapiens"),
        MOUSE("Mus musculus"),
        RAT("Rattus norvegicus"),
        WORM("Caenorhabditis elegans"),
        YEAST("Saccharomyces cerevisiae");

        private final String latinName;

        Name(String latinName) {
            this.latinName = latinName;
        }

        public String getLatinName() {
            return latinName;
        }
    }

    private final Name name;

    public Organism(Name name) {
        this.name = name;
    }

    public Name getName() {
        return name;
    }
}
