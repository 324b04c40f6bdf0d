/*
 * Holds a reference to a player view for later use by code that receives the holder.
 */
package app.youtube;

import com.google.android.youtube.player.YouTubePlayerView;

public final class PlayerViewHolder {
    public final YouTubePlayerView playerView;

    public PlayerViewHolder(YouTubePlayerView youTubePlayerView) {
        this.playerView = youTubePlayerView;
    }
}
