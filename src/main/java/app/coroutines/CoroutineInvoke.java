/*
 * Runs a suspending block with a receiver directly on the calling thread, without dispatching.
 * startCoroutineUndispatched installs the completion context's thread elements, runs the block and
 * hands its result or failure straight to the completion. invokeOrSuspend runs the block against a
 * scope coroutine and moves that coroutine to completion. It returns the unboxed value, or the
 * suspended marker while children are still running, or rethrows a failed final state.
 */
package app.coroutines;

import b8.CompletedExceptionally;
import b8.JobSupportKt;

import i7.Result;
import i7.ResultKt;

import k7.Continuation;
import k7.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import l7.IntrinsicsKt;

import m7.DebugProbesKt;

import s7.Function2;

import t7.TypeIntrinsics;

public abstract class CoroutineInvoke {
    public static final void startCoroutineUndispatched(Function2 block, Object receiver, Continuation completion) {
        // All results go to this probe-wrapped continuation, so debug probes see the coroutine as
        // created.
        Continuation probeCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        Object value;
        try {
            CoroutineContext context = completion.getContext();
            // The context's thread elements are active only while the block runs; the finally
            // restores the old value even when the block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                value = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probeCompletion);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            // A throw from the block is reported to the completion as a failure and not propagated
            // to the caller.
            probeCompletion.resumeWith(Result.b(ResultKt.createFailure(e)));
            return;
        }
        // When the block suspended, it resumes the completion itself later, so nothing is
        // delivered here.
        if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Result.Companion companion = Result.Companion;
            probeCompletion.resumeWith(Result.b(value));
        }
    }

    public static final Object invokeOrSuspend(ScopeCoroutine coroutine, Object receiver, Function2 block) {
        Object result;
        try {
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, coroutine);
        } catch (Throwable e) {
            Throwable executeAbstractCoroutine = e;
            // A throw becomes an exceptional completion state, so it passes through the job's
            // completion like a normal result.
            result = new CompletedExceptionally(executeAbstractCoroutine, false, 2, null);
        }

        Object returnValue;
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            returnValue = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        } else {
            Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
            // Children still running means the final state is not ready, so the caller suspends.
            if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                returnValue = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            } else {
                if (state instanceof CompletedExceptionally) {
                    CompletedExceptionally completed = (CompletedExceptionally) state;
                    // A failed final state is rethrown to the caller unchecked.
                    throw sneakyThrow(completed.cause);
                }

                returnValue = JobSupportKt.unboxState(state);
            }
        }

        return returnValue;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
