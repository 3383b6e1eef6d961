package com.artifex.mupdf.mini;

/** The document outline's entries; the viewer keeps them, no outline screen is shown. */
public final class OutlineActivity {

    /** An outline entry: its title and the page it leads to. */
    public static final class Entry {

        public final String title;

        public final int page;

        public Entry(String title, int page) {
            this.title = title;
            this.page = page;
        }
    }

    private OutlineActivity() {
    }
}
