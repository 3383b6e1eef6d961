package splash

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The splash screen's state; the app has nothing to prepare first, so it is ready at once. */
class SplashViewModel : ViewModel() {

    val uiState: StateFlow<SplashState> = MutableStateFlow(SplashState.Ready)
}
