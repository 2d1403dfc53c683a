package serialization;

import app.serialization.JsonParsing;

import encoding.DataEncoder;

/** The encoder that turns reports into JSON (the same one JsonParsing holds). */
public final class ReportSerializer {
    public static final DataEncoder encoder = JsonParsing.encoder;
}
