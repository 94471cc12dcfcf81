/* Stand-in for the ExoMedia video renderer, which is not served here: a view that opens the
 * source off the main thread and reports on the main thread whether it could be opened; it renders
 * nothing. */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public class VideoView extends View {

    private OnPreparedListener preparedListener;
    private OnErrorListener errorListener;
    private Uri videoUri;
    private boolean playing;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    /**
     * The listener is dropped, so no buffering updates ever arrive, unlike ExoMedia.
     */
    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) {
    }

    /**
     * Ignored here; ExoMedia's view applies the scale.
     */
    public void setScaleType(ScaleType scaleType) {
    }

    public void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    /** Opens the source with these request headers, such as "user-agent". */
    public void setVideoURI(final Uri uri, final Map<String, String> headers) {
        videoUri = uri;
        playing = false;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                try {
                    URLConnection connection = new URL(uri.toString()).openConnection();
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    try (InputStream in = connection.getInputStream()) {
                        in.read();
                    }
                    main.post(new Runnable() {
                        public void run() {
                            if (uri == videoUri && preparedListener != null) {
                                preparedListener.onPrepared();
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        public void run() {
                            if (uri == videoUri && errorListener != null) {
                                errorListener.onError(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public void start() {
        // Only sets the flag; nothing is decoded or shown, unlike ExoMedia, which starts playback.
        playing = true;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public boolean isPlaying() {
        return playing;
    }
}
