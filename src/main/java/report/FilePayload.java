/*
 * Carries one crash-report file as a final name and byte array, assembled through a mutable
 * Builder whose setters can be called in any order before build.
 */
package report;

/** A named file of a crash report, with its bytes. */
public final class FilePayload {

    public static final class Builder {
        private String filename;
        private byte[] contents;

        public void setFilename(String filename) {
            this.filename = filename;
        }

        /**
         * The array is kept as given, not copied, so later writes to it show through the built
         * payload.
         */
        public void setContents(byte[] contents) {
            this.contents = contents;
        }

        public FilePayload build() {
            return new FilePayload(filename, contents);
        }
    }

    public final String filename;

    public final byte[] contents;

    private FilePayload(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
