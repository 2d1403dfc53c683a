package model;

/** An app, by package name. */
public class AppInfo {
    public String packageName;
}
