/*
 * Stand-in for the obrator library (see README.md): its services answer from a local table.
 */
package obrator.domain;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * An interaction partner that the literature reports.
 */
public class Interactor {

    private final String accession;
    private final String nativeId;
    private final String symbol;
    private final String organismName;
    private final String organismId;
    private final Date retrievalDate;
    private final float confidenceScore;
    private final float confidenceThreshold;
    private final String description;
    private final String sentence;
    private final List<String> publications;

    /**
     * Creates an interactor from a row of a local table.
     * 
     * @param row Columns 2 to 10: accession, native id, symbol, organism, organism id, score,
     *            description, sentence, comma-separated publications; an empty accession,
     *            description or sentence is none
     * @param retrievalDate When the row was read
     * @param confidenceThreshold Least score that was asked for
     */
    public Interactor(String[] row, Date retrievalDate, float confidenceThreshold) {
        this.accession = emptyToNull(row[2]);
        this.nativeId = row[3];
        this.symbol = row[4];
        this.organismName = row[5];
        this.organismId = row[6];
        this.confidenceScore = Float.parseFloat(row[7]);
        this.description = emptyToNull(row[8]);
        this.sentence = emptyToNull(row[9]);
        this.publications = row[10].isEmpty() ? Collections.emptyList() : Arrays.asList(row[10].split(","));
        this.retrievalDate = retrievalDate;
        this.confidenceThreshold = confidenceThreshold;
    }

    private static String emptyToNull(String text) {
        return text.isEmpty() ? null : text;
    }

    public String getAccession() {
        return accession;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getOrganismName() {
        return organismName;
    }

    public String getOrganismId() {
        return organismId;
    }

    public Date getRetrievalDate() {
        return retrievalDate;
    }

    public float getConfidenceScore() {
        return confidenceScore;
    }

    public float getConfidenceThreshold() {
        return confidenceThreshold;
    }

    public String getDescription() {
        return description;
    }

    public String getSentence() {
        return sentence;
    }

    public List<String> getPublications() {
        return publications;
    }
}
