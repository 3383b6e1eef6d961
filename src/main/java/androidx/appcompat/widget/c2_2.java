package androidx.appcompat.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import databinding.DialogInputBinding;

/**
 * The app's own code, placed in appcompat's package by the optimised build. Posted when the
 * password dialog opens (which 4, the only one used): focuses the password field and shows the
 * keyboard.
 */
public final class c2_2 implements Runnable {

    private final DialogInputBinding binding;

    public c2_2(DialogInputBinding binding, int which) {
        this.binding = binding;
    }

    @Override
    public void run() {
        EditText field = binding.editTextView;
        field.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) field.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }
}
