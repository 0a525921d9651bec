/*
 * Forwards every call to the delegate except sink. That method first creates the file's missing
 * parent directories, so writing into a new subdirectory succeeds.
 */
package app.cache;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

/** FileSystem implementation that creates missing parent directories when opening a sink. */
public final class ParentDirCreatingFileSystem extends ForwardingFileSystem {

    public ParentDirCreatingFileSystem(FileSystem delegate) {
        super(delegate);
    }

    @Override
    public Sink sink(Path file, boolean mustCreate) throws IOException {
        Path parent = file.parent();
        // A path with no parent, such as a root, skips directory creation.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(file, mustCreate);
    }
}
