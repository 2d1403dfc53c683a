package model;

/** A loaded binary image of a report: name, load address, size and build uuid. */
public final class BinaryImage {
    public final String name;
    public final long baseAddress;
    public final long size;
    public final String uuid;

    BinaryImage(String name, long baseAddress, long size, String uuid) {
        this.name = name;
        this.baseAddress = baseAddress;
        this.size = size;
        this.uuid = uuid;
    }

    public static final class Builder {
        public String name;
        public long baseAddress;
        public long size;
        public String uuid;

        public BinaryImage build() {
            return new BinaryImage(this.name, this.baseAddress, this.size, this.uuid);
        }
    }
}
