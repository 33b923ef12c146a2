/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix.datastructure;

import java.util.LinkedHashMap;
import java.util.Map;

import org.seltarix.feature.legacy.Feature;

/**
 * What nodes and interactions share: named features.
 */
public abstract class Annotated {

    private final Map<String, Feature> features = new LinkedHashMap<>();

    public void putFeature(String name, Feature feature) {
        features.put(name, feature);
    }

    public Feature getFeature(String name) {
        return features.get(name);
    }

    /**
     * @return The features as the host's lists show them
     */
    @Override
    public String toString() {
        return features.toString();
    }
}
