package app.measurement;

public final class ConfigHolder {
}
