package com.itextpdf.io.image;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the PDF writer's image data factory (not rebuilt): create(name) reads the image
 * bytes of a file path or a file: URL, and fails when they are not an image PDFBox can read
 * (checked when the image is added to a page).
 */
public final class ImageDataFactory {

    private ImageDataFactory() {
    }

    public static ImageData create(String filename) throws IOException {
        byte[] bytes;
        if (filename.startsWith("file:")) {
            try (InputStream in = URI.create(filename).toURL().openStream()) {
                bytes = in.readAllBytes();
            }
        } else {
            bytes = Files.readAllBytes(Paths.get(filename));
        }
        return new ImageData(bytes, filename);
    }
}
