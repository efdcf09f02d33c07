// Stand-in for the FancyToast library, which no registry here serves: only the members the app
// calls. makeText gives a plain Toast that shows the text; the type and icon flag are not drawn.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

public class FancyToast extends Toast {

    public static final int SUCCESS = 1;
    public static final int ERROR = 4;

    public FancyToast(Context context) {
        super(context);
    }

    public static Toast makeText(Context context, String message, int duration, int type, boolean androidIcon) {
        return Toast.makeText(context, message, duration);
    }
}
