package unnamed;

/** scrapeCatalog: a label links to a catalog page, whose links are the entries. */
public final class MenuLink {
    public final String url;

    public MenuLink(String url) {
        this.url = url;
    }
}
