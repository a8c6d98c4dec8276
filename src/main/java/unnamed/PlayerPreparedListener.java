package unnamed;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

/**
 * Starts playback once a MediaPlayer is prepared and publishes the prepared
 * instance to the associated state.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MutableState viewModelValue;

    public PlayerPreparedListener(MutableState viewModelValue) {
        this.viewModelValue = viewModelValue;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts before the player is published, so observers of the state always receive
        // a player that is already started.
        mediaPlayer.start();
        viewModelValue.setValue(mediaPlayer);
    }
}
