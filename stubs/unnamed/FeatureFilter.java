// Stand-in for the library predicate FilteredFeatures applies to each feature of a tree.
package unnamed;

public interface FeatureFilter {
    boolean accepts(Object feature);
}
