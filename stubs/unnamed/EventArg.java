// Stand-in for the library event type SwitchFunction case 3 accepts (it only casts it).
package unnamed;

public interface EventArg {
}
