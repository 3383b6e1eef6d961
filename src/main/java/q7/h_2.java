package q7;

import java.io.File;

import kotlin.io.FilesKt;

/** kotlin.io.FilesKt under its short name. */
public final class h_2 {

    private h_2() {
    }

    /** deleteRecursively. */
    public static boolean c(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** nameWithoutExtension. */
    public static String d(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
