package tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

import app.editor.TextStickerView;

/**
 * Fills the text of a text element with a pattern bitmap (kind 1): the pattern is tiled across
 * the glyphs through the text paint's shader.
 */
public final class BitmapTask implements Runnable {
    public final TextStickerView target;
    public final Bitmap bitmap;
    public final int kind;

    public BitmapTask(TextStickerView target, Bitmap bitmap, int kind) {
        this.target = target;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1 || target.textView == null || bitmap == null) {
            return;
        }
        target.textView.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        target.textView.invalidate();
    }
}
