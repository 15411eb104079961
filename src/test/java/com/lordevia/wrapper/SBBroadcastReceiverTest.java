/*
 * Robolectric tests drive SBBroadcastReceiver by sending intents from the app context, then check
 * what reaches a listener that records each callback in a shared list. Before asserting, each test
 * idles the main looper so its broadcast is handled. The tests cover the text, image, push,
 * activity recognition and takeover actions. They include missing extras, the SBConfig switches
 * that choose between a notification and an overlay popup, and takeovers whose origin is this app.
 */
package com.lordevia.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class SBBroadcastReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Records callbacks in order: text calls add their three fields joined by |, image calls add
     * the bitmap, push calls add the body and takeover adds the word takeover.
     */
    private final List<Object> received = new ArrayList<>();

    @Before
    public void handInListener() {
        // The receiver is only constructed here. The tests expect broadcasts to reach this
        // listener without a separate registration step.
        new SBBroadcastReceiver(new SBBroadcastReceiver.IBroadcastReceiver() {
            public void onTextMessageRecieved(String shortMessage, String longMessage, String imageUrl) {
                received.add(shortMessage + "|" + longMessage + "|" + imageUrl);
            }

            public void onImageMessageReceived(String shortMessage, String longMessage, Bitmap bitmap) {
                received.add(bitmap);
            }

            public void onPushMessageReceived(String messageBody) {
                received.add(messageBody);
            }

            public void onTakeover(Context takeoverContext) {
                received.add("takeover");
            }
        });
    }

    private void send(Intent intent) {
        context.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textMessageReachesListenerWithMissingExtraAsEmpty() {
        send(new Intent("com.lordevia.textmessage").putExtra("shortmessage", "Hi").putExtra("longmessage", "Hello"));
        // No image extra was sent, and the listener gets it as an empty string, so the record ends
        // with a bare bar: Hi|Hello|.
        assertEquals(List.of("Hi|Hello|"), received);
    }

    private void sendImage(boolean showNotification, boolean showOverlayPopup) {
        // commit writes synchronously, so the receiver sees these switches when the broadcast
        // below runs.
        context.getSharedPreferences("SBConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("showNotification", showNotification)
                .putBoolean("showOverlayPopup", showOverlayPopup).commit();
        // A 3 by 2 all-red bitmap is encoded as PNG and then as Base64, giving a known width,
        // height and pixel color to check after decoding.
        Bitmap png = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        png.eraseColor(Color.RED);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        send(new Intent("com.lordevia.imagemessage").putExtra("shortmessage", "Sale")
                .putExtra("longmessage", "Half price").putExtra("image", Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)));
    }

    private int notifications() {
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().size();
    }

    @Test
    public void imageMessageIsDecodedAndNotified() {
        sendImage(true, false);
        Bitmap bitmap = (Bitmap) received.get(0);
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(1, 1));
        // With showNotification on, exactly one notification is posted.
        assertEquals(1, notifications());
    }

    @Test
    public void imageMessageWithNotificationOffAndPopupOn() {
        sendImage(false, true);
        // With the notification switch off, nothing is posted and the popup is the only window
        // added. Clicking it must remove it again.
        assertEquals(0, notifications());
        ShadowWindowManagerImpl windowManager = Shadow.extract(context.getSystemService(WindowManager.class));
        assertEquals(1, windowManager.getViews().size());
        windowManager.getViews().get(0).performClick();
        assertEquals(0, windowManager.getViews().size());
    }

    @Test
    public void pushMessageReachesListener() {
        send(new Intent("com.lordevia.firebasemessage").putExtra("messagebody", "body"));
        assertEquals(List.of("body"), received);
        send(new Intent("com.lordevia.firebasemessage"));
        // A broadcast without messagebody still reaches the listener, which gets an empty string.
        assertEquals(List.of("body", ""), received);
    }

    @Test
    public void activityRecognitionIsLogged() {
        send(new Intent("com.lordevia.activityrecognition").putExtra("activity", 3).putExtra("confidence", 75));
        // Activity 3 and confidence 75 are expected at the end of a log line under this tag.
        assertTrue(ShadowLog.getLogsForTag("YAY!").stream().anyMatch(log -> log.msg.endsWith(" : 3;75")));
    }

    @Test
    public void takeoverFromAnotherAppOnly() {
        send(new Intent("com.lordevia.takeover").putExtra("origin", context.getPackageName()));
        // A takeover whose origin is this app's own package is ignored, while another origin or no
        // origin at all calls onTakeover.
        assertEquals(List.of(), received);
        send(new Intent("com.lordevia.takeover").putExtra("origin", "com.other.app"));
        assertEquals(List.of("takeover"), received);
        send(new Intent("com.lordevia.takeover"));
        assertEquals(List.of("takeover", "takeover"), received);
    }
}
