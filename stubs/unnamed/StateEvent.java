// Stand-in for the event type ActionDispatch's no-op case 0 receives.
package unnamed;

public class StateEvent {
}
