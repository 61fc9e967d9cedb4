// Plain stand-in for the video player library (a renderer, not rebuilt here). Prepare fetches the
// stream's playlist in the background: the state is 2 (buffering) while it loads, 3 (ready) once
// the server has answered and 1 (idle) when the fetch fails. No video is decoded or shown.
package anywheresoftware.b4a.objects;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerWrapper {
    public Player player;

    public static class Player {
        public final String url;
        volatile int state = 1;
        volatile boolean playWhenReady;

        Player(String url) {
            this.url = url;
        }

        public int getPlaybackState() {
            return state;
        }

        public boolean getPlayWhenReady() {
            return playWhenReady;
        }
    }

    public void Initialize(BA ba, String eventName) {
    }

    public Object CreateHLSSource(String uri) {
        return uri;
    }

    /** Replaces the player's source; a fetch still running for an earlier source is ignored. */
    public void Prepare(Object source) {
        final Player p = new Player((String) source);
        p.playWhenReady = player != null && player.playWhenReady;
        p.state = 2;
        player = p;
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(p.url).openConnection();
                    c.setConnectTimeout(5000);
                    c.setReadTimeout(15000);
                    InputStream in = c.getInputStream();
                    in.close();
                    p.state = 3;
                } catch (Exception e) {
                    p.state = 1;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    public void Play() {
        player.playWhenReady = true;
    }

    public void Pause() {
        player.playWhenReady = false;
    }
}
