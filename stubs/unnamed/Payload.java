// Stand-in for the library value type SwitchFunction case 23 accepts (it only casts it).
package unnamed;

public interface Payload {
}
