/*
 * Serializable identity key for a member, defined by owner, declaring class, name and signature,
 * with equality and hashing over all seven fields. The constructor narrows kind to a byte, drops
 * the low bit of flags to form index, and sets hidden to false. toString delegates to
 * CallableRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class MemberKey implements KindProvider, Serializable {
    public final byte kind;
    public final boolean hidden;
    public final Object owner;
    public final String name;
    public final String signature;
    public final int index;
    public final Class declaringClass;

    public MemberKey(int kind, Object owner, Class declaringClass, String name, String signature, int flags) {
        this.owner = owner;
        this.declaringClass = declaringClass;
        this.name = name;
        this.signature = signature;
        this.hidden = false;
        // Narrowing keeps only the low 8 bits; for example, kind 259 is stored as 3.
        this.kind = (byte) kind;
        // Arithmetic shift: flags 5 gives index 2, and negative flags stay negative.
        this.index = flags >> 1;
    }

    @Override
    public final int getKind() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberKey)) {
            return false;
        }
        MemberKey memberKey = (MemberKey) obj;
        // owner may be null and is compared through ObjectChecks.equal. declaringClass, name and
        // signature are dereferenced directly, so a null in any of them throws
        // NullPointerException.
        return this.hidden == memberKey.hidden && this.kind == memberKey.kind && this.index == memberKey.index && ObjectChecks.equal(this.owner, memberKey.owner) && this.declaringClass.equals(memberKey.declaringClass) && this.name.equals(memberKey.name) && this.signature.equals(memberKey.signature);
    }

    @Override
    public final int hashCode() {
        Object owner = this.owner;
        // Folds owner (0 when null), declaringClass, name, signature, hidden (1231 or 1237), kind
        // and index with multiplier 31. These are the same fields equals compares, so equal keys
        // hash equally.
        return ((((((this.signature.hashCode() + ((this.name.hashCode() + ((this.declaringClass.hashCode() + ((owner != null ? owner.hashCode() : 0) * 31)) * 31)) * 31)) * 31) + (this.hidden ? 1231 : 1237)) * 31) + this.kind) * 31) + this.index;
    }

    @Override
    public final String toString() {
        // Throws NullPointerException if FACTORY is null; otherwise it only reads the field before
        // rendering.
        ReflectionSupport.FACTORY.getClass();
        return CallableRenderer.render(this);
    }
}
