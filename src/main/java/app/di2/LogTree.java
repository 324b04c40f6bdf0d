/*
 * Extends LogSink so that each of its seven logging overrides picks a path by mode. On the direct
 * path, each call becomes one log call with a priority value: debug, error and throwable-only
 * calls pass 6, both warn calls pass 4, info passes 3 and verbose passes 5. The throwable-only
 * call sends a null message. On the forwarding path, each tree receives the same method with the
 * same arguments.
 */
package app.di2;

import logging.LogSink;
import logging.Logger;

// Mode 1 forwards every call to all planted trees; any other mode logs directly.
public final class LogTree extends LogSink {
    /**
     * Only the value 1 is tested; every other value, including 0, takes the direct path.
     */
    public final int mode;

    public LogTree(int mode) {
        this.mode = mode;
    }

    @Override
    public final void logInfoToTrees(String s, Object... args) {
        if (mode == 1) {
            // When Logger.trees is empty the call is dropped, since nothing is logged in this
            // branch.
            for (LogSink tree : Logger.trees) {
                tree.logInfoToTrees(s, args);
            }
        } else {
            // The message and arguments go to log as received, with a null throwable.
            log(3, null, s, args);
        }
    }

    @Override
    public final void logDebugToTrees(String s, Object... args) {
        if (mode == 1) {
            for (LogSink tree : Logger.trees) {
                tree.logDebugToTrees(s, args);
            }
        } else {
            log(6, null, s, args);
        }
    }

    @Override
    public final void logThrowableToTrees(Throwable throwable) {
        if (mode == 1) {
            for (LogSink tree : Logger.trees) {
                tree.logThrowableToTrees(throwable);
            }
        } else {
            log(6, throwable, null);
        }
    }

    @Override
    public final void logErrorToTrees(Throwable throwable, String s, Object... args) {
        if (mode == 1) {
            for (LogSink tree : Logger.trees) {
                tree.logErrorToTrees(throwable, s, args);
            }
        } else {
            log(6, throwable, s, args);
        }
    }

    @Override
    public final void logWarnToTrees(String s, Object... args) {
        if (mode == 1) {
            for (LogSink tree : Logger.trees) {
                tree.logWarnToTrees(s, args);
            }
        } else {
            log(4, null, s, args);
        }
    }

    @Override
    public final void logWarnThrowableToTrees(Throwable throwable, String s, Object... args) {
        if (mode == 1) {
            for (LogSink tree : Logger.trees) {
                tree.logWarnThrowableToTrees(throwable, s, args);
            }
        } else {
            // Uses the same priority as logWarnToTrees, but the throwable is passed along.
            log(4, throwable, s, args);
        }
    }

    @Override
    public final void logVerboseToTrees(String s, Object... args) {
        if (mode == 1) {
            for (LogSink tree : Logger.trees) {
                tree.logVerboseToTrees(s, args);
            }
        } else {
            log(5, null, s, args);
        }
    }
}
