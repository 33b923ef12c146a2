/*
 * Stand-in for the obrator library (see README.md): its services answer from a local table.
 */
package obrator.service;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import obrator.domain.Interactor;
import obrator.query.Identifier;
import obrator.query.Organism;
import obrator.query.Query;

/**
 * A literature service that answers from the tab-separated table that the system property
 * obrator.interactions names. Columns: queried accession, queried symbol, then those of
 * {@link Interactor#Interactor(String[], Date, float)}; lines starting with # are comments.
 */
public class Service {

    private final String name;

    public Service(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Finds the interactors of the query's identifiers.
     * 
     * @param query Identifiers, and the organism of the interactors when set
     * @param confidence Least confidence score, or a negative value for no cutoff
     * @return The matching rows of the table
     * @throws IOException if no table is set or it can't be read
     */
    public Collection<Interactor> getUniprotInteractors(Query query, float confidence) throws IOException {
        String table = System.getProperty("obrator.interactions");
        if (table == null) {
            throw new IOException("No interaction table: set the system property obrator.interactions.");
        }
        Date now = new Date();
        List<Interactor> interactors = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(table))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] row = line.split("\t", -1);
            if (matches(query, row) && (confidence < 0 || Float.parseFloat(row[7]) >= confidence)) {
                interactors.add(new Interactor(row, now, confidence));
            }
        }
        return interactors;
    }

    private static boolean matches(Query query, String[] row) {
        Organism organism = query.getOrganism();
        if (organism != null && !organism.getName().getLatinName().equals(row[5])) {
            return false;
        }
        for (Identifier identifier : query.getIdentifiers()) {
            String queried = identifier.getType() == Identifier.Type.UNIPROT ? row[0] : row[1];
            if (identifier.getValue().equals(queried)) {
                return true;
            }
        }
        return false;
    }
}
