/*
 * A static field holds the running application from onCreate on, so getInstance gives null before
 * that; every request added anywhere goes to the same queue.
 */
package com.melrino.Bison_TvGuide.a;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley queue that the screens' requests go through.
 */
public class A extends Application {

    private static A instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized A getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // The queue is made on first use, on the application context, so it does not hold on to
        // any screen that adds a request.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(req);
    }
}
