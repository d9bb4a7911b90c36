package unnamed;

/** The parts of a URL as UrlUtils.parseUrl gives them: lower-case scheme and host, the port if given, a normalised path, the query without '?'. */
public final class ParsedUrl {
    public final String scheme;
    public final String host;
    public final Integer port;
    public final String path;
    public final String query;

    public ParsedUrl(String scheme, String host, Integer port, String path, String query) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.path = path;
        this.query = query;
    }

    /** The URL again: scheme://host[:port]path[?query]. */
    @Override
    public String toString() {
        return this.scheme + "://" + this.host + (this.port != null ? ":" + this.port : "") + this.path
                + (this.query != null ? "?" + this.query : "");
    }
}
