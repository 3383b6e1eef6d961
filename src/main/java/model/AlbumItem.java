package model;

import android.net.Uri;

import java.util.Objects;

/** An album of the picker: its name, how many images it holds and the uri of its cover image. */
public final class AlbumItem {
    public final String name;
    public final int count;
    public final Uri cover;

    public AlbumItem(String name, int count, Uri cover) {
        this.name = name;
        this.count = count;
        this.cover = cover;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumItem)) {
            return false;
        }
        AlbumItem item = (AlbumItem) other;
        return count == item.count && Objects.equals(name, item.name) && Objects.equals(cover, item.cover);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, count, cover);
    }

    @Override
    public String toString() {
        return "AlbumItem(name=" + name + ", count=" + count + ", cover=" + cover + ")";
    }
}
