// Stand-in for androidx.window's ConsumerAdapter; only passed on, no member is called.
package unnamed;

public class ConsumerBridge {
}
