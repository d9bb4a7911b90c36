// Stand-in for the library handle SwitchFunction cases 21 and 22 apply (through Hex.apply) or dispose.
package unnamed;

public interface Handle {
    void apply();

    void dispose();
}
