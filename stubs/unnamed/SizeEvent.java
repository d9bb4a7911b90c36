// Stand-in for the event type ActionDispatch's no-op cases 1 and 25 receive.
package unnamed;

public class SizeEvent {
}
