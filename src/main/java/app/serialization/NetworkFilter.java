/*
 * A multi-role callback chosen by an integer kind. As a network predicate, kind 3 rejects networks
 * flagged as captive portals and every other kind accepts active networks. As a parser it reads
 * any JSON value, as a mapper it iterates a Group, and as a transformer it turns a Report into
 * UTF-8 JSON bytes. Only matches looks at kind.
 */
package app.serialization;

import android.net.NetworkCapabilities;
import android.util.JsonReader;

import transport.Transformer;

import layout.Group;

import iteration.Iterables;

import model.Report;

import serialization.ReportSerializer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;

import unified.vpn.sdk.CapabilitiesNetworkStatus;
import unified.vpn.sdk.NetworkPredicate;
import unified.vpn.sdk.NetworkProbe;
import unified.vpn.sdk.NetworkStatus;

public final class NetworkFilter implements JsonParsing.ObjectParser, NetworkPredicate, Transformer, Iterables.IteratorMapper, NetworkProbe.Filter {
    public static final NetworkFilter PRIMARY = new NetworkFilter(0);
    public static final NetworkFilter SECONDARY = new NetworkFilter(1);
    public static final NetworkFilter TERTIARY = new NetworkFilter(2);
    public static final NetworkFilter NETWORK_CAPABLE = new NetworkFilter(3);
    public static final NetworkFilter QUINARY = new NetworkFilter(4);
    public static final NetworkFilter SENARY = new NetworkFilter(5);
    public final int kind;

    public final boolean matches(NetworkStatus status) {
        switch (this.kind) {
            case 3:
                // Kind 3 assumes a CapabilitiesNetworkStatus, and any other status type fails this
                // cast with ClassCastException.
                NetworkCapabilities networkCapabilities = ((CapabilitiesNetworkStatus) status).capabilities;
                // Unknown capabilities are treated as acceptable rather than as a captive portal.
                return networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
            default:
                return status.isActive();
        }
    }

    @Override // reports.JsonParsing.ObjectParser
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Delegates to the generic reader, so the result may be any JSON value type.
        return JsonParsing.readValue(jsonReader);
    }

    @Override // iteration.Iterables.IteratorMapper
    public final Iterator apply(Object obj) {
        Group group = (Group) obj;
        return group.iterator();
    }

    @Override // transport.Transformer
    public final Object transform(Object obj) {
        Report report = (Report) obj;
        // Encodes with UTF-8 regardless of the platform's default charset.
        return ReportSerializer.encoder.toJson(report).getBytes(Charset.forName("UTF-8"));
    }

    public NetworkFilter(int kind) {
        this.kind = kind;
    }
}
