package dialogs;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import databinding.DialogInputBinding;

/**
 * Posted when the password dialog opens (which 4, the only one used): focuses the password field
 * and shows the keyboard.
 */
public final class PasswordFieldFocus implements Runnable {

    private final DialogInputBinding binding;

    public PasswordFieldFocus(DialogInputBinding binding, int which) {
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
