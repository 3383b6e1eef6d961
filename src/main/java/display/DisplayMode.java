package display;

/** How the app-open ad is shown: AUTO when the app comes to the front, MANUAL only when asked. */
public enum DisplayMode {
    AUTO,
    MANUAL
}
