/*
 * Receives app broadcasts and routes each one by its action string to a callback kept in a static
 * field, after pulling string extras out of the intent. For text, image and push actions, missing
 * extras become empty strings before they reach the callback. The image action also decodes a
 * base64 extra into a bitmap and, depending on SBConfig flags, shows a notification and an overlay
 * popup. The activity action only logs, and the takeover action calls back only when the
 * broadcast's origin differs from this app's package name.
 */
package com.lordevia.wrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.lordevia.api.SBUtils;
import com.lordevia.api.receiver.SBNotification;
import com.lordevia.api.receiver.SBOverlayService;

public class SBBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static, so every instance shares the callback that was set last, including instances built
     * with the no-argument constructor; while it is null, callbacks are skipped, but the image
     * notification and popup still run.
     */
    private static IBroadcastReceiver iBroadcastReceiver;

    /**
     * Registers the callback for all instances; a later call replaces the earlier one.
     */
    public SBBroadcastReceiver(IBroadcastReceiver iBroadcastReceiver) {
        SBBroadcastReceiver.iBroadcastReceiver = iBroadcastReceiver;
    }

    public SBBroadcastReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Built on each broadcast from the receiving context and used only by the image branch.
        SBConfig sbConfig = new SBConfig(context);

        Bundle bundle = intent.getExtras();
        // A broadcast with no extras gets an empty bundle, so the lookups below return null
        // instead of failing.
        if (bundle == null)
            bundle = new Bundle();
        if (intent.getAction().equals("com.lordevia.textmessage")) {
            Log.i("YAY!", "onReceive: " + bundle.get("flagmessage"));
            Log.i("YAY!", "onReceive: " + bundle.get("rcvmessage"));
            Log.i("YAY!", "onReceive: " + bundle.get("shortmessage"));
            Log.i("YAY!", "onReceive: " + bundle.get("longmessage"));
            Log.i("YAY!", "onReceive: " + bundle.get("imageurl"));
            String shortMessage, longMessage, imageUrl;
            // Each extra falls back to an empty string when absent, and any non-string value is
            // turned into text through toString.
            shortMessage = bundle.get("shortmessage") == null ? "" : bundle.get("shortmessage").toString();
            longMessage = bundle.get("longmessage") == null ? "" : bundle.get("longmessage").toString();
            imageUrl = bundle.get("imageurl") == null ? "" : bundle.get("imageurl").toString();
            if (iBroadcastReceiver != null)
                iBroadcastReceiver.onTextMessageRecieved(shortMessage, longMessage, imageUrl);
        } else if (intent.getAction().equals("com.lordevia.imagemessage")) {
            Log.i("YAY!", "onReceive: GOT IMEEEEEEEEEEG");
            String shortMessage, longMessage, image;
            shortMessage = bundle.get("shortmessage") == null ? "" : bundle.get("shortmessage").toString();
            longMessage = bundle.get("longmessage") == null ? "" : bundle.get("longmessage").toString();
            image = bundle.get("image") == null ? "" : bundle.get("image").toString();
            // The image extra is decoded as base64 text; when it is absent, the decoder receives
            // an empty string.
            Bitmap bitmap = SBUtils.base64ToBitmap(image);

            if (iBroadcastReceiver != null)
                iBroadcastReceiver.onImageMessageReceived(shortMessage, longMessage, bitmap);

            // The notification and the popup each depend only on their own config flag, not on
            // whether a callback is registered.
            if (sbConfig.isShowNotification())
                SBNotification.showNotification(shortMessage, longMessage, bitmap, context);

            if (sbConfig.isShowOverlayPopup()) {
                new SBOverlayService().showOverlayPopup(context, shortMessage, longMessage, bitmap);
            }
        } else if (intent.getAction().equals("com.lordevia.firebasemessage")) {
            Log.i("YAY!", "onReceive: GOT FIREBASEEEEE");
            if (iBroadcastReceiver != null)
                iBroadcastReceiver.onPushMessageReceived(bundle.get("messagebody") == null ? "" : bundle.get("messagebody").toString());
        } else if(intent.getAction().equals("com.lordevia.activityrecognition")) {
            // -1 marks a missing extra; these values are only logged.
            int activityInInt = intent.getIntExtra("activity", -1);
            int confidence = intent.getIntExtra("confidence", -1);
            Log.i("YAY!", "onReceive: GOT ACTIVITEEEE : "+activityInInt+";"+confidence);
        }  else if(intent.getAction().equals("com.lordevia.takeover")) {
            String origin = intent.getStringExtra("origin");
            String appId = context.getPackageName();
            // A takeover that carries this app's own package name as origin is ignored, while a
            // null origin counts as different and triggers the callback.
            if(!appId.equals(origin) && iBroadcastReceiver != null){
                iBroadcastReceiver.onTakeover(context);
            }
        }
    }

    /**
     * Callbacks the host app implements; the text, image and push methods receive values already
     * defaulted to empty strings.
     */
    public interface IBroadcastReceiver {
        void onTextMessageRecieved(String shortMessage, String longMessage, String imageUrl);

        void onImageMessageReceived(String shortMessage, String longMessage, Bitmap bitmap);

        void onPushMessageReceived(String messageBody);

        void onTakeover(Context context);
    }
}
