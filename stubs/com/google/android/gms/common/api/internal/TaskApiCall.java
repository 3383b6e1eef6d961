/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import gmscommon.ApiFeature;

/** A call with the features it needs; built through Builder, whose fields the caller sets. */
public final class TaskApiCall<A, R> {

    private final RemoteCall<A, R> call;

    public final ApiFeature[] features;

    public final boolean autoResolveMissingFeatures;

    public final int methodKey;

    TaskApiCall(Builder<A, R> builder) {
        this.call = builder.a;
        this.features = builder.c;
        this.autoResolveMissingFeatures = builder.b;
        this.methodKey = builder.d;
    }

    public void run(A client, TaskCompletionSource<R> result) {
        call.accept(client, result);
    }

    public static final class Builder<A, R> {

        /** The call. */
        public RemoteCall<A, R> a;

        /** Whether missing features are installed on the way. */
        public boolean b;

        /** The features the call needs. */
        public ApiFeature[] c;

        /** The method key, for the service's logs. */
        public int d;

        public TaskApiCall<A, R> build() {
            if (a == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new TaskApiCall<>(this);
        }
    }
}
