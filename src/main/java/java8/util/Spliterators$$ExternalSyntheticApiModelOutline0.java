package java8.util;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.NoSuchFileException;

/**
 * Holds static factories that build java.nio.file exceptions, so callers obtain these types only
 * through these methods. Each factory returns a new instance and never throws.
 */
public final /* synthetic */ class Spliterators$$ExternalSyntheticApiModelOutline0 {
    /**
     * Arguments go to the constructor in order: file, other file, reason; any may be null.
     */
    public static /* synthetic */ FileSystemException createFileSystemException(String str, String str2, String str3) {
        return new FileSystemException(str, str2, str3);
    }

    public static /* synthetic */ FileSystemException createFileSystemException(String str) {
        return new FileSystemException(str);
    }

    public static /* synthetic */ NoSuchFileException createNoSuchFileException(String str, String str2, String str3) {
        return new NoSuchFileException(str, str2, str3);
    }

    public static /* synthetic */ FileSystemLoopException createFileSystemLoopException(String str) {
        return new FileSystemLoopException(str);
    }

    /**
     * Empty bodies; calling any of these has no effect.
     */
    public static /* synthetic */ void noOp() {
    }

    public static /* synthetic */ void noOp1() {
    }

    public static /* synthetic */ void noOp2() {
    }
}
