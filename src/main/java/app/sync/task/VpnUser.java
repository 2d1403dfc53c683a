package app.sync.task;

/** The user a VPN SDK call is made for. */
public final class VpnUser {
}
