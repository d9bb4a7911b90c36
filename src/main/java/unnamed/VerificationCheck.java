/*
 * Immutable record of one verification result, made of a title, a CheckStatus and a detail text,
 * and compared and hashed on all three.
 */
package unnamed;

public final class VerificationCheck {
    public final String title;
    public final CheckStatus status;
    public final String detail;

    public VerificationCheck(String title, CheckStatus status, String detail) {
        this.title = title;
        this.status = status;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationCheck)) {
            return false;
        }
        VerificationCheck verificationCheck = (VerificationCheck) obj;
        // title and detail are dereferenced directly, so a null in either throws
        // NullPointerException; status is compared with ==.
        return this.title.equals(verificationCheck.title) && this.status == verificationCheck.status && this.detail.equals(verificationCheck.detail);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier-31 fold in title, status, detail order: (title*31 + status)*31
        // + detail.
        return this.detail.hashCode() + ((this.status.hashCode() + (this.title.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VerificationCheck(title=");
        sb.append(this.title);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", detail=");
        // Produces text of the form VerificationCheck(title=..., status=..., detail=...).
        return StringFormat.appendAndClose(sb, this.detail, ")");
    }
}
