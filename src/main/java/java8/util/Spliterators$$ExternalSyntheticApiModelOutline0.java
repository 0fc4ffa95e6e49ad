/*
 * Static factories that each build and return a new java.nio.file exception from path strings,
 * keeping no state, so callers get FileSystemException, NoSuchFileException or
 * FileSystemLoopException through a plain method call.
 */
package java8.util;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.NoSuchFileException;

public final /* synthetic */ class Spliterators$$ExternalSyntheticApiModelOutline0 {
    /**
     * Here file and otherFile name the paths involved and reason explains the failure;
     * java.nio.file lets any of them be null when unknown.
     */
    public static /* synthetic */ FileSystemException createFileSystemException(String file, String otherFile, String reason) {
        return new FileSystemException(file, otherFile, reason);
    }

    public static /* synthetic */ FileSystemException createFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static /* synthetic */ NoSuchFileException createNoSuchFileException(String file, String otherFile, String reason) {
        return new NoSuchFileException(file, otherFile, reason);
    }

    /**
     * Only the single file where the directory cycle was found is recorded.
     */
    public static /* synthetic */ FileSystemLoopException createFileSystemLoopException(String file) {
        return new FileSystemLoopException(file);
    }

    public static /* synthetic */ void noOp() {
    }

    public static /* synthetic */ void noOp1() {
    }

    public static /* synthetic */ void noOp2() {
    }
}
