package teldevik.com.tap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import teldevik.com.tap.orderonline.activities.HomeActivity;

/**
 * The start (README): the backend stand-in runs, the app starts from its launcher intent, and
 * once the home screen shows its banners and cards, its texts are printed and a screenshot is
 * written under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + TestMainApp.backend.url());
        HomeActivity home = AppFlow.startHome();
        View root = home.getWindow().getDecorView();
        AppFlow.idleUntil("the banner pictures", () -> {
            layout(root);
            root.getViewTreeObserver().dispatchOnPreDraw();
            return pictureShown(home.findViewById(R.id.pager));
        });
        System.out.println("screen texts: " + AppFlow.visibleTexts(home));
        System.out.println("screenshot: " + screenshot(home, "target/home.png"));
    }

    static boolean pictureShown(View view) {
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() instanceof GlideBitmapDrawable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pictureShown(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    static File screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 480;
        int height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out.getAbsoluteFile();
    }
}
