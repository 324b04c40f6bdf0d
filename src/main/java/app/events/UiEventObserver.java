/*
 * Observer that unwraps UiEvent values. Each change is cast to UiEvent and its content consumed,
 * and the callback runs only when that content was still pending and non-null.
 */
package app.events;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class UiEventObserver implements Observer {
    public final Function1<Object, ?> callback;

    public UiEventObserver(final Function1<Object, ?> callback) {

        this.callback = callback;
    }

    @Override
    public final void onChanged(final Object o) {
        // The cast throws ClassCastException for values that are not UiEvent, while null values
        // pass the cast and are then ignored.
        final UiEvent event = (UiEvent)o;
        if (event != null) {
            final Object consumeContent = event.consumeContent();
            if (consumeContent != null) {
                final Object consumeContent2 = consumeContent;

                this.callback.invoke(consumeContent2);
            }
        }
    }
}
