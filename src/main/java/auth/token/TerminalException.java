/*
 * Throwable carrying an int code; the no-argument form uses code 3 and a fixed message, and
 * fillInStackTrace returns the instance unchanged whenever code is 3 at the time of the call.
 */
package auth.token;

public final class TerminalException extends Throwable {
    public final int code;

    public TerminalException(int code) {
        super();
        this.code = code;
    }

    public TerminalException() {
        super("No further exceptions");
        this.code = 3;
    }

    // Code 3 skips capturing the stack trace.
    @Override
    public final Throwable fillInStackTrace() {
        if (code == 3) {
            return this;
        }

        return super.fillInStackTrace();
    }
}
