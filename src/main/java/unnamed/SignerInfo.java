/*
 * Holds a signing certificate's subject, issuer, SHA-256 hash, email list and expiry text.
 * Equality, hashing and the text form all use all five fields.
 */
package unnamed;

import java.util.List;

public final class SignerInfo {

    public final String subject;
    public final String issuer;
    public final String sha256;

    public final List<String> emails;
    public final String validUntil;


    public SignerInfo(String subject, String issuer, String sha256, List<String> emails, String validUntil) {
        this.subject = subject;
        this.issuer = issuer;
        this.sha256 = sha256;
        this.emails = emails;
        this.validUntil = validUntil;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SignerInfo) {
                SignerInfo that = (SignerInfo) other;
                return this.subject.equals(that.subject) && this.issuer.equals(that.issuer) && this.sha256.equals(that.sha256) && this.emails.equals(that.emails) && this.validUntil.equals(that.validUntil);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in declaration order with multiplier 31: ((((subject·31 +
        // issuer)·31 + sha256)·31 + emails)·31 + validUntil).
        int hash = this.subject.hashCode();
        hash = hash * 31 + this.issuer.hashCode();
        return ((hash * 31 + this.sha256.hashCode()) * 31 + this.emails.hashCode()) * 31 + this.validUntil.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SignerInfo(subject=");
        sb.append(subject);
        sb.append(", issuer=");
        sb.append(issuer);
        sb.append(", sha256=");
        sb.append(sha256);
        sb.append(", emails=");
        sb.append(emails);
        sb.append(", validUntil=");
        sb.append(validUntil);
        sb.append(")");
        return sb.toString();
    }
}
