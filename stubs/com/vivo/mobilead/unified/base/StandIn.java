/*
 * Stand-in for the vivo ad SDK (not available here): what its ads share. A position id that is
 * empty fails to load; any other loads. An ad's view is a solid colour with the word AD, and
 * reports its show once it is on screen. A video plays through at once.
 */
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class StandIn {
    /** Reports onAdFailed and answers true when the position id is empty. */
    public static boolean failed(AdParams params, AdListener listener) {
        if (params.positionId == null || params.positionId.isEmpty()) {
            listener.onAdFailed(new VivoAdError(40201, "position id is empty"));
            return true;
        }
        return false;
    }

    public static long refreshMillis(AdParams params) {
        return params.refreshIntervalSeconds * 1000L;
    }

    public static View adView(Context context, int color, final AdListener listener) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        return view;
    }

    public static void play(MediaListener mediaListener) {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoPlay();
            mediaListener.onVideoCompletion();
        }
    }
}
