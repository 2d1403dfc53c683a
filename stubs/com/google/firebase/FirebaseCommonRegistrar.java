// Stand-in for Firebase's FirebaseCommonRegistrar (com.google.firebase).
package com.google.firebase;

public final class FirebaseCommonRegistrar {

    /** The value with spaces and slashes, which separate user-agent parts, made underscores. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
