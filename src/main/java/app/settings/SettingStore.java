/*
 * Holds eight string settings and a map of extra string pairs in plain mutable fields. Setters
 * store their argument unchanged, null included; every string getter passes the field through
 * StringUtils.nullToEmpty, and getExtras substitutes a new HashMap when no map is set. No call
 * order is required.
 */
package app.settings;

import app.util.StringUtils;
import java.util.HashMap;
import java.util.Map;

public final class SettingStore {

    private String title;
    private String author;
    private String region;
    private String language;
    private String genre;
    private String publisher;
    private String isbn;
    private String url;

    private Map<String, String> extras;

    /**
     * Returns the title, passed through {@link StringUtils#nullToEmpty}.
     *
     * @return title value
     */
    public final String getTitle() {
      return StringUtils.nullToEmpty(this.title);
    }

    /**
     * Sets the title.
     *
     * @param title new title value
     */
    public final void setTitle(final String title) {
      this.title = title;
    }

    /**
     * Stores the reference without copying, so the caller's later changes to the map show through
     * getExtras, and edits made through getExtras reach the caller's map.
     */
    public final void setExtras(final Map<String, String> extras) {
      this.extras = extras;
    }

    public final String getAuthor() {
        return StringUtils.nullToEmpty(this.author);
    }

    public final void setRegion(final String region) {
        this.region = region;
    }

    public final String getRegion() {
        return StringUtils.nullToEmpty(this.region);
    }

    public final void setLanguage(final String language) {
        this.language = language;
    }

    public final String getLanguage() {
        return StringUtils.nullToEmpty(this.language);
    }

    public final void setGenre(final String genre) {
        this.genre = genre;
    }

    public final String getGenre() {
        return StringUtils.nullToEmpty(this.genre);
    }

    public final void setPublisher(final String publisher) {
        this.publisher = publisher;
    }

    public final String getPublisher() {
        return StringUtils.nullToEmpty(this.publisher);
    }

    public final void setIsbn(final String isbn) {
        this.isbn = isbn;
    }

    public final String getIsbn() {
        return StringUtils.nullToEmpty(this.isbn);
    }

    public final void setUrl(final String url) {
        this.url = url;
    }

    public final String getUrl() {
        return StringUtils.nullToEmpty(this.url);
    }

    /**
     * Returns the extras map, or a new empty map if none was set.
     * Never null.
     *
     * @return extras map
     */
    public final Map<String, String> getExtras() {
        // When extras is null a new HashMap is returned but not stored, so entries put into it are
        // dropped and the next call returns another empty map.
        return this.extras == null ? new HashMap<String, String>() : this.extras;
    }
}
