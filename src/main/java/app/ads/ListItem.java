package app.ads;

/**
 * One link entry: an http URL, or else a package name opened in the store.
 */
public class ListItem {
    public String link;
}
