package unnamed;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;
import java.io.File;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final File videoFile;
    public final MutableState playerState;

    public PlayerErrorListener(File videoFile, MutableState playerState) {
        this.videoFile = videoFile;
        this.playerState = playerState;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        try {
            player.release();
        } catch (Throwable throwable) {
        }
        this.videoFile.delete();
        this.playerState.setValue(null);
        return true;
    }
}
