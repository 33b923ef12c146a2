/*
 * Maps a few scientific species names to short common names, passing any unlisted name through
 * unchanged.
 */
package obrator.plugin.utils;

import java.util.HashMap;
import java.util.Map;

public class OrganismResolver {
	
	private static final Map<String,String> organisms = new HashMap<>();
	
	static {
		organisms.put("Drosophila melanogaster", "Fly");
		organisms.put("Homo sapiens", "Human");
		organisms.put("Mus musculus", "Mouse");
		organisms.put("Rattus norvegicus", "Rat");
		organisms.put("Caenorhabditis elegans", "Worm");
		organisms.put("Saccharomyces cerevisiae", "Yeast");
	}
	
	/**
	 * Lookup is exact and case-sensitive: "Homo sapiens" gives "Human", but "homo sapiens" comes
	 * back as is, and null returns null.
	 */
	public static String getCommonName(String species) {
		return organisms.containsKey(species) ? organisms.get(species) : species;
	}
	
	private OrganismResolver () {}
}
