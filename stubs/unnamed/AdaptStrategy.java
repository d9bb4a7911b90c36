// Stand-in for Material3 adaptive's AdaptStrategy (SharedConstants kind 16 is AdaptStrategy.Hide); no member is called.
package unnamed;

public interface AdaptStrategy {
}
