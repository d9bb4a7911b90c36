/*
 * Tests the catalog loading of SharedConstants against SiteServer serving a site directory: the
 * generated site under target/site, or temporary copies with a broken apps.json or an index
 * without a menu. Each test restarts the server on the directory it needs, so no test relies on
 * the server another one left behind, and the class stops it once all have run. Kotlin suspend
 * methods are called from Java by handing them the continuation of a runBlocking coroutine.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import site.SiteServer;

public class CatalogRepositoryTest {
    /**
     * The generated site; its server.p12 is copied into every temporary site, so it must exist
     * before makeSites runs.
     */
    private static final Path SITE = Paths.get("target/site");
    private static final String HELLO_PAGE = "https://www.catalog.example/apps/hello.html";
    private static Path badJsonSite;
    private static Path noMenuSite;
    /**
     * An anonymous HttpFetcher that overrides nothing, so the repository fetches through the
     * type's own behaviour.
     */
    private final SharedConstants repository = new SharedConstants(new HttpFetcher() { });

    @BeforeClass
    public static void makeSites() throws Exception {
        // Keeps the real index, so the menu can still be scraped, but cuts apps.json off after its
        // opening bracket, so the JSON cannot parse.
        badJsonSite = site("{\"apps\": [", new String(Files.readAllBytes(SITE.resolve("www/index.html")), StandardCharsets.UTF_8));
        // No apps.json at all and an index whose only link is About, so there is no Apps or Games
        // menu to scrape.
        noMenuSite = site(null, "<html><body><h1>Store</h1><p>Soon.</p><a href=\"/about.html\">About</a></body></html>");
    }

    /**
     * Builds a throwaway site: www/index.html always, www/apps.json only when appsJson is not
     * null, and the generated site's server.p12.
     */
    private static Path site(String appsJson, String index) throws Exception {
        Path dir = Files.createTempDirectory("site");
        Files.createDirectories(dir.resolve("www"));
        Files.copy(SITE.resolve("server.p12"), dir.resolve("server.p12"));
        Files.write(dir.resolve("www/index.html"), index.getBytes(StandardCharsets.UTF_8));
        if (appsJson != null) {
            Files.write(dir.resolve("www/apps.json"), appsJson.getBytes(StandardCharsets.UTF_8));
        }
        return dir;
    }

    private static void serve(Path dir) throws Exception {
        // Stops first, as the previous test may have left the server running on another directory.
        SiteServer.stop();
        SiteServer.start(dir);
    }

    @AfterClass
    public static void stopSite() {
        SiteServer.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        // runBlocking hands the lambda its continuation, which goes on to the suspend method; the
        // cast to T is unchecked, so a wrong T fails only where the result is used.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<Object>) c));
    }

    private static List<String> names(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo app : apps) {
            // Joins name, category and URL so that one list comparison checks all three, in
            // catalog order.
            names.add(app.name + " " + app.category + " " + app.url);
        }
        return names;
    }

    @Test
    public void loadCatalogGivesTheAppsJsonEntriesThatPassTheRules() throws Exception {
        serve(SITE);
        List<AppInfo> apps = await(repository::loadCatalog);
        assertEquals(Arrays.asList("Hello Vendor Apps " + HELLO_PAGE, "Other Notes Apps https://www.catalog.example/apps/notes.html"),
                names(apps));
        // The hello entry keeps its apps.json meta, so download URL and package name come from the
        // listing.
        assertEquals("https://www.catalog.example/apk/hello-1.2.apk", apps.get(0).meta.downloadUrl);
        assertEquals("example.vendor.hello", apps.get(0).meta.packageName);
    }

    @Test
    public void loadCatalogScrapesTheMenuWhenAppsJsonIsBroken() throws Exception {
        serve(badJsonSite);
        List<AppInfo> apps = await(repository::loadCatalog);
        // Scraped entries point at the sample-store host instead of the catalog host and carry no
        // meta.
        assertEquals(Arrays.asList("Hello Vendor Apps https://www.sample-store.example/apps/hello.html",
                "Other Notes Apps https://www.sample-store.example/apps/notes.html"), names(apps));
        assertNull(apps.get(0).meta);
    }

    @Test
    public void scrapeCatalogWithoutAMenuSaysSo() throws Exception {
        serve(noMenuSite);
        try {
            // fail() is reached only if scrapeCatalog returns; the expected message names the
            // site's root URL.
            await(repository::scrapeCatalog);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("No \"Apps\" or \"Games\" menu was found on https://www.sample-store.example/.", e.getMessage());
        }
    }

    @Test
    public void loadDetailsReadsThePageAndLetsTheReleaseWin() throws Exception {
        serve(SITE);
        // Hash of the APK as served; the listed hash below is 32 copies of "cd", 64 hex digits
        // that differ from it, so the two can be told apart.
        String pageSha = Hex.encode(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(SITE.resolve("www/apk/hello-1.2.apk"))));
        String listedSha = String.join("", Collections.nCopies(32, "cd"));
        // A release whose version 1.2.1 differs from the page's 1.2, to see which source fills
        // each field.
        AppMeta release = new AppMeta("https://www.catalog.example/apk/hello-1.2.apk", listedSha, 1048576L, "example.vendor.hello",
                "1.2.1", 4L, 26, null);

        AppDetails details = await(c -> repository.loadDetails(new AppInfo("Listed", HELLO_PAGE, "Apps", release), c));

        assertEquals("Hello Vendor", details.app);
        assertEquals("A small greeting app from Vendor.", details.description);
        assertEquals(Collections.singletonList("universal"), details.variants);
        assertEquals("example.vendor.hello", details.packageName);
        assertEquals("1.2", details.version);
        assertEquals(1, details.links.size());
        DownloadLink link = details.links.get(0);
        // The link takes URL and version 1.2.1 from the release yet keeps both hashes in their own
        // fields; 1048576 bytes shows as Size: 1.0 MB and minSdk 26 as the requirement.
        assertEquals(Arrays.asList("https://www.catalog.example/apk/hello-1.2.apk", "Download APK (universal)", "hello-1.2.apk",
                "universal", "1.2.1", "Size: 1.0 MB", "Android API level 26 or newer", pageSha, listedSha),
                Arrays.asList(link.url, link.label, link.fileName, link.variant, link.version, link.notes, link.requirements,
                        link.pageSha256, link.listedSha256));

        // Without a release, version and package come from the page, and the listed hash and notes
        // stay null.
        AppDetails scraped = await(c -> repository.loadDetails(new AppInfo("Listed", HELLO_PAGE, "Apps", null), c));
        DownloadLink pageLink = scraped.links.get(0);
        assertEquals(Arrays.asList("1.2", "example.vendor.hello", pageSha, null, null),
                Arrays.asList(pageLink.version, pageLink.packageName, pageLink.pageSha256, pageLink.listedSha256, pageLink.notes));
    }

    @Test
    public void loadDetailsGivesEachBuildTheChecksumBesideIt() throws Exception {
        String arm = String.join("", Collections.nCopies(32, "aa"));
        String x86 = String.join("", Collections.nCopies(32, "bb"));
        Path dir = site(null, "<html></html>");
        // Two builds on one page, each link followed in its own paragraph by its own SHA-256.
        Files.write(dir.resolve("www/two.html"), ("<h1>Two</h1><p><a href=\"/apk/two-arm64.apk\">arm64-v8a</a> SHA-256: " + arm
                + "</p><p><a href=\"/apk/two-x86_64.apk\">x86_64</a> SHA-256: " + x86 + "</p>").getBytes(StandardCharsets.UTF_8));
        serve(dir);
        AppDetails details = await(c -> repository.loadDetails(new AppInfo("Two", "https://www.sample-store.example/two.html", "Apps", null), c));
        // Each link gets the checksum of its own paragraph, arm first then x86, rather than one
        // shared value.
        assertEquals(Arrays.asList(arm, x86), Arrays.asList(details.links.get(0).pageSha256, details.links.get(1).pageSha256));
    }
}
