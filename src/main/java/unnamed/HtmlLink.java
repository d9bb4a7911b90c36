package unnamed;

/** An <a href> element of a page: its plain text, its raw href, and where the element starts and ends in the page. */
public final class HtmlLink {
    public final String text;
    public final String href;
    public final int start;
    public final int end;

    public HtmlLink(String text, String href, int start, int end) {
        this.text = text;
        this.href = href;
        this.start = start;
        this.end = end;
    }
}
