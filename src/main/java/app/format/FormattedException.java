/*
 * A runtime exception whose message is a MessageFormat pattern. withArguments stores values that
 * getMessage substitutes into the pattern. With no arguments or an empty list, the raw message is
 * returned.
 */
package app.format;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java.text.MessageFormat;

public class FormattedException extends  RuntimeException {
    private List arguments;

    public FormattedException(String msg) {
        super(msg);
    }

    public FormattedException(String msg, Throwable cause) {
        super(msg, cause);
    }

    /**
     * Precondition: withArguments has been called, since arguments is null until then. getMessage
     * checks this before calling.
     */
    protected Object[] argumentArray() {
        Object[] args = new Object[this.arguments.size()];

        for(int i = 0; i < this.arguments.size(); ++i) {
            args[i] = this.arguments.get(i);
        }

        return args;
    }

    public FormattedException withArguments(Object... args) {
        // Each call replaces any earlier arguments. Returning this lets the call chain straight
        // into a throw.
        this.arguments = new ArrayList();
        Collections.addAll(this.arguments, args);
        return this;
    }

    @Override
    public String getMessage() {
        // For example, the pattern "Page {0} of {1}" with arguments 3 and 10 yields "Page 3 of
        // 10".
        return this.arguments != null && this.arguments.size() != 0 ? MessageFormat.format(super.getMessage(), this.argumentArray()) : super.getMessage();
    }
}
