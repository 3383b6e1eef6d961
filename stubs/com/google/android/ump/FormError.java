// Stand-in for Google's User Messaging Platform (com.google.android.ump.FormError): why a consent
// step failed.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    public static final class ErrorCode {
        public static final int INTERNAL_ERROR = 1;

        private ErrorCode() {
        }
    }
}
