// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): the report URLs.
package app.device;

public class UrlConfig {
    public String[] urlsWithQuery = new String[0];
    public String[] urlsWithoutQuery = new String[0];

    public String[] getUrlsWithQuery() {
        return urlsWithQuery;
    }

    public String[] getUrlsWithoutQuery() {
        return urlsWithoutQuery;
    }
}
