package base;

/** Marks one of the app's screens. No caller uses a member of it, so it has none. */
public interface ScreenComponent {
}
