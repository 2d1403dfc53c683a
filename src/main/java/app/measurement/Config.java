package app.measurement;

public final class Config {
    public static final ConfigHolder holder = new ConfigHolder();
}
