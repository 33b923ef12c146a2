package obrator.plugin.navigator2;

/**
 * Feature keys used by the plugin.
 */
public enum PluginFeatures {

    /**
     * Each key is the feature name written onto nodes and edges. Renaming a key changes the name
     * that newly annotated items get.
     */
    CONFIDENCE_SCORE("Confidence Score"),
    CONFIDENCE_THRESHOLD("Confidence Threshold"),
    DESCRIPTION("Description"),
    LABEL("Label"),
    NATIVE_ID("Native ID"),
    ORGANISM("Organism"),
    ORGANISM_ID("Organism ID"),
    PUBLICATIONS("Publications"),
    RETRIEVAL_DATE("Retrieval Date"),
    SENTENCE("Sentence");

    private final String key;

    /**
     * Creates a new feature key.
     * 
     * @param key String representation
     */
    PluginFeatures(String key) {
        this.key = key;
    }

    /**
     * Gets the feature key.
     * 
     * @return Feature key string.
     */
    public String getKey() {
        return this.key;
    }

    @Override
    public String toString() {
        // Returns the key, so the enum displays as its key string.
        return this.key;
    }
}
