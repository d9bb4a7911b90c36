/*
 * Tests the URL helpers in UrlUtils and the certificate reader CertificateInfo.parseCertificate.
 * The URL cases are plain string comparisons against a page base. The certificate case makes a
 * real self-signed certificate with the JDK's keytool in a temporary directory, reads its DER
 * bytes back from the PKCS12 store, and checks the parsed subject, e-mails, fingerprint and expiry
 * format.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class UrlAndCertificateTest {
    private static final String BASE = "https://www.catalog.example/apps/list/index.html";

    @Test
    public void resolveJoinsRelativeLinksAndDropsNonPageLinks() {
        assertEquals("https://www.catalog.example/apps/list/a.apk", UrlUtils.resolve(BASE, "a.apk"));
        // Everything from the first '#' is cut, so the '?y' after it goes too, and '..' climbs
        // from list/ to apps/.
        assertEquals("https://www.catalog.example/apps/b.html", UrlUtils.resolve(BASE, "../b.html#x?y"));
        // Surrounding spaces are trimmed, /c/./e/../d/ collapses to /c/d/, and the HTML entity
        // &amp; becomes &.
        assertEquals("https://www.catalog.example/c/d/?q=1&r=2", UrlUtils.resolve(BASE, " /c/./e/../d/?q=1&amp;r=2 "));
        // A scheme-relative link takes https from the base, and its host is lowercased.
        assertEquals("https://cdn.example/x.apk", UrlUtils.resolve(BASE, "//CDN.example/x.apk"));
        assertEquals(BASE + "?page=2", UrlUtils.resolve(BASE, "?page=2"));
        // A '..' above the root stays at the root instead of failing.
        assertEquals("https://www.catalog.example/", UrlUtils.resolve(BASE, "HTTPS://WWW.CATALOG.EXAMPLE/../"));
        // A bare fragment or a non-web scheme gives null rather than a URL.
        assertNull(UrlUtils.resolve(BASE, "#top"));
        assertNull(UrlUtils.resolve(BASE, "mailto:a@b.example"));
    }

    @Test
    public void normalizeGivesOneSpellingPerPage() {
        assertEquals("https://www.catalog.example:8443/a/c?x=1",
                UrlUtils.normalize("HTTPS://Www.Catalog.Example:8443/a/./b/../c//?x=1#frag"));
        assertEquals("https://www.catalog.example/", UrlUtils.normalize("https://www.catalog.example"));
        // Text that does not parse as a URL comes back unchanged.
        assertEquals("not a url", UrlUtils.normalize("not a url"));
    }

    @Test
    public void getDecodedFileNameDecodesPercentEscapes() {
        // Only the last path segment is decoded, as UTF-8 (%C3%A9 becomes é); the query is
        // ignored.
        assertEquals("Café App.apk", UrlUtils.getDecodedFileName("https://www.catalog.example/dl/Caf%C3%A9%20App.apk?x=%41"));
        // An invalid escape such as %zz is kept as written instead of failing the whole name.
        assertEquals("100%zz.apk", UrlUtils.getDecodedFileName("https://www.catalog.example/dl/100%zz.apk"));
        // A trailing slash falls back to the folder's own name.
        assertEquals("folder", UrlUtils.getDecodedFileName("https://www.catalog.example/dl/folder/"));
    }

    @Test
    public void parseCertificateReadsSubjectAndAlternativeNameAddresses() throws Exception {
        Path dir = Files.createTempDirectory("cert");
        Path store = dir.resolve("k.p12");
        // keytool must exist in the running JDK; it writes an RSA key and a self-signed
        // certificate whose subject carries an e-mail and whose subjectAltName holds one e-mail
        // and one DNS name.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore",
                store.toString(), "-storetype", "PKCS12", "-storepass", "changeit", "-alias", "k", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "365", "-dname", "CN=Signer, EMAILADDRESS=signer@vendor.example, O=Vendor",
                "-ext", "SAN=email:alt@san.example,dns:cert.example").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store.toFile())) {
            keys.load(in, "changeit".toCharArray());
        }
        byte[] der = keys.getCertificate("k").getEncoded();

        SignerInfo info = CertificateInfo.parseCertificate(der);

        assertEquals("CN=Signer, EMAILADDRESS=signer@vendor.example, O=Vendor", info.subject);
        assertEquals(info.subject, info.issuer);
        // The subject e-mail comes before the alternative-name e-mail, and the DNS name is left
        // out.
        assertEquals(Arrays.asList("signer@vendor.example", "alt@san.example"), info.emails);
        assertEquals(Hex.encode(MessageDigest.getInstance("SHA-256").digest(der)), info.sha256);
        // Expiry is formatted as a three-letter month, the day and a four-digit year.
        assertTrue(info.validUntil, info.validUntil.matches("[A-Z][a-z]{2} \\d{1,2}, \\d{4}"));

        // Bytes that are not a certificate still give a SignerInfo: a placeholder subject, no
        // e-mails, and the SHA-256 of the raw bytes.
        SignerInfo unreadable = CertificateInfo.parseCertificate(new byte[] {1, 2, 3});
        assertEquals("(unreadable certificate)", unreadable.subject);
        assertEquals(Collections.emptyList(), unreadable.emails);
        assertEquals(Hex.encode(MessageDigest.getInstance("SHA-256").digest(new byte[] {1, 2, 3})), unreadable.sha256);
    }
}
