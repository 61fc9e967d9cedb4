// Stand-in for the GifDecoder add-on library; the decoding is handed on to
// com.madgag:animated-gif-lib and each frame becomes a Bitmap.
package anywheresoftware.b4a.agraham.gifdecoder;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.keywords.Common;

public class GifDecoder {
    private com.madgag.gif.fmsware.GifDecoder decoder = new com.madgag.gif.fmsware.GifDecoder();

    public void Load(String dir, String fileName) throws IOException {
        decoder = new com.madgag.gif.fmsware.GifDecoder();
        InputStream in = Common.File.OpenInput(dir, fileName);
        try {
            if (decoder.read(in) != com.madgag.gif.fmsware.GifDecoder.STATUS_OK)
                throw new IOException("Cannot decode " + fileName);
        } finally {
            in.close();
        }
    }

    public void DisposeFrames() {
        decoder = new com.madgag.gif.fmsware.GifDecoder();
    }

    public int getFrameCount() {
        return decoder.getFrameCount();
    }

    /** The frame's delay in milliseconds. */
    public int Delay(int frame) {
        return decoder.getDelay(frame);
    }

    public Bitmap Frame(int frame) {
        BufferedImage image = decoder.getFrame(frame);
        int w = image.getWidth(), h = image.getHeight();
        return Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
    }
}
