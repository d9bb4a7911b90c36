// Stand-in for the type kotlinx.coroutines.Dispatchers (the object); no member of it is called here.
package unnamed;

public final class BackgroundDispatcher {
}
