package app.measurement;

/** Information about the client, sent with the default event parameters. */
public final class ClientInfo {
}
