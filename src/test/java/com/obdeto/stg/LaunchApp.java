package com.obdeto.stg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, left out of the test run: starts the stand-in server, launches the
 * manifest's launcher activity under Robolectric and writes a picture of its screen. It asserts
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Screen written to " + picture(activity, "start"));
    }

    /**
     * Draws the whole window into target/screen-<name>.png and returns the absolute file; "start"
     * gives target/screen-start.png.
     */
    static File picture(Activity activity, String name) throws Exception {
        waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out, because createBitmap rejects a width or height of
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen-" + name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
