// Stand-in for what a ModifierHandler is attached to.
package unnamed;

public class Attachment {
}
