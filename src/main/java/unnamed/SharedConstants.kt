/*
 * Gives one class many roles, picked by the byte `kind`: a snapshot equality policy, a centring
 * arrangement, a magnifier factory, a window-metrics source, and loaders that read an app catalog
 * and an app's download page. `kind` is fixed at construction, and `equivalent` and `toString`
 * branch on it. The catalog path tries a JSON list first and scrapes the home page's menus if that
 * yields nothing. The details path parses one app page into download links, each given a variant
 * and a SHA-256 value. The companion object holds the shared instances and motion specs.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.WindowManager
import android.widget.Magnifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.remember
import kotlin.Pair
import kotlin.math.abs
import kotlin.math.min

class SharedConstants(@JvmField val kind: Byte) : SnapshotMutationPolicy<Any?>, MagnifierFactory, WindowMetricsSource,
    AdaptStrategy, HorizontalArrangement, VerticalArrangement, ErrorContextKey {

    constructor() : this(21) {
        KeyTable(16)
        EmptyGroups.group
        ItemBuffer()
    }

    constructor(fetcher: HttpFetcher) : this(23)

    override fun spacing(): Float = 0f

    /**
     * Takes the bounds from the shared `WindowBoundsFinder` for this activity and the density from
     * `densityReader`; `maximumWindowMetrics` also returns this result whenever its context
     * unwraps to an Activity.
     */
    override fun currentWindowMetrics(activity: Activity, densityReader: DensityReader): WindowMetricsInfo {
        val rect = WindowBoundsFinder.shared().currentBounds(activity)
        val bounds = BoundsBox(rect)
        val density = densityReader.density(activity)
        return WindowMetricsInfo(bounds, density)
    }

    /**
     * Only kind 4 compares by identity; every other kind, including 9, uses `==`, so `a` and `b`
     * count as equal when their `equals` agrees.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind.toInt()) {
        4 -> a === b
        else -> a == b
    }

    override fun canUpdateZoom(): Boolean = false

    /**
     * Centres the items in `totalSize` either way; the last flag passed to `Placement.placeCenter`
     * is true only when the layout direction is not `Ltr`.
     */
    override fun arrange(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        if (layoutDirection == LayoutDirection.Ltr) {
            Placement.placeCenter(totalSize, sizes, outPositions, false)
            return
        }
        Placement.placeCenter(totalSize, sizes, outPositions, true)
    }

    /**
     * Every parameter except `view` is ignored; the platform `Magnifier` is built with its
     * defaults.
     */
    override fun create(
        view: View,
        useTextDefault: Boolean,
        size: Long,
        cornerRadius: Float,
        elevation: Float,
        clippingEnabled: Boolean,
        density: Density,
        initialZoom: Float
    ): MagnifierHandle = MagnifierHandle(Magnifier(view), 20)

    override fun arrange(density: Density, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        Placement.placeCenter(totalSize, sizes, outPositions, false)
    }

    /**
     * Returns current-window metrics for an Activity and full display metrics for an
     * InputMethodService or Application context; any other context throws.
     */
    override fun maximumWindowMetrics(context: Context, densityReader: DensityReader): WindowMetricsInfo {
        // Unwrap to the nearest Activity or InputMethodService; fall back to the given context otherwise.
        var uiContext: Context = context
        // Follows `baseContext` links. A non-wrapper on the chain resets `uiContext` to the
        // original `context`. For example, an Application passed directly unwraps to its base,
        // which is not a wrapper, so the check below sees the Application again.
        while (true) {
            if (uiContext !is ContextWrapper) {
                uiContext = context
                break
            }
            if (uiContext is Activity || uiContext is InputMethodService) {
                break
            }
            uiContext = uiContext.baseContext ?: break
        }
        if (uiContext is Activity) {
            return currentWindowMetrics(uiContext, densityReader)
        }
        // An InputMethodService or Application falls through to the real display size, read from
        // the original `context`.
        if (uiContext !is InputMethodService && uiContext !is Application) {
            throw IllegalArgumentException("Must provide a UiContext or Application Context")
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        // The rectangle starts at the origin and spans the full real display size, so it does not
        // depend on where the window is placed.
        val rect = Rect(0, 0, point.x, point.y)
        return WindowMetricsInfo(rect, densityReader.density(context))
    }

    /**
     * Draws the drawable behind a spacer of fixed icon size. `remember` is keyed on the drawable,
     * so the drawer is rebuilt only when a different drawable is passed.
     */
    @Composable
    fun DrawableImage(drawable: Drawable) {
        val modifier = SizeModifiers.size(UiModifier, Dimens.iconSize)
        val painter = remember(drawable) { DrawableDrawer(drawable, 20) }
        Spacers.spacer(DrawModifiers.drawBehind(modifier, painter))
    }

    // Sizes and scale factors are packed as two floats: width in the high 32 bits, height in the low 32 bits.
    fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // Takes the smaller of the width and height ratios, so the source fits inside the
        // destination. For example, a 100x50 source and a 200x200 destination give min(2, 4) = 2.
        val scale = min(
            Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
            Float.fromBits((dstSize and 0xffffffffL).toInt()) / Float.fromBits((srcSize and 0xffffffffL).toInt())
        )
        // Writes the same scale into both halves, so the result scales width and height by one
        // factor.
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Fetches the page and takes its title, description, package name, version and a page-wide
     * SHA-256 from its text. It then gives each unique download link a variant name and the
     * SHA-256 mention nearest to it.
     */
    suspend fun loadDetails(entry: AppInfo): AppDetails {
        val html = HttpFetcher.fetchText(entry.url)
        val url = entry.url
        var title = entry.name
        // Title order: the first `h1`, then `og:title`, then the `title` tag; the catalog name
        // stays if none is found.
        val heading = HtmlText.firstTagText(html, "h1")
            ?: HtmlText.metaContent(html, "og:title")
            ?: HtmlText.firstTagText(html, "title")
        if (heading != null) {
            title = heading
        }
        val description = HtmlText.metaContent(html, "description") ?: HtmlText.metaContent(html, "og:description")
        val text = HtmlText.plainText(html)
        val packageName = Regex("Package(?: name)?:\\s*([A-Za-z][A-Za-z0-9_]*(?:\\.[A-Za-z0-9_]+)+)")
            .find(text)?.groupValues?.get(1)
        val version = Regex("\\bVersion\\s+(\\d[\\w.\\-]*)").find(text)?.groupValues?.get(1)
        // Matches 32 hex byte pairs, optionally separated by a colon or space, which is 64 hex
        // digits; the label and the colon after it are optional, and case is ignored.
        val shaRegex = Regex("SHA-?256(?:\\s+checksum)?\\s*:?\\s*([0-9A-Fa-f]{2}(?:[: ]?[0-9A-Fa-f]{2}){31})", RegexOption.IGNORE_CASE)
        val pageSha256 = shaRegex.find(text)?.groupValues?.get(1)
        // Markup is stripped only after script, style and noscript elements are removed, so their
        // contents cannot produce variant or checksum matches.
        val body = HtmlText.markupRegex.replace(
            HtmlText.removeElements(html, "script", "style", "noscript"),
            TextTransform(23)
        )
        // Each link takes the SHA-256 mention nearest to it, as it takes its variant.
        val shaMentions = shaRegex.findAll(body).map { Pair(it.range.first, it.groupValues[1]) }.toList()

        // Both variant regexes run over the same body, so one spot can appear twice; sorting by
        // position below puts all hits in document order.
        val mentions = buildList {
            for (match in PageParser.variantRegex.findAll(body, 0)) {
                add(Pair(match.range.first, match.value))
            }
            for (match in PageParser.altVariantRegex.findAll(body, 0)) {
                add(Pair(match.range.first, match.value))
            }
        }
        // A mention counts as relevant when the 250 characters before it match the download context.
        val hits = mentions.sortedWith(PositionComparator(7)).map { (position, value) ->
            val before = body.substring((position - 250).coerceAtLeast(0), position)
            VariantHit(
                PageParser.normalizeVariant(value),
                position,
                PageParser.variantContextRegex.containsMatchIn(before)
            )
        }
        // Prefers hits near download wording. If none are, every hit is used, so a page with
        // variants always has candidates.
        var candidates = hits.filter { it.nearDownload }
        if (candidates.isEmpty()) {
            candidates = hits
        }

        val downloads = HtmlText.links(html)
            .mapNotNull { link -> UrlUtils.resolve(url, link.href)?.let { Pair(link, it) } }
            .filter { PageParser.isDownloadUrl(it.second) }
        val seen = HashSet<String>()
        // Keeps the first link for each normalized URL, in page order, so the indices used below
        // follow that order.
        val unique = downloads.filter { seen.add(UrlUtils.normalize(it.second)) }

        val candidateNames = candidates.map { it.name }.distinct()
        // Variant choice: if there is one distinct name, every link gets it; if the counts match,
        // links pair with candidates by index; otherwise the candidate nearest by position wins.
        // For example, two candidates and two unique links give link 0 the first candidate and
        // link 1 the second.
        val links = unique.mapIndexed { index, (link, href) ->
            val variant = when {
                candidateNames.size == 1 -> candidateNames.single()
                candidates.size == unique.size -> candidates[index].name
                candidates.isNotEmpty() -> candidates.minBy { abs(it.position - link.start) }.name
                else -> null
            }
            val fileName = UrlUtils.getDecodedFileName(href)
            val label = if (link.text.isBlank()) fileName else link.text
            // Uses the checksum mention nearest by absolute distance, and falls back to the first
            // checksum on the page when the body has none.
            val sha256 = shaMentions.minByOrNull { abs(it.first - link.start) }?.second ?: pageSha256
            DownloadLink(href, label, fileName, variant, null, null, null, null, sha256, null, null)
        }

        val allNames = hits.map { it.name }.distinct()
        val release = entry.meta
        // Without release metadata, every scraped link is kept and given the page's package name
        // and version.
        if (release == null) {
            val withMeta = links.map {
                DownloadLink(it.url, it.label, it.fileName, it.variant, it.notes, packageName, it.requirements, version, it.pageSha256, null, null)
            }
            return AppDetails(url, title, description, withMeta, allNames, packageName, version)
        }
        val releaseUrl = release.downloadUrl
        // Matches on normalized URLs, so the release link can take the label, variant and page
        // checksum of a scraped link to the same file.
        val match = links.firstOrNull { UrlUtils.normalize(it.url) == UrlUtils.normalize(releaseUrl) }
        val fileName = UrlUtils.getDecodedFileName(releaseUrl)
        val label = if (match != null) match.label else fileName
        // With no matching link, the variant is set only if the page names exactly one distinct
        // variant.
        val variant = match?.variant ?: (if (allNames.size == 1) allNames[0] else null)
        // Only the release file is returned. Its own package name and version override the values
        // taken from the page, and its checksum and signer fields are passed through.
        val releaseLinks = listOf(
            DownloadLink(
                releaseUrl,
                label,
                fileName,
                variant,
                release.notes,
                release.packageName ?: packageName,
                release.requirements,
                release.versionName ?: version,
                match?.pageSha256 ?: pageSha256,
                release.sha256,
                release.signerSha256
            )
        )
        return AppDetails(url, title, description, releaseLinks, allNames, packageName, version)
    }

    /**
     * Any failure while fetching or parsing becomes null. A null or empty list leads to scraping,
     * and a non-empty list is deduplicated by normalized URL, keeping the first entry.
     */
    suspend fun loadCatalog(): List<AppInfo> {
        val entries = runCatching {
            AppListParser.parseApps(HttpFetcher.fetchText("https://www.sample-store.example/apps.json"))
        }.getOrNull()
        if (entries != null && entries.isNotEmpty()) {
            val seen = HashSet<String>()
            return entries.filter { seen.add(UrlUtils.normalize(it.url)) }
        }
        return scrapeCatalog()
    }

    /**
     * For each menu label it tries three sources in turn: a menu item whose text contains the
     * label, then a list after a link with that text, then a catalog page that link points to. It
     * throws if no label produced any entry.
     */
    suspend fun scrapeCatalog(): List<AppInfo> {
        val home = HttpFetcher.fetchText("https://www.sample-store.example/")
        val found = ArrayList<AppInfo>()
        for (label in MenuLabels.labels) {
            var menuEntries: List<AppInfo>? = null
            for (item in PageParser.menuItemRegex.findAll(home, 0)) {
                // Entities are decoded and the text trimmed before the `contains` check, so
                // encoded characters in menu text still match the label.
                if (HtmlText.decodeEntities(item.groupValues[3]).trim().contains(label)) {
                    val tag = item.groupValues[1]
                    val menuClass = HtmlText.attribute(item.groupValues[2], "class")
                    val start = item.range.last + 1
                    // The menu ends at the next element of the same tag and class, or at the section end.
                    val sibling = Regex("<" + tag + "\\b([^>]*)>").findAll(home, start)
                        .firstOrNull { HtmlText.attribute(it.groupValues[1], "class") == menuClass }
                    // The menu region runs from the end of the item to the earlier of the next
                    // sibling element and the section end; the first item that yields entries
                    // stops the search for this label.
                    val siblingStart = sibling?.range?.first ?: home.length
                    val sectionEnd = PageParser.sectionEndRegex.find(home, start)?.range?.first ?: home.length
                    val entries = PageParser.toCatalogEntries(
                        HtmlText.links(home.substring(start, min(siblingStart, sectionEnd))),
                        "https://www.sample-store.example/",
                        label
                    )
                    if (entries.isNotEmpty()) {
                        menuEntries = entries
                        break
                    }
                }
            }

            val outcome: Any = run menu@{
                if (menuEntries != null) {
                    return@menu MenuEntries(menuEntries)
                }
                val labelLinks = HtmlText.links(home).filter { it.text.contains(label) }
                if (labelLinks.isEmpty()) {
                    return@menu MenuMissing
                }
                for (link in labelLinks) {
                    val listStart = PageParser.listStartRegex.find(home, link.end)
                    val listStop = PageParser.listStopRegex.find(home, link.end)
                    // A list counts only if it starts before the next stop marker after the link,
                    // so a list from a later section is not taken.
                    if (listStart != null && (listStop == null || listStart.range.first < listStop.range.first)) {
                        val from = listStart.range.first
                        val openTag = Regex("<(ul|ol)\\b", RegexOption.IGNORE_CASE)
                        val closeTag = Regex("</(ul|ol)\\s*>", RegexOption.IGNORE_CASE)
                        // Walk nested lists until the list opened at `from` is closed again.
                        var depth = 0
                        var cursor = from
                        var block: IntRange? = null
                        // Counts opening and closing list tags. For example,
                        // `<ul><li><ul></ul></li></ul>` takes depth to 1, 2, 1 and then 0, and the
                        // block ends just after the outer `</ul>`. If a closing tag is missing,
                        // `block` stays null.
                        while (cursor < home.length) {
                            val open = openTag.find(home, cursor)
                            val close = closeTag.find(home, cursor) ?: break
                            if (open != null && open.range.first < close.range.first) {
                                depth++
                                cursor = open.range.last + 1
                            } else {
                                depth--
                                cursor = close.range.last + 1
                                if (depth == 0) {
                                    block = from until cursor
                                    break
                                }
                            }
                        }
                        if (block != null) {
                            val entries = PageParser.toCatalogEntries(
                                HtmlText.links(home.substring(block.first, block.last + 1)),
                                "https://www.sample-store.example/",
                                label
                            )
                            if (entries.isNotEmpty()) {
                                return@menu MenuEntries(entries)
                            }
                        }
                    }
                }
                // Only the first link that resolves is considered, and it is dropped unless
                // `MenuLabels.isCatalogPage` accepts it.
                var href = labelLinks.firstNotNullOfOrNull {
                    UrlUtils.resolve("https://www.sample-store.example/", it.href)
                }
                if (href == null || !MenuLabels.isCatalogPage(href)) {
                    href = null
                }
                if (href != null) MenuLink(href) else MenuMissing
            }

            when (outcome) {
                is MenuEntries -> found.addAll(outcome.entries)
                is MenuLink -> {
                    val page = HttpFetcher.fetchText(outcome.url)
                    // Header, navigation, footer, aside, script and style elements are removed
                    // before the links are read, and links back to the home page or to this page
                    // are dropped.
                    val cleaned = HtmlText.removeElements(page, "header", "nav", "footer", "script", "style", "aside")
                    val siteKey = UrlUtils.normalize("https://www.sample-store.example/")
                    val pageKey = UrlUtils.normalize(outcome.url)
                    val entries = PageParser.toCatalogEntries(HtmlText.links(cleaned), outcome.url, label)
                    found.addAll(entries.filter {
                        UrlUtils.normalize(it.url) != siteKey && UrlUtils.normalize(it.url) != pageKey
                    })
                }
                MenuMissing -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Entries found under several labels are deduplicated by normalized URL, keeping the
        // first.
        if (found.isNotEmpty()) {
            val seen = HashSet<String>()
            return found.filter { seen.add(UrlUtils.normalize(it.url)) }
        }
        throw IllegalStateException(
            "No \"" + MenuLabels.labels.joinToString("\" or \"") + "\" menu was found on https://www.sample-store.example/."
        )
    }

    /**
     * Kinds without a name here use the default `Object` text.
     */
    override fun toString(): String = when (kind.toInt()) {
        4 -> "ReferentialEqualityPolicy"
        9 -> "StructuralEqualityPolicy"
        16 -> "AdaptStrategy[Hide]"
        20 -> "Arrangement#Center"
        25 -> "Empty"
        26 -> "CompositionErrorContext"
        else -> super.toString()
    }

    /**
     * The shared instances differ only in `kind`; `ReferentialEqualityPolicy` (4) and
     * `StructuralEqualityPolicy` (9) are the two kinds that `equivalent` and `toString` tell
     * apart.
     */
    companion object {
        @JvmField val NoMotion = MotionSpec("NoMotion", 0)
        @JvmField val AnimateBounds = MotionSpec("AnimateBounds", 3)
        @JvmField val EnterFromLeft = MotionSpec("EnterFromLeft", 2)
        @JvmField val EnterFromRight = MotionSpec("EnterFromRight", 2)
        @JvmField val EnterFromLeftDelayed = MotionSpec("EnterFromLeftDelayed", 2)
        @JvmField val EnterFromRightDelayed = MotionSpec("EnterFromRightDelayed", 2)
        @JvmField val ExitToLeft = MotionSpec("ExitToLeft", 1)
        @JvmField val ExitToRight = MotionSpec("ExitToRight", 1)
        @JvmField val EnterWithExpand = MotionSpec("EnterWithExpand", 2)
        @JvmField val ExitWithShrink = MotionSpec("ExitWithShrink", 1)
        @JvmField val EnterAsModal = MotionSpec("EnterAsModal", 6)
        @JvmField val ExitAsModal = MotionSpec("ExitAsModal", 5)
        @JvmField val First = SharedConstants(1)
        @JvmField val Second = SharedConstants(2)
        @JvmField val Third = SharedConstants(3)
        @JvmField val ReferentialEqualityPolicy = SharedConstants(4)
        @JvmField val Fifth = SharedConstants(5)
        @JvmField val Sixth = SharedConstants(6)
        @JvmField val Seventh = SharedConstants(7)
        @JvmField val MarkerZero = SharedMarker(0)
        @JvmField val MarkerOne = SharedMarker(1)
        @JvmField val MarkerTwo = SharedMarker(2)
        @JvmField val MarkerThree = SharedMarker(3)
        @JvmField val StructuralEqualityPolicy = SharedConstants(9)
        @JvmField val Tenth = SharedConstants(10)
        @JvmField val HelperTwentyFour = SharedHelpers(24)
        @JvmField val HelperTwentyFive = SharedHelpers(25)
        @JvmField val Twelfth = SharedConstants(12)
        @JvmField val HelperTwentyEight = SharedHelpers(28)
        @JvmField val Fourteenth = SharedConstants(14)
        @JvmField val Registry = DefaultRegistry()
    }
}
