/*
 * Lets a thread wait for an Android service bind to finish. The latch opens on either a connection
 * or a null binding, but the binder is stored only on a real connection.
 */
package app.analytics2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class ServiceConnectionWaiter implements ServiceConnection {
    /**
     * Has a count of one, so only the first callback opens it and later count-downs change
     * nothing.
     */
    public final CountDownLatch connectedLatch = new CountDownLatch(1);
    /**
     * Stays null after a null binding, so callers must check it once the latch opens.
     */
    public IBinder serviceBinder;

    @Override
    public final void onNullBinding(ComponentName componentName) {
        fe.c_2.s(componentName, "name");
        this.connectedLatch.countDown();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        fe.c_2.s(componentName, "name");
        fe.c_2.s(iBinder, "serviceBinder");
        this.serviceBinder = iBinder;
        this.connectedLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // A disconnect leaves both the latch and the stored binder unchanged.
        fe.c_2.s(componentName, "name");
    }
}
