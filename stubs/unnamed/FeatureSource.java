// Stand-in for the library type a feature tree's root names as its source (FilteredFeatures only passes it on).
package unnamed;

public interface FeatureSource {
}
