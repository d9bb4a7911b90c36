// Stand-in for Compose UI's IntrinsicMeasureScope, passed to StagePolicy's calls; a type only here.
package unnamed;

public interface StageScope {
}
