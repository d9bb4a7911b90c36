// Stand-in for a holder whose flag ActionDispatch case 26 sets.
package unnamed;

public class FlagHolder {
    public boolean value;
}
