/*
 * Bundles stateless implementations of several interfaces behind six singletons. None keeps
 * fields, so the instances differ only by name. The version extractor reports the installer
 * package of the running app, and the SQL function concatenates blob chunks from a cursor into one
 * array. The remaining methods index into a NodeList, return a constant, or do nothing.
 */
package store.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.List;

import closing.CloseHandle;
import components.ComponentContainer;
import components.ComponentFactory;
import functions.Transforms;
import nodes.NodeList;
import unified.vpn.sdk.lh;
import versions.VersionComponent;

public final class InstallerPackageProvider implements SqlExecutor.SqlFunction, VersionComponent.VersionExtractor, ComponentFactory, Transforms.IndexedFunction, CloseHandle, lh.b_2 {

    public static final InstallerPackageProvider INSTANCE = new InstallerPackageProvider();
    public static final InstallerPackageProvider BLOB_INSTANCE = new InstallerPackageProvider();
    public static final InstallerPackageProvider SECOND_INSTANCE = new InstallerPackageProvider();
    public static final InstallerPackageProvider THIRD_INSTANCE = new InstallerPackageProvider();
    public static final InstallerPackageProvider FOURTH_INSTANCE = new InstallerPackageProvider();
    public static final InstallerPackageProvider FIFTH_INSTANCE = new InstallerPackageProvider();

    @Override
    public final String extract(Object context) {
        String installerPackageName =
                ((Context) context).
                        getPackageManager().getInstallerPackageName(
                                ((Context) context).
                                        getPackageName());

        // A null installer name becomes an empty string; any other name passes through
        // FirebaseCommonRegistrar.safeValue first.
        return installerPackageName != null
                ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
    }

    @Override
    public final Object invoke(Object t) {
        Cursor cursor = (Cursor) t;
        List<byte[]> byteChunks = new ArrayList<>();
        int numBytes = 0;

        // The first pass only collects chunks and sums their lengths, so the result can be
        // allocated once at its exact size; for example, chunks of 3 and 5 bytes give an 8-byte
        // array.
        while(cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            byteChunks.add(chunk);
            numBytes += chunk.length;
        }

        byte[] result = new byte[numBytes];
        int copiedSoFar = 0;

        // The second pass copies chunks in cursor order, each starting where the previous one
        // ended: the 3-byte chunk fills indexes 0 to 2 and the 5-byte chunk fills 3 to 7. A cursor
        // with no rows produces an empty array.
        for(int index = 0; index < byteChunks.size(); ++index) {
            byte[] chunk = byteChunks.get(index);
            System.arraycopy(chunk, 0, result, copiedSoFar, chunk.length);
            copiedSoFar += chunk.length;
        }

        return result;
    }

    @Override
    public final void close() {
    }

    @Override
    public final Object applyAt(Object source, int index) {
        return ((NodeList) source).elementAt(index);
    }

    @Override
    public final void f(Bundle t) {
    }

    @Override
    public final Object create(ComponentContainer request) {
        // The container is ignored and the same boxed Integer is returned on every call.
        return 403;
    }
}
