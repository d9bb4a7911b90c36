// Stand-in for kotlin.jvm.internal.FunctionBase: a callable that tells its arity (here `getKind`).
package unnamed;

public interface KindProvider {
    int getKind();
}
