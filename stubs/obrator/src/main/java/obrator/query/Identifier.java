/*
 * Stand-in for the obrator library (see README.md): its services answer from a local table.
 */
package obrator.query;

/**
 * An identifier of a protein.
 */
public class Identifier {

    /** Kinds of identifier: a UniProt accession or a gene symbol. */
    public enum Type {
        UNIPROT, SYMBOL
    }

    private final String value;
    private final Type type;

    public Identifier(String value, Type type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public Type getType() {
        return type;
    }
}
