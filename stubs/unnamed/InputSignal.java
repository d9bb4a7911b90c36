// Stand-in for the event type ActionDispatch's no-op default case receives.
package unnamed;

public class InputSignal {
}
