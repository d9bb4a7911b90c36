// Stand-in for the library status value SwitchFunction case 0 tests by its code.
package unnamed;

public final class StatusValue {
    public final int code;

    public StatusValue(int code) {
        this.code = code;
    }
}
