package androidx.activity;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine launching for Java callers (kotlinx.coroutines' launch with its defaults). */
public final class m_2 {

    private m_2() {
    }

    /** launch(context) { block }: mask bit 2 leaves the start mode at its default. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job e(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
