// Stand-in for the common base of TimedValue and ByteValueNode; it adds no members.
package unnamed;

public class ValueNode {
}
