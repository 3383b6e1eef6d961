package com.itextpdf.io.image;

/** Stand-in for the PDF writer's image data (not rebuilt): an image file's bytes and its name. */
public final class ImageData {
    private final byte[] bytes;
    private final String name;

    ImageData(byte[] bytes, String name) {
        this.bytes = bytes;
        this.name = name;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getName() {
        return name;
    }
}
