// Stand-in for the type of a local that MeasureOwner.measure keeps in MeasureContinuation.chain across a suspension;
// nothing of it is called.
package unnamed;

public interface MeasureChain {
}
