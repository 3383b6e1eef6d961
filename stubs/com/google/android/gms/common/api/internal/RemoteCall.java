/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A call run against a client; it completes the task source. */
public interface RemoteCall<A, R> {

    void accept(A client, TaskCompletionSource<R> result);
}
