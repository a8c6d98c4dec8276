/*
 * Plays a video file on a TextureView surface: when the surface appears it prepares a looping
 * MediaPlayer asynchronously, and when the surface goes away it releases the players it knows of.
 * The prepared and error listeners receive playerState. onSurfaceTextureDestroyed treats the value
 * in playerState as the current player and pendingPlayer as the last player this listener created.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import androidx.compose.runtime.MutableState;
import java.io.File;
import kotlin.Result.Failure;
import kotlin.Unit;

public final class VideoSurfaceListener
implements TextureView.SurfaceTextureListener {
    public final File videoFile;
    public final MutableState mutedState;
    public final MutableState playerState;
    private MediaPlayer pendingPlayer;

    public VideoSurfaceListener(File videoFile, MutableState mutedState, MutableState playerState) {
        this.videoFile = videoFile;
        this.mutedState = mutedState;
        this.playerState = playerState;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        texture.getClass();
        MediaPlayer player = new MediaPlayer();
        File file = this.videoFile;
        MutableState muted = this.mutedState;
        MutableState playerState = this.playerState;
        Object outcome;
        try {
            player.setSurface(new Surface(texture));
            player.setDataSource(file.getAbsolutePath());
            player.setLooping(true);
            // The muted state sets both channels to 0, otherwise to 1; a failing setVolume is
            // ignored so setup continues.
            float volume = (Boolean) muted.getValue() ? 0.0f : 1.0f;
            try {
                player.setVolume(volume, volume);
            }
            catch (Throwable throwable) {
            }
            player.setOnPreparedListener(new PlayerPreparedListener(playerState));
            player.setOnErrorListener(new PlayerErrorListener(file, playerState));
            player.prepareAsync();
            this.pendingPlayer = player;
            outcome = Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            outcome = new Failure(throwable);
        }
        // Any failure during setup releases the player and deletes the video file.
        if (ResultExtensions.exceptionOrNull(outcome) != null) {
            player.release();
            file.delete();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        texture.getClass();
        MutableState playerState = this.playerState;
        MediaPlayer player = (MediaPlayer) playerState.getValue();
        MediaPlayer pending = this.pendingPlayer;
        this.pendingPlayer = null;
        // The pending player is released separately only when it is not the one in playerState, so
        // the same player is not released twice.
        if (pending != null && pending != player) {
            try {
                pending.release();
            }
            catch (Throwable throwable) {
            }
        }
        if (player != null) {
            try {
                player.release();
            }
            catch (Throwable throwable) {
            }
        }
        playerState.setValue(null);
        // Returning true tells the TextureView that no more rendering happens on this
        // SurfaceTexture, so it may be released.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        surfaceTexture.getClass();
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        surfaceTexture.getClass();
    }
}
