package listeners;

/**
 * Marks a screen that offers the "rate us" prompt. No caller uses a member of it, so it has
 * none.
 */
public interface RateListener {
}
