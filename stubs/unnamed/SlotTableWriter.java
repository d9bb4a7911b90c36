// Stand-in for Compose runtime's SlotWriter (writes the slot table); a type only here.
package unnamed;

public interface SlotTableWriter {
}
