/*
 * Plays a live TV channel full screen and lists other channels beside it so the user can switch
 * without leaving the screen. The channel list comes either from a JSON feed at the Main_url extra
 * or, when that extra is "favori", from the local database. Each channel holds comma-separated
 * parallel lists of server URLs, regex patterns, prefixes and referers, and the field deneme is
 * the shared index into them. Playback tries servers in order: a server is played directly or
 * scraped for a link, and any failure moves deneme on and calls tryServer again until the list
 * runs out. Item clicks either reuse this flow or hand the channel to another activity, and
 * interstitial ads are loaded and shown along the way.
 */
package com.melrino.Bison_TvGuide.d;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.devbrackets.android.exomedia.a.a;
import com.devbrackets.android.exomedia.a.c;
import com.devbrackets.android.exomedia.a.d;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.melrino.Bison_TvGuide.R;
import com.melrino.Bison_TvGuide.a.A;
import com.melrino.Bison_TvGuide.b.Db;
import com.melrino.Bison_TvGuide.b.Channel;
import com.melrino.Bison_TvGuide.b.Station;
import com.melrino.Bison_TvGuide.c.Ex_Adapter;
import com.melrino.Bison_TvGuide.c.Str_Adapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Exo extends AppCompatActivity
        implements View.OnTouchListener, ListView.OnItemClickListener, a
        ,c, d,
        OnPreparedListener, OnErrorListener, OnBufferUpdateListener, InterstitialListener {

    private VideoView mVideoView;

    private Str_Adapter mAdapter;
    /**
     * Holds the Station rows parsed from the JSON feed; onCreate replaces the list the constructor
     * makes before the adapter is bound to it.
     */
    private List<Station> titleList ;
    Button kapat;
    Db db;
    RelativeLayout tikla;
    LinearLayout channelcontainer;
    LinearLayout top;
    WindowManager.LayoutParams layoutParams ;
    AudioManager audioManager;
    private Ex_Adapter adapter;
    private List<Channel> titleListe;
    /**
     * Index of the server now being tried, shared by server_list, bolme_text, statik_text and
     * header_bol; reset to 0 for each new channel.
     */
    int deneme=0;
    /**
     * Built from ServerUrl with split(","), which drops trailing empty entries, while the other
     * three lists are split with limit -1 and keep them.
     */
    String[] server_list;
    String[] bolme_text;
    String[] statik_text;
    String[] header_bol;
    String Headers;
    String tv_Adi;
    String PatternText;
    String StaticText;
    String tv_url;
    String UserAgent;
    String uri;
    String id;
    /**
     * Last scrape request sent, kept so a later channel click can cancel it before its callback
     * moves deneme.
     */
    StringRequest scrapeRequest;
    /**
     * Touch counter whose parity decides whether the next touch on tikla shows or hides the
     * overlays.
     */
    int i=0;
    ImageView ayar;
    /**
     * Counts channel clicks since the last interstitial; onItemClick brings it back to 0 when it
     * reaches 3.
     */
    int reklamSayaci = 0;
    private ListView listView;
    private InterstitialAd mInterstitialAd;
    String ad_id;
    String app_id;
    String banner_unit_id;
    String inter_unit_id;
    String iron_id;
    public Exo() {
        titleList = new ArrayList<>();
    }
    /**
     * True when the list shows database favorites (Channel items), false when it shows feed
     * entries (Station items); onItemClick casts by this flag.
     */
    boolean takip = false;
    /**
     * Sent to IronSource as the user id when no advertising id can be read.
     */
    private final String FALLBACK_USER_ID = "userId";
    Boolean catchDoubleTap = false;
/**
 * Reads the advertising id on a background thread, because getAdvertiserId must not block the UI
 * thread, then initialises IronSource on the main thread in onPostExecute. It needs iron_id, so
 * onCreate reads the intent extras first.
 */
private void startIronSourceInitTask() {
    AsyncTask<Void, Void, String> initIronSource = new AsyncTask<Void, Void, String>() {
        @Override
        protected String doInBackground(Void... params) {
            return IronSource.getAdvertiserId(Exo.this);
        }

        @Override
        protected void onPostExecute(String advertisingId) {
            // An empty or null advertising id falls back to FALLBACK_USER_ID, so init always gets
            // a non-empty user id.
            String userId = TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId;
            initIronSource(iron_id, userId);
        }
    };
    initIronSource.execute();
}

    private void initIronSource(String appKey, String userId) {
        // The listener and user id are set before init so the SDK reports to this activity from
        // its first event.
        IronSource.setInterstitialListener(this);
        IronSource.setUserId(userId);
        IronSource.init(this, appKey);
    }


    /**
     * Sets up ads, reads the channel description from the intent, builds the channel list and
     * starts playback of the first server. The ServerUrl, PatternText, StaticText and Headers
     * extras must all be present, because split is called on each of them; UserAgent must be
     * non-null for the scrape headers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exo);
        Intent intent = getIntent();
        ad_id = intent.getStringExtra("ad_id");
        app_id = intent.getStringExtra("app_id");
        banner_unit_id = intent.getStringExtra("banner_unit_id");
        inter_unit_id = intent.getStringExtra("inter_unit_id");
        iron_id = intent.getStringExtra("iron_id");
        // The ad unit id is set before loadGecisReklam runs, because an AdMob interstitial cannot
        // load without one.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(inter_unit_id);
        startIronSourceInitTask();
        loadGecisReklam();
        String url = getIntent().getStringExtra("Main_url");
        // Kept so onRefresh can request the list again and so the list URL can be passed on as
        // Main_url.
        uri =url;
        id= getIntent().getStringExtra("id");
        tv_Adi = getIntent().getStringExtra("KanalAdi");
        tv_url = getIntent().getStringExtra("ServerUrl");
        UserAgent = getIntent().getStringExtra("UserAgent");
        Headers = getIntent().getStringExtra("Headers");
        PatternText = getIntent().getStringExtra("PatternText");
        StaticText = getIntent().getStringExtra("StaticText");

        server_list = tv_url.split(",");
        // Limit -1 keeps empty slots, so a pattern list of "p1,,p3" gives three entries and server
        // 2 has an empty pattern that tryServer treats as a direct stream.
        bolme_text = PatternText.split(",", -1);
        statik_text = StaticText.split(",", -1);
        header_bol = Headers.split(",", -1);
        channelcontainer = findViewById(R.id.channels_videolayout);
        tikla = findViewById(R.id.tiklama);
        top = findViewById(R.id.top);
        listView = findViewById(R.id.lv_videolayout);
        // A new list is built here and bound to mAdapter before fetchTitles fills it; in favorites
        // mode fetchTitles swaps in a different adapter.
        titleList = new ArrayList<>();
        mAdapter = new Str_Adapter(this, titleList);
        listView.setAdapter(mAdapter);
        fetchTitles(url);
        listView.setOnItemClickListener(this);
        kapat = findViewById(R.id.kapat);
        // The close button hides both overlays but leaves i unchanged, so what the next touch on
        // tikla does still depends on the parity of i.
        kapat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                 channelcontainer.setVisibility(View.GONE);
                  top.setVisibility(View.GONE);
            }
        });

        ayar = findViewById(R.id.ayar);
        ayar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onDoubleTap();
            }
        });

        // Each touch flips the overlays: with i at 0 the first touch shows them and sets i to 1,
        // and the next touch hides them and sets i to 2.
        tikla.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (i % 2 == 0) {
                    channelcontainer.setVisibility(View.VISIBLE);
                    top.setVisibility(View.VISIBLE);
                    i = i + 1;
                } else {
                    channelcontainer.setVisibility(View.GONE);
                    top.setVisibility(View.GONE);
                    i = i + 1;
                }
                // Returning false leaves the touch unconsumed, so the view still gets its own
                // handling.
                return false;
            }
        });

        // Playback starts with deneme at 0, the first server in the list.
        tryServer();

    }

    /**
     * Plays server_list[deneme]: an empty pattern means its URL is the stream itself; otherwise
     * the URL is a page to scrape.
     */
    private void tryServer() {
        // Whitespace-only patterns count as empty because of trim.
        if (bolme_text[deneme].trim().equals("")) {
            init(server_list[deneme].trim());
        } else {
            kanalayikla();
        }
    }


    /**
     * Tries server_list[deneme]: it downloads the page, takes capture group 1 of the pattern as
     * the stream link and plays it. On no match or a network error it moves deneme to the next
     * server and hands it to tryServer from the callback. Once every server has been tried it
     * shows the error toast and stops, so there are at most server_list.length requests per
     * channel.
     */
    public void kanalayikla() {

        // Each of bolme_text, statik_text and header_bol needs an entry at index deneme for every
        // server tried, since all three are read with the same index.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, server_list[deneme].trim(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The pattern is read with the value of deneme when the response arrives. It must
                // have at least one capture group, because group(1) is read on a match.
                Pattern p = Pattern.compile(bolme_text[deneme].trim());

                Matcher s = p.matcher(response);
                if (s.find()) {
                    if (statik_text[deneme].trim().equals("") || statik_text[deneme].trim() == null) {
                        // The replace undoes JSON-style escaped slashes, so a captured
                        // "live\/a.m3u8" becomes "live/a.m3u8".
                        String link = s.group(1).replace("\\/", "/");
                        if (link.equals("") || link == null) {

                            // A match with an empty link ends the attempt with the error toast;
                            // unlike the no-match branch, it does not move on to the next server.
                            hatabildir();
                        } else {
                            init(link);
                        }
                    } else {

                        // The static text is put in front of the captured part before unescaping,
                        // so prefix "P" and capture "x\/y" give "Px/y".
                        String link = (statik_text[deneme].trim() + s.group(1)).replace("\\/", "/");
                        if (link.equals("") || link == null) {

                            hatabildir();
                        } else {
                            init(link);
                        }
                    }


                } else {

                    // With three servers, a failure at deneme 2 makes it 3, which equals the
                    // length and ends the retries.
                    deneme = deneme + 1;
                    if (deneme == server_list.length) {

                        hatabildir();
                    } else {

                        tryServer();

                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deneme = deneme + 1;
                if (deneme == server_list.length) {
                    hatabildir();
                } else {
                    tryServer();

                }
            }
        }) {
            // Volley asks for these headers when the request is sent. User-Agent is added only for
            // a non-empty UserAgent, and Referer only when the whole Headers string is non-empty;
            // the referer then comes from header_bol at the current server's index.
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                if (!UserAgent.equals("")) {
                    headers.put("User-Agent", UserAgent);
                }
                if (!Headers.equals("")) {
                    headers.put("Referer", header_bol[deneme].trim());
                }

                return headers;
            }
        };


        scrapeRequest = stringRequest;
        A.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Binds the video view to a stream URL. Playback starts later, in onPrepared, and a playback
     * failure comes back through onError, which moves on to the next server.
     */
    public void init(String url) {
        mVideoView = findViewById(R.id.surface_view);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);

        // With NONE the video is not scaled to fit the view.
        mVideoView.setScaleType(ScaleType.NONE);

        Uri videoUri = Uri.parse(url);
        HashMap<String, String> headers = new HashMap<>();
        // The map is filled before the check, but it is used only in the branch below that has a
        // non-empty UserAgent.
        headers.put("user-agent", UserAgent);
        if (UserAgent != null && !UserAgent.equals("")) {
            mVideoView.setVideoURI(videoUri, headers);
        } else {
            // After this assignment UserAgent is no longer empty, so until a channel click sets it
            // again, later calls for this activity take the header branch with this string.
            UserAgent = "EMVideoView %s / Android %s / %s";
            mVideoView.setVideoURI(videoUri);
        }
        // The touch, buffer and focus setup is repeated on every call, because the view is looked
        // up again each time.
        mVideoView.setOnTouchListener(this);
        mVideoView.setOnBufferUpdateListener(this);
        mVideoView.requestFocus();
    }

    /**
     * The final failure path of the scrape chain; it only informs the user and does not retry.
     */
    private void hatabildir() {

        Toast.makeText(this, "There is a problem with the channel. It will be fixed as soon as possible.", Toast.LENGTH_LONG).show();
    }

    /**
     * Reloads favorites from the database into titleListe and redraws the list; fetchTitles
     * assigns adapter, titleListe and db before calling it.
     */
    private void fetchTitle() {

        adapter.clearData();
        titleListe.clear();
        titleListe.addAll(db.getAllDatam());
        adapter.notifyDataSetChanged();
        listView.invalidateViews();
        listView.refreshDrawableState();
    }


    /**
     * Fills the list from the database when url is "favori", and otherwise from a JSON feed
     * requested through Volley. The feed path adds entries to titleList and never clears it; a
     * retry only follows an error, so a success adds each entry once.
     */
    private void fetchTitles(String url) {
        if(url.equals("favori")){
            // Setting takip here is what makes onItemClick treat list items as Channel.
            takip = true;
            db = new Db(this);
            titleListe = db.getAllDatam();
            adapter = new Ex_Adapter(this, titleListe);
            // Replaces the Str_Adapter set in onCreate, so in favorites mode mAdapter is no longer
            // shown.
            listView.setAdapter(adapter);
            fetchTitle();
        }else{
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Starting with an empty array means a missing "Kanallar" key leaves the
                        // list as it is instead of failing.
                        JSONArray feedArray = new JSONArray();
                        try {
                            feedArray = response.getJSONArray("Kanallar");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (feedArray.length() > 0) {
                            for (int i = 0; i < feedArray.length(); i++) {
                                // A missing key throws inside this try, so only that entry is
                                // skipped and the rest of the array is still read.
                                try {
                                    JSONObject station = feedArray.getJSONObject(i);
                                    // Several keys are read twice, once as int and once as String,
                                    // or under two local names, to fill the matching Station
                                    // constructor slots; KanalNo must parse as an int or the entry
                                    // is skipped.
                                    int cat_id = station.getInt("KanalNo");
                                    String kategory = station.getString("KanalAdi");
                                    String ulke = station.getString("KanalNo");
                                    String cat_foto = station.getString("KanalLogo");
                                    String ulke_flag = station.getString("Bayrak");
                                    String cat_url = station.getString("ServerUrl");
                                    String logo = station.getString("KanalLogo");
                                    String serverUrl = station.getString("ServerUrl");
                                    String channelName = station.getString("KanalAdi");
                                    String userAgent = station.getString("UserAgent");
                                    String headers = station.getString("Headers");
                                    String patternText = station.getString("PatternText");
                                    String staticText = station.getString("StaticText");
                                    String categoryNo = station.getString("KategoriNo");
                                    String flag = station.getString("Bayrak");
                                    int channelNoValue = station.getInt("KanalNo");
                                    String playerType = station.getString("PlayerType");
                                    String description = station.getString("Aciklama");
                                    Station item = new Station(cat_id, kategory, ulke, cat_foto, ulke_flag, cat_url, logo, serverUrl,
                                            channelName, userAgent, headers, patternText, staticText, categoryNo, flag, channelNoValue, playerType,
                                            description);
                                    titleList.add(item);
                                } catch (JSONException e) {
                                    Log.e("TAG", "JSON Parsing error: " + e.getMessage());
                                }
                            }
                            // The adapter is told only after the whole array has been read, so the
                            // list redraws once per response.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG", "Server Error: " + error.getMessage());
                // On a server error the same list URL is requested again five seconds later, and
                // this repeats for as long as errors keep coming.
                listView.postDelayed(new Runnable() {
                    public void run() {
                        onRefresh();
                    }
                }, 5000);
            }
        });
        A.getInstance().addToRequestQueue(req);
        }
    }
    /**
     * Requests the same list URL as onCreate, whether that was a feed URL or "favori".
     */
    private void onRefresh() {
     fetchTitles(uri);
    }

    /**
     * Called by the video view once the stream from init is ready; playback starts only here.
     */
    @Override
    public void onPrepared() {

        mVideoView.start();

    }

    @Override
    public boolean onError(Exception e) {
        // A server that can't be played hands over to the next one, as in kanalayikla.
        deneme = deneme + 1;
        // Unlike the scrape path, running out of servers here shows a different toast than
        // hatabildir.
        if (deneme < server_list.length) {
            tryServer();
        } else {
            Toast.makeText(this, "Unable to play this channel.....", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Buffer progress arrives as a percentage from 0 to 100 and is not used.
     */
    @Override
    public void onBufferingUpdate(@IntRange(from = 0L, to = 100L) int percent) {

    }


    /**
     * Returning false leaves touches on the video view to its own handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }


    /**
     * Every third click shows an interstitial, with the counter going back to 0 at 3. deneme is
     * reset so the new channel starts with its first server, and a scrape still pending for the
     * previous channel is cancelled. takip decides whether list items are Channel (favorites from
     * the database) or Station (entries parsed from JSON), and the cast must match the adapter set
     * in fetchTitles.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

            reklamSayaci = reklamSayaci + 1;
            // Each new channel starts again at its first server, whatever deneme reached for the
            // last one.
            deneme = 0;
            // Cancelling keeps a late response from the old channel from changing deneme or
            // starting its stream.
            if (scrapeRequest != null) {
                scrapeRequest.cancel();
            }
            if (reklamSayaci == 3) {
                reklamSayaci = 0;

                // The ad is shown before the chosen channel is handled, so a channel that opens
                // another activity can show a second interstitial in the same click.
                reklam();

            }
            if(takip){
                // The cast is correct only while takip matches the adapter set in fetchTitles:
                // Ex_Adapter holds Channel items.
                Channel movie = (Channel) parent.getItemAtPosition(position);
                // "direkac" hands the server URL to whatever app handles ACTION_VIEW; unlike the
                // Station branch, this one keeps the activity open.
                if (movie.getPlayerType().equals("direkac")) {
                    Uri uri = Uri.parse(String.valueOf(movie.getServerUrl()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                    // Any ad_id other than "Admob" uses IronSource; show is called right after
                    // startActivity, without checking whether an ad has loaded.
                    if (ad_id.equals("Admob")) {
                        mInterstitialAd.show();
                    }else{
                        IronSource.showInterstitial();
                    }
                } else if(movie.getPlayerType().equals("embed")){
                    // "embed" opens Web with only the URL and ad settings, then finishes this
                    // activity.
                    Intent intent = new Intent(this, Web.class);
                    Toast.makeText(this, "Player is changing...", Toast.LENGTH_LONG).show();
                    intent.putExtra("url", movie.getServerUrl());
                    intent.putExtra("ad_id", ad_id);
                    intent.putExtra("app_id", app_id);
                    intent.putExtra("banner_unit_id",banner_unit_id);
                    intent.putExtra("inter_unit_id",inter_unit_id);
                    intent.putExtra("iron_id",iron_id);
                    startActivity(intent);
                    finish();

                    if (ad_id.equals("Admob")) {
                        mInterstitialAd.show();
                    }else{
                        IronSource.showInterstitial();
                    }
                }else if(movie.getPlayerType().equals("exoplayer")){
                    // "exoplayer" and "mxplayerplus" hand the same extras to Vit, including
                    // Main_url so the list source carries over, then finish.
                    Intent intent = new Intent(getApplicationContext(), Vit.class);
                    Toast.makeText(this, "Player is changing...", Toast.LENGTH_LONG).show();
                    intent.putExtra("ad_id", ad_id);
                    intent.putExtra("app_id", app_id);
                    intent.putExtra("banner_unit_id",banner_unit_id);
                    intent.putExtra("inter_unit_id",inter_unit_id);
                    intent.putExtra("iron_id",iron_id);
                    // Favorites pass their channel number as id, while the Station branch passes
                    // the category number.
                    intent.putExtra("id", String.valueOf(movie.getKanalNo()));
                    intent.putExtra("ServerUrl", movie.getServerUrl());
                    intent.putExtra("KanalAdi", movie.getKanalAdi());
                    intent.putExtra("UserAgent", movie.getUserAgent());
                    intent.putExtra("Headers", movie.getHeaders());
                    intent.putExtra("PatternText", movie.getPatternText());
                    intent.putExtra("StaticText", movie.getStaticText());
                    intent.putExtra("PlayerType",movie.getPlayerType());
                    intent.putExtra("Main_url",this.uri);
                    startActivity(intent);
                    finish();
                    if (ad_id.equals("Admob")) {
                        mInterstitialAd.show();
                    }else{
                        IronSource.showInterstitial();
                    }
                }else if(movie.getPlayerType().equals("mxplayerplus")){
                    Intent intent = new Intent(getApplicationContext(), Vit.class);
                    Toast.makeText(this, "Player is changing...", Toast.LENGTH_LONG).show();
                    intent.putExtra("ad_id", ad_id);
                    intent.putExtra("app_id", app_id);
                    intent.putExtra("banner_unit_id",banner_unit_id);
                    intent.putExtra("inter_unit_id",inter_unit_id);
                    intent.putExtra("iron_id",iron_id);
                    intent.putExtra("id", String.valueOf(movie.getKanalNo()));
                    intent.putExtra("ServerUrl", movie.getServerUrl());
                    intent.putExtra("KanalAdi", movie.getKanalAdi());
                    intent.putExtra("UserAgent", movie.getUserAgent());
                    intent.putExtra("Headers", movie.getHeaders());
                    intent.putExtra("PatternText", movie.getPatternText());
                    intent.putExtra("StaticText", movie.getStaticText());
                    intent.putExtra("PlayerType",movie.getPlayerType());
                    intent.putExtra("Main_url",this.uri);
                    startActivity(intent);
                    finish();

                    if (ad_id.equals("Admob")) {
                        mInterstitialAd.show();
                    }else{
                        IronSource.showInterstitial();
                    }
                } else {
                    // Any other player type plays here, through tryServer as in onCreate.
                    tv_Adi = movie.getKanalAdi();
                    tv_url = movie.getServerUrl();
                    UserAgent = movie.getUserAgent();
                    Headers = movie.getHeaders();
                    PatternText = movie.getPatternText();
                    StaticText = movie.getStaticText();
                    // Same parsing and limits as onCreate, so the split rules given there hold for
                    // a clicked channel too.
                    server_list = tv_url.split(",");
                    bolme_text = PatternText.split(",", -1);
                    statik_text = StaticText.split(",", -1);
                    header_bol = Headers.split(",", -1);
                    Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();
                    tryServer();
                }
            }else{
                // Feed entries are Station items from Str_Adapter, read when takip is false.
                Station movie = (Station) parent.getItemAtPosition(position);
            if(movie.getPlayerType().equals("direkac")){
                Uri uri = Uri.parse(String.valueOf(movie.getServerUrl()));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                // Here the activity finishes after opening the external viewer.
                finish();

                if (ad_id.equals("Admob")) {
                    mInterstitialAd.show();
                }else{
                    IronSource.showInterstitial();
                }}
            else if(movie.getPlayerType().equals("embed")){
                Intent intent = new Intent(this, Web.class);
                Toast.makeText(this, "Player is changing...", Toast.LENGTH_LONG).show();
                intent.putExtra("url", movie.getServerUrl());
                intent.putExtra("ad_id", ad_id);
                intent.putExtra("app_id", app_id);
                intent.putExtra("banner_unit_id",banner_unit_id);
                intent.putExtra("inter_unit_id",inter_unit_id);
                intent.putExtra("iron_id",iron_id);
                startActivity(intent);
                finish();

                if (ad_id.equals("Admob")) {
                    mInterstitialAd.show();
                }else{
                    IronSource.showInterstitial();
                }
            }
            else if(movie.getPlayerType().equals("exoplayer")){
                Intent intent = new Intent(getApplicationContext(), Vit.class);
                Toast.makeText(this, "Player is changing...", Toast.LENGTH_LONG).show();
                intent.putExtra("ad_id", ad_id);
                intent.putExtra("app_id", app_id);
                intent.putExtra("banner_unit_id",banner_unit_id);
                intent.putExtra("inter_unit_id",inter_unit_id);
                intent.putExtra("iron_id",iron_id);
                // The id extra comes from the category number, not the channel number.
                intent.putExtra("id", String.valueOf(movie.getKategoriNo()));
                intent.putExtra("ServerUrl", movie.getServerUrl());
                intent.putExtra("KanalAdi", movie.getKanalAdi());
                intent.putExtra("UserAgent", movie.getUserAgent());
                intent.putExtra("Headers", movie.getHeaders());
                intent.putExtra("PatternText", movie.getPatternText());
                intent.putExtra("StaticText", movie.getStaticText());
                intent.putExtra("PlayerType",movie.getPlayerType());
                intent.putExtra("Main_url",this.uri);
                startActivity(intent);
                finish();
                if (ad_id.equals("Admob")) {
                    mInterstitialAd.show();
                }else{
                    IronSource.showInterstitial();
                }
            }else if(movie.getPlayerType().equals("mxplayerplus")){
                Intent intent = new Intent(getApplicationContext(), Vit.class);
                Toast.makeText(this, "Player is changing...", Toast.LENGTH_LONG).show();
                intent.putExtra("ad_id", ad_id);
                intent.putExtra("app_id", app_id);
                intent.putExtra("banner_unit_id",banner_unit_id);
                intent.putExtra("inter_unit_id",inter_unit_id);
                intent.putExtra("iron_id",iron_id);
                intent.putExtra("id", String.valueOf(movie.getKategoriNo()));
                intent.putExtra("ServerUrl", movie.getServerUrl());
                intent.putExtra("KanalAdi", movie.getKanalAdi());
                intent.putExtra("UserAgent", movie.getUserAgent());
                intent.putExtra("Headers", movie.getHeaders());
                intent.putExtra("PatternText", movie.getPatternText());
                intent.putExtra("StaticText", movie.getStaticText());
                intent.putExtra("PlayerType",movie.getPlayerType());
                intent.putExtra("Main_url",this.uri);
                startActivity(intent);
                finish();
                if (ad_id.equals("Admob")) {
                    mInterstitialAd.show();
                }else{
                    IronSource.showInterstitial();
                }
            } else {
                // Any player type not matched above plays in this activity, as in the favorites
                // branch.
                tv_Adi = movie.getKanalAdi();
                tv_url = movie.getServerUrl();
                UserAgent = movie.getUserAgent();
                Headers = movie.getHeaders();
                PatternText = movie.getPatternText();
                StaticText = movie.getStaticText();
                server_list = tv_url.split(",");
                bolme_text = PatternText.split(",", -1);
                statik_text = StaticText.split(",", -1);
                header_bol = Headers.split(",", -1);
                Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();
                tryServer();
            }
            }

    }



    /**
     * Shows an interstitial from the network chosen by ad_id and then starts loading the next one,
     * so a later call has an ad ready.
     */
    public void reklam() {
        if (ad_id.equals("Admob")) {
            mInterstitialAd.show();
        } else {
            IronSource.showInterstitial();
        }

        loadGecisReklam();
    }

    /**
     * Empty body; the value passed in is ignored.
     */
    @Override
    public void a(int val) {

    }

    /**
     * Empty body; calls have no effect here.
     */
    @Override
    public void b() {

    }




    /**
     * Always returns false and does nothing else.
     */
    @Override
    public boolean a() {
        return false;
    }

    /**
     * Shows an AdMob interstitial only once it has loaded, then starts loading the next one.
     */
    public void showGecisReklam() { // Admob reklam
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        loadGecisReklam();
    }

    /**
     * Loads an interstitial from the network chosen by ad_id; onCreate calls it after the ad unit
     * is set, and reklam calls it after each show.
     */
    public void loadGecisReklam() {
        if (ad_id.equals("Admob")) {
            // The builder marks the given device hash as a test device for this request.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }else{
            IronSource.loadInterstitial();
        }

    }

    /**
     * Finishes first and then shows an interstitial, so leaving the screen plays an ad from the
     * network chosen by ad_id.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (ad_id.equals("Admob")) {
            mInterstitialAd.show();
        } else {
            IronSource.showInterstitial();
        }
    }


    /**
     * All IronSource interstitial callbacks only write a debug log under the same tag; none of
     * them changes state.
     */
    @Override
    public void onInterstitialAdClicked() {
        Log.d("Vitamio[Player]", "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d("Vitamio[Player]", "onInterstitialAdReady");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.d("Vitamio[Player]", "onInterstitialAdLoadFailed " + ironSourceError);

    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d("Vitamio[Player]", "onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d("Vitamio[Player]", "onInterstitialAdClosed");
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d("Vitamio[Player]", "onInterstitialAdShowSucceeded");

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        Log.d("Vitamio[Player]", "onInterstitialAdShowFailed " + ironSourceError);
    }


    /**
     * Builds a dialog with brightness and volume sliders each time the settings button is clicked.
     * It caches the window attributes and audio manager in fields so the slider listeners can use
     * them.
     */
    private void onDoubleTap() {

        // Dialog with brightness and volume controls
        layoutParams = getWindow().getAttributes();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(30, 30, 30, 0);

        TextView textView = new TextView(this);
        textView.setText("Brightness");
        textView.setPadding(5, 0, 0, 5);
        linearLayout.addView(textView);
        //Seek bar for controlling brightness
        SeekBar brightnessControl = new SeekBar(this);

        // Brightness is -1 when the window follows the system setting, giving -100 here; SeekBar
        // clamps that to 0, while 0.6 gives 60.
        float brightnes = layoutParams.screenBrightness;
        int kontrolbar =(int) ((brightnes)*100);
        brightnessControl.setProgress(kontrolbar);
        brightnessControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider keeps its default maximum of 100, so a progress of 75 sets brightness
                // to 0.75; dragging to 0 sets 0.
                layoutParams.screenBrightness = progress / 100f;
                getWindow().setAttributes(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        linearLayout.addView(brightnessControl);


        TextView textView1 = new TextView(this);
        textView1.setText("Volume");
        textView1.setPadding(5, 10, 0, 5);
        linearLayout.addView(textView1);
        // Seek bar for controlling audio level
        SeekBar audioControl = new SeekBar(this);
        // Progress is set while the maximum is still the default 100, then lowered to the stream
        // maximum. A stream volume never exceeds that maximum, so a volume of 7 out of 15 keeps 7.
        audioControl.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        audioControl.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        audioControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags 0 changes the music stream volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        linearLayout.addView(audioControl);
        // OK has no listener and only closes the dialog; the changes already apply while the
        // sliders move.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this).setView(linearLayout).setPositiveButton("OK", null);
        alertDialogBuilder.show();

    }

}
