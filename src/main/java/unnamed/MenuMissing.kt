package unnamed

/** scrapeCatalog: nothing for a label on the home page. */
object MenuMissing
