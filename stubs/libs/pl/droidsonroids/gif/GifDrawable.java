// Stand-in for android-gif-drawable (pl.droidsonroids.gif:android-gif-drawable, whose native code
// cannot load on this JVM): decodes no animation; shows the first frame as BitmapFactory reads it,
// or nothing.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class GifDrawable extends BitmapDrawable {
    public GifDrawable(Resources res, int id) throws IOException {
        super(res, BitmapFactory.decodeResource(res, id));
    }
}
