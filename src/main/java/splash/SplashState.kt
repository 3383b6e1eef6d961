package splash

/** What the splash screen waits for before it moves on. */
sealed interface SplashState {

    /** The app is ready: the splash runs the consent step and routes. */
    object Ready : SplashState
}
