package scope;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope tied to a lifecycle owner, cancelled when it is destroyed. */
public final class LifecycleScopes {

    private LifecycleScopes() {
    }

    public static CoroutineScope of(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
