/*
 * Watches global focus changes and notifies the embedded player when focus enters the player's own
 * views from outside them. The notification is a binder transaction with only an interface token
 * and no arguments.
 */
package app.youtube;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.internal.RemoteCallException;

import embedded.EmbeddedPlayerProxy;
import embedded.PlayerWrapper;

public final class PlayerFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final YouTubePlayerView playerView;

    public PlayerFocusListener(YouTubePlayerView youTubePlayerView) {
        this.playerView = youTubePlayerView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View view, View view2) {
        YouTubePlayerView youTubePlayerView = this.playerView;
        // The call goes out only when the player exists, the new focus view belongs to playerViews
        // and the old one does not. Moving focus between two player views sends nothing.
        if (youTubePlayerView.player == null || !youTubePlayerView.playerViews.contains(view2) || youTubePlayerView.playerViews.contains(view)) {
            return;
        }
        PlayerWrapper player = youTubePlayerView.player;
        try {
            // The cast assumes embeddedPlayer is the proxy type that holds the remote binder.
            EmbeddedPlayerProxy proxy = (EmbeddedPlayerProxy) player.embeddedPlayer;
            // Focus moved into the player's views: send binder transaction 31 to the embedded player.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.youtube.player.internal.IEmbeddedPlayer");
                proxy.remote.transact(31, data, reply, 0);
                // readException rethrows any exception that the remote side wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels are recycled in finally, even when transact throws.
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException e) {
            // The checked RemoteException is wrapped in an unchecked exception, which escapes from
            // the focus callback.
            throw new RemoteCallException(e);
        }
    }
}
