package closing;

/** Something that can be closed; close() throws no checked exception. */
public interface CloseHandle {
    void close();
}
