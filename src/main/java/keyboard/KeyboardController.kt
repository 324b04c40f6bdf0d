/*
 * Drives the platform soft keyboard for one View from a queue of KeyboardCommand values. Callers
 * send commands into the unlimited channel, and processCommands drains it in batches. It reduces
 * each batch to an optional input restart and an optional show or hide, then calls
 * InputMethodManager. The loop suspends between batches and ends only when the channel is closed.
 */
package keyboard

import android.content.Context
import android.view.View
import app.ui.state.StyledText
import app.ui.state.TextSelection
import kotlinx.coroutines.channels.Channel

class KeyboardController(
    val view: View,
) : KeyboardHost {
    private val context: Context = view.context
    private val inputMethod: InputMethodProvider = InputMethodProvider(context)
    private val editorState: EditorState = EditorState(StyledText(""), TextSelection.Empty, null)
    private val inputLock: MutableList<Boolean> = ArrayList()
    private val lazyRef = lazy(LazyThreadSafetyMode.NONE) {
        loadKeyboardHost()
    }
    /**
     * Unlimited capacity means send never suspends, so bursts of commands pile up here and are
     * merged into one batch by processCommands.
     */
    val commands: Channel<KeyboardCommand> = Channel(Channel.UNLIMITED)
    override suspend fun processCommands() {
        for (command in commands) {
            when {
                // Without focus, every queued command is dropped
                !view.isFocused -> while (commands.tryReceive().isSuccess) Unit
                else -> {
                    // Null means no command in the batch touched that decision, so no
                    // InputMethodManager call is made for it.
                    var shouldStart: Boolean? = null
                    var shouldShow: Boolean? = null
                    var current: KeyboardCommand? = command
                    // Fold all queued commands into one start/stop and one show/hide decision
                    while (current != null) {
                        when (current) {
                            KeyboardCommand.StartInput -> {
                                shouldStart = true
                                shouldShow = true
                            }
                            KeyboardCommand.StopInput -> {
                                shouldStart = false
                                shouldShow = false
                            }
                            KeyboardCommand.ShowKeyboard -> {
                                // Once the batch has stopped input, later show or hide requests
                                // are ignored; for example StopInput followed by ShowKeyboard
                                // still hides the keyboard.
                                if (shouldStart != false) shouldShow = true
                            }
                            KeyboardCommand.HideKeyboard -> {
                                if (shouldStart != false) shouldShow = false
                            }
                        }

                        // tryReceive yields null when the queue is empty, which ends the batch
                        // without suspending.
                        current = commands.tryReceive().getOrNull()
                    }

                    val started = shouldStart
                    // Restart runs before showing when input starts, but only after hiding when it
                    // stops, so a stopped batch hides the keyboard first and then restarts the
                    // input connection.
                    if (started == true) {
                        inputMethod.getInputMethodManager().restartInput(view)
                    }

                    val shows = shouldShow
                    if (shows == null) {
                        // nothing to show/hide
                    } else if (shows) {
                        inputMethod.getInputMethodManager().showSoftInput(view, 0)
                    } else {
                        val windowToken = view.windowToken
                        inputMethod.getInputMethodManager().hideSoftInputFromWindow(windowToken, 0)
                    }

                    if (shouldStart == false) {
                        inputMethod.getInputMethodManager().restartInput(view)
                    }
                }
            }
        }
    }
}
