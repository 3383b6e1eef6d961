/*
 * Starts coroutines through their dispatcher in a cancellable way by resuming the intercepted
 * continuation with Unit. If interception or the first resume throws, the completion is resumed
 * with that failure and the exception is rethrown.
 */
package app.coroutines;

import i7.Result;
import i7.ResultKt;
import i7.Unit;

import k7.Continuation;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import l7.IntrinsicsKt;

import s7.Function1;
import s7.Function2;

public abstract class CoroutineLaunch {
   public static final void startCoroutineCancellable(Continuation d, Continuation completion) {
      try {
         // Interception wraps the continuation with the context's dispatcher, so the start is
         // dispatched rather than run inline.
         Continuation intercepted = IntrinsicsKt.intercepted(d);
         Result.Companion companion = Result.Companion;
         DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.b(Unit.INSTANCE), null, 2, null);
      } catch (Throwable e) {
         Throwable executeAbstractCoroutine = e;
         // Any throw during interception or dispatch reaches the completion and, through
         // resumeWithFailure, the caller as well.
         resumeWithFailure(completion, executeAbstractCoroutine);
      }

   }

   public static final void startCoroutineCancellableWith(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
      try {
         // The coroutine is built from the block, receiver and completion but not started until
         // the resume below.
         Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
         Result.Companion companion = Result.Companion;
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Result.b(Unit.INSTANCE), onCancellation);
      } catch (Throwable e) {
         Throwable executeAbstractCoroutine = e;
         resumeWithFailure(completion, executeAbstractCoroutine);
      }

   }

   // Bit 4 of the mask means no cancellation handler was passed.
   public static void startCoroutineCancellableWith$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
      if ((mask & 4) != 0) {
         onCancellation = null;
      }

      startCoroutineCancellableWith(block, receiver, completion, onCancellation);
   }

   // Resumes the completion with the failure, then rethrows it.
   private static final void resumeWithFailure(Continuation $this$resumeWithFailure, Throwable exception) {
      Result.Companion companion = Result.Companion;
      $this$resumeWithFailure.resumeWith(Result.b(ResultKt.createFailure(exception)));
      throw sneakyThrow(exception);
   }

   // Throws any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
