package models;

/** One row of the PDF settings list: its title (the value handed back) and a description. */
public final class SettingOption {

    public final String title;

    public final String description;

    public SettingOption(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
