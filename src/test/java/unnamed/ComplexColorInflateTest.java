/*
 * Tests ComplexColor.inflate on two kinds of color resource: a framework selector, where value
 * stays null and size holds the state list's default color, and a gradient compiled by aapt while
 * the test runs. The gradient reaches inflate through a Resources subclass whose getXml returns a
 * parser over the compiled bytes for any id, and the resulting LinearGradient's private fields are
 * read by reflection to check its coordinates, colors, offsets and tile mode.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;
import android.content.res.XmlBlock;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ComplexColorInflateTest {
    private static final String GRADIENT = "<gradient xmlns:android=\"http://schemas.android.com/apk/res/android\""
            + " android:startX=\"1\" android:startY=\"2\" android:endX=\"30\" android:endY=\"40\" android:tileMode=\"mirror\">"
            + "<item android:color=\"#ffff0000\" android:offset=\"0\"/><item android:color=\"#ff0000ff\" android:offset=\"0.75\"/>"
            + "</gradient>";

    /** Compiled by aapt as the build does, so that no test resource ships with the app; minSdk 24 keeps aapt from moving the API 24 attributes to a -v24 copy. */
    private static byte[] compiled(String xml) throws Exception {
        Path dir = Files.createTempDirectory("color");
        Files.createDirectories(dir.resolve("res/color"));
        Files.write(dir.resolve("res/color/c.xml"), xml.getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("AndroidManifest.xml"),
                ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"test.color\">"
                        + "<uses-sdk android:minSdkVersion=\"24\"/></manifest>").getBytes(StandardCharsets.UTF_8));
        // Needs aapt on the PATH and the framework resources at that fixed path; -f overwrites an
        // old package and -F names the output.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S",
                dir.resolve("res").toString(), "-I", "/usr/share/android-framework-res/framework-res.apk", "-F",
                dir.resolve("c.ap_").toString()).inheritIO().start();
        // A nonzero exit fails the test here, before the package is opened.
        assertEquals(0, aapt.waitFor());
        try (ZipFile apk = new ZipFile(dir.resolve("c.ap_").toFile())) {
            // The compiled binary XML of the color, taken out of the resource package zip.
            return apk.getInputStream(apk.getEntry("res/color/c.xml")).readAllBytes();
        }
    }

    @Test
    public void inflateTurnsAGradientIntoItsShaderAndASelectorIntoItsColor() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        ComplexColor selector = ComplexColor.inflate(resources, android.R.color.primary_text_dark, null);
        assertNull(selector.value);
        assertEquals(resources.getColorStateList(android.R.color.primary_text_dark, null).getDefaultColor(), selector.size);

        // XmlBlock wraps the compiled bytes so parsers can be made from memory.
        XmlBlock block = new XmlBlock(compiled(GRADIENT));
        // getXml ignores its id, so the inflate below can pass id 1 and still get the gradient.
        Resources gradientResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                return block.newParser();
            }
        };
        LinearGradient shader = (LinearGradient) ComplexColor.inflate(gradientResources, 1, null).value;
        assertArrayEquals(new float[] {1, 2, 30, 40}, new float[] {ReflectionHelpers.getField(shader, "mX0"),
                ReflectionHelpers.getField(shader, "mY0"), ReflectionHelpers.getField(shader, "mX1"),
                ReflectionHelpers.getField(shader, "mY1")}, 0f);
        // Colors compare as packed longs, the form in which the shader holds them.
        assertArrayEquals(new long[] {Color.pack(0xffff0000), Color.pack(0xff0000ff)}, ReflectionHelpers.getField(shader, "mColorLongs"));
        assertArrayEquals(new float[] {0f, 0.75f}, ReflectionHelpers.getField(shader, "mPositions"), 0f);
        assertEquals(Shader.TileMode.MIRROR, ReflectionHelpers.getField(shader, "mTileMode"));
    }
}
