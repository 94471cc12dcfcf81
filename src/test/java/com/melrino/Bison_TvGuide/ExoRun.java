/*
 * The base of the Robolectric tests. Before each test it starts a JDK HTTP server on a free local
 * port, tests add handlers to it with serve, and it is stopped afterward. start builds the launch
 * Intent with every extra Exo reads and runs the screen up to visible. waitFor then pumps the main
 * looper while background threads post their results. names and video read the list rows and the
 * player view back for the assertions.
 */
package com.melrino.Bison_TvGuide;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.melrino.Bison_TvGuide.b.Db;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Starts the app's screens as an Intent does, beside an HTTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class ExoRun {

    /**
     * Every extra that start sets. A test overrides one by passing its name and value as a pair,
     * and Start reads them as system properties.
     */
    static final String[] EXTRAS = {"ad_id", "app_id", "banner_unit_id", "inter_unit_id", "iron_id", "Main_url",
            "id", "KanalAdi", "ServerUrl", "UserAgent", "Headers", "PatternText", "StaticText"};

    HttpServer server;
    String base;
    /**
     * The last request headers seen for each served path. Server threads write the map and the
     * test thread reads it, so it is a concurrent map.
     */
    final Map<String, Headers> headers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the system pick a free port, which is read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Request n at path gets bodies[n], the last one once they run out; a null body answers 500. */
    void serve(String path, String... bodies) {
        AtomicInteger n = new AtomicInteger();
        server.createContext(path, exchange -> {
            headers.put(path, exchange.getRequestHeaders());
            // For example, with bodies {null, X}: request 0 takes index 0, so it gets null and a
            // 500; requests 1, 2 and on take index min(n, 1) = 1, so they get X.
            String body = bodies[Math.min(n.getAndIncrement(), bodies.length - 1)];
            byte[] bytes = body == null ? new byte[0] : body.getBytes(UTF_8);
            // A length of -1 tells the JDK server that there is no body; 0 would mean a chunked
            // body instead.
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    /** A channel of the remote list, whose ServerUrl is stream-NAME. */
    static String channel(String name, String playerType) {
        // KanalNo is always 7 and every key is present. ListTest removes Bayrak from one copy to
        // check that an object lacking a key is skipped.
        return "{\"KanalNo\":7,\"KanalAdi\":\"" + name + "\",\"KanalLogo\":\"\",\"Bayrak\":\"\",\"ServerUrl\":\"stream-" + name + "\","
                + "\"UserAgent\":\"\",\"Headers\":\"\",\"PatternText\":\"\",\"StaticText\":\"\",\"KategoriNo\":\"3\","
                + "\"PlayerType\":\"" + playerType + "\",\"Aciklama\":\"\"}";
    }

    /** Stores a favourite through Db's own database, whose ServerUrl is stream-NAME. */
    static void storeFavourite(String name, String playerType) {
        ContentValues row = new ContentValues();
        // These columns are stored as empty strings, not nulls. KanalNo is left out, so SQLite
        // numbers the rows in insertion order, and getAllDatam's sort keeps that order.
        for (String column : new String[] {"UserAgent", "Headers", "PatternText", "StaticText"}) {
            row.put(column, "");
        }
        row.put("KanalAdi", name);
        row.put("ServerUrl", "stream-" + name);
        row.put("PlayerType", playerType);
        // Opens the favoriler.db file of the test application, the same file Db reads, so a screen
        // started afterwards sees the row.
        new Db(RuntimeEnvironment.getApplication()).getWritableDatabase().insert(Db.TABLE, null, row);
    }

    /** Extras not given are empty, but for Main_url: the (empty) favourites. */
    static <T extends Activity> T start(Class<T> screen, String... pairs) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (String extra : EXTRAS) {
            // The value favori makes Exo list the favourites, as listsFavourites shows.
            intent.putExtra(extra, extra.equals("Main_url") ? "favori" : "");
        }
        // Pairs are a name followed by its value; an odd count throws on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            intent.putExtra(pairs[i], pairs[i + 1]);
        }
        // setup runs create, start, postCreate, resume and visible, so the screen's first requests
        // are already sent when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 25 ms make the five seconds. On timeout it returns without failing, so the
        // assertion after it is what reports the failure.
        for (int n = 0; n < 200 && !done.getAsBoolean(); n++) {
            Thread.sleep(25);
            // Runs what other threads posted to the main looper, such as Volley's delivered
            // responses and the VideoView stub's callbacks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<String> names(Activity exo) {
        ListView list = exo.findViewById(R.id.lv_videolayout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView without a recycled view builds every row afresh; with the one-line layout
            // each row is a TextView.
            names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return names;
    }

    static VideoView video(Activity exo) {
        return exo.findViewById(R.id.surface_view);
    }
}
