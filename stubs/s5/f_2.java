package s5;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the PDF writer's image data factory (not rebuilt): a(name) reads the image bytes
 * of a file path or a file: URL, and fails when they are not an image PDFBox can read (checked
 * when the image is added to a page).
 */
public final class f_2 {
    private final byte[] bytes;
    private final String name;

    private f_2(byte[] bytes, String name) {
        this.bytes = bytes;
        this.name = name;
    }

    public static f_2 a(String filename) throws IOException {
        byte[] bytes;
        if (filename.startsWith("file:")) {
            try (InputStream in = URI.create(filename).toURL().openStream()) {
                bytes = in.readAllBytes();
            }
        } else {
            bytes = Files.readAllBytes(Paths.get(filename));
        }
        return new f_2(bytes, filename);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getName() {
        return name;
    }
}
