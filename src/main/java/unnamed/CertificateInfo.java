/*
 * Turns raw certificate bytes into a SignerInfo. A SHA-256 fingerprint of the bytes is always
 * computed first, so it is available even when X.509 parsing fails and a placeholder SignerInfo is
 * returned. For a parsed certificate, principalToString renders the subject and issuer, with the
 * OID 1.2.840.113549.1.9.1 mapped to the keyword EMAILADDRESS. Names are then gathered, in order,
 * from email-like text in two subject renderings, from hex-encoded email attributes in the RFC
 * 2253 subject, and from SAN entries of type 1. The expiry date is formatted in UTC.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.security.auth.x500.X500Principal;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;

public abstract class CertificateInfo {
    public static final CompiledRegex EMAIL_PATTERN = new CompiledRegex("[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}");
    /**
     * Captures the hex digits after "=#" that follow the quoted OID in an RFC 2253 string, where
     * non-string attribute values appear as hex-encoded DER.
     */
    public static final CompiledRegex EMAIL_IN_DN_PATTERN = new CompiledRegex(Pattern.quote("1.2.840.113549.1.9.1") + "=#([0-9A-Fa-f]+)");

    public static SignerInfo parseCertificate(byte[] certBytes) throws NoSuchAlgorithmException {
        String subjectStr;
        String issuerStr;
        String decodedName;
        Object parsed;
        certBytes.getClass();
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(certBytes);
        digest.getClass();
        String fingerprint = Hex.encode(digest);

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            ByteArrayInputStream stream = new ByteArrayInputStream(certBytes);
            Certificate generated = certificateFactory.generateCertificate(stream);
            generated.getClass();
            parsed = (X509Certificate) generated;
        } catch (Throwable th) {
            // Any parse error is wrapped and then turned into null below, so malformed bytes never
            // throw out of this method.
            parsed = new Result.Failure(th);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        X509Certificate certificate = (X509Certificate) parsed;
        if (certificate == null) {
            // The placeholder keeps only the fingerprint, with empty issuer and expiry fields and
            // an empty names list.
            return new SignerInfo("(unreadable certificate)", "", fingerprint, (List) EmptyList.INSTANCE, "");
        }
        Map oidNames = Collections.singletonMap("1.2.840.113549.1.9.1", "EMAILADDRESS");
        oidNames.getClass();
        X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
        subjectX500Principal.getClass();
        subjectStr = CertificateInfo.principalToString(subjectX500Principal, oidNames);
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        issuerX500Principal.getClass();
        issuerStr = CertificateInfo.principalToString(issuerX500Principal, oidNames);
        // A LinkedHashSet drops names found by more than one source while keeping the order in
        // which they were first found.
        LinkedHashSet names = new LinkedHashSet();
        GeneratedSequence matchSequence = CertificateInfo.EMAIL_PATTERN.findAll(subjectStr, 0);
        MultiModeIterator matches = new MultiModeIterator(matchSequence);
        while (matches.hasNext()) {
            names.add(((MatchResultImpl) matches.next()).getValue());
        }
        String certSubjectString = certificate.getSubjectX500Principal().toString();
        certSubjectString.getClass();
        matchSequence = CertificateInfo.EMAIL_PATTERN.findAll(certSubjectString, 0);
        matches = new MultiModeIterator(matchSequence);
        while (matches.hasNext()) {
            names.add(((MatchResultImpl) matches.next()).getValue());
        }
        String dnString = certificate.getSubjectX500Principal().getName("RFC2253");
        dnString.getClass();
        matchSequence = CertificateInfo.EMAIL_IN_DN_PATTERN.findAll(dnString, 0);
        matches = new MultiModeIterator(matchSequence);
        while (matches.hasNext()) {
            String groupVal = ((MatchResultImpl) matches.next()).groupValues().get(1);
            int position = 2;
            decodedName = null;
            // Decodes a DER UTF8String, PrintableString or IA5String from the hex-encoded attribute value.
            if (groupVal.length() >= 4 && groupVal.length() % 2 == 0) {
                ArrayList hexPairs = StringFormat.chunked(groupVal, 2);
                ArrayList byteValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(hexPairs, 10));
                int size = hexPairs.size();
                int pairIndex = 0;
                while (pairIndex < size) {
                    String byteStr = (String) hexPairs.get(pairIndex);
                    pairIndex++;
                    CharsKt.checkRadix(16);
                    byteValues.add(Byte.valueOf((byte) Integer.parseInt(byteStr, 16)));
                }
                byte[] bytesArray = CollectionUtils.toByteArray(byteValues);

                int tag = bytesArray[0] & 0xff;
                if (tag == 22 || tag == 12 || tag == 19) {
                    byte lenByte = bytesArray[1];
                    int contentLength = lenByte & 0xff;
                    boolean validLength = true;
                    // Long-form length: the low 7 bits give how many length bytes follow, and only
                    // 1 or 2 are accepted. For example, 0C 81 C8 gives one length byte, a content
                    // length of 200, and content starting at position 3.
                    if ((lenByte & 0x80) != 0) {
                        int numLengthBytes = lenByte & 0x7f;
                        if (1 > numLengthBytes || numLengthBytes >= 3 || bytesArray.length < numLengthBytes + 2) {
                            validLength = false;
                        } else {
                            contentLength = 0;
                            for (int lengthByte = 0; lengthByte < numLengthBytes; lengthByte++) {
                                contentLength = contentLength << 8 | bytesArray[position] & 0xff;
                                position++;
                            }
                        }
                    }
                    // The content must fit inside the decoded bytes; if it would overrun, the
                    // value is skipped rather than read.
                    if (validLength && position + contentLength <= bytesArray.length) {
                        decodedName = new String(bytesArray, position, contentLength, Charsets.UTF_8);
                    }
                }
            }

            if (decodedName != null) {
                names.add(decodedName);
            }
        }
        try {
            Collection subjectAlternatives = certificate.getSubjectAlternativeNames();
            if (subjectAlternatives != null) {
                for (Object altLists : subjectAlternatives) {
                    List altPair = (List) altLists;
                    // SAN entries come as [type, value] lists, and only entries of type 1
                    // (rfc822Name) holding a String are added.
                    if (altPair.size() >= 2 && ObjectChecks.equal(altPair.get(0), 1)) {
                        Object altValue = altPair.get(1);
                        if (!(altValue instanceof String)) {
                            altValue = null;
                        }
                        String altStr = (String) altValue;
                        if (altStr != null) {
                            names.add(altStr);
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // A fixed US locale and UTC give the same expiry text (month abbreviation, day, year)
        // regardless of the device's settings.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String expiryDate = dateFormat.format(certificate.getNotAfter());
        expiryDate.getClass();
        SignerInfo signerInfo = new SignerInfo(subjectStr, issuerStr, fingerprint, CollectionUtils.toList(names), expiryDate);
        return signerInfo;
    }

    /**
     * Tries the RFC 1779 form with the keyword map. If that throws or yields null, it falls back
     * to the principal's toString.
     */
    public static String principalToString(X500Principal principal, Map oidNames) {
        Object name;
        try {
            name = principal.getName("RFC1779", oidNames);
        } catch (Throwable th) {
            name = new Result.Failure(th);
        }

        if (name instanceof Result.Failure) {
            name = null;
        }
        String str = (String) name;
        if (str == null) {
            str = principal.toString();
            str.getClass();
        }
        return str;
    }
}
