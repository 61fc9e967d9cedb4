// Plain stand-in for the video player's view: it keeps the player and the resize mode it is given.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<FrameLayout> {
    public SimpleExoPlayerWrapper player;
    public String resizeMode;

    public void setPlayer(SimpleExoPlayerWrapper player) {
        this.player = player;
    }

    public void setResizeMode(String mode) {
        resizeMode = mode;
    }
}
