/*
 * Shows a floating window over other apps that stacks an image above a title and body text. A tap
 * on the window removes it.
 */
package com.lordevia.api.receiver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SBOverlayService {

    public void showOverlayPopup(Context context, String shortMessage, String longMessage, Bitmap bitmap) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        LinearLayout popup = new LinearLayout(context);
        popup.setOrientation(LinearLayout.VERTICAL);

        ImageView image = new ImageView(context);
        image.setImageBitmap(bitmap);
        popup.addView(image);
        TextView title = new TextView(context);
        title.setText(shortMessage);
        popup.addView(title);
        TextView text = new TextView(context);
        text.setText(longMessage);
        popup.addView(text);

        // The listener removes this same view through the window manager captured above, so one
        // tap closes the popup.
        popup.setOnClickListener(view -> windowManager.removeView(popup));
        // An application overlay window needs the draw-over-other-apps permission. Flags 0 leaves
        // it focusable and touchable, and WRAP_CONTENT sizes it to its three children.
        windowManager.addView(popup, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.TRANSLUCENT));
    }
}
