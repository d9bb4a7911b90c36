// Stand-in for a holder whose value ActionDispatch case 7 reads.
package unnamed;

public class ValueBox {
    public Object value;
}
