/*
 * An immutable value. The constructor takes the eight favourites columns in Db's column order, and
 * the getters give them back unchanged, because there are no setters and the fields are private.
 * Rows in the list adapters show the name that toString supplies.
 */
package com.melrino.Bison_TvGuide.b;

/**
 * One favourite channel, as Db stores it; Station adds what the remote list tells of a channel.
 */
public class Channel {

    /**
     * Db's primary key, so two stored favourites never share a number.
     */
    private int KanalNo;
    private String KanalAdi;
    /**
     * May list several servers separated by commas. PlayTest hands Exo such a list, matches each
     * PatternText and StaticText entry to the server at the same position, and expects the servers
     * to be tried in order.
     */
    private String ServerUrl;
    private String UserAgent;
    /**
     * Sent as the Referer header when the page is scraped, as PlayTest checks.
     */
    private String Headers;
    private String PatternText;
    private String StaticText;
    /**
     * PickTest uses direkac, embed, exoplayer and mxplayerplus, or empty to play in place.
     */
    private String PlayerType;

    public Channel(int kanalNo, String kanalAdi, String serverUrl, String userAgent, String headers,
             String patternText, String staticText, String playerType) {
        KanalNo = kanalNo;
        KanalAdi = kanalAdi;
        ServerUrl = serverUrl;
        UserAgent = userAgent;
        Headers = headers;
        PatternText = patternText;
        StaticText = staticText;
        PlayerType = playerType;
    }

    public int getKanalNo() {
        return KanalNo;
    }

    public String getKanalAdi() {
        return KanalAdi;
    }

    public String getServerUrl() {
        return ServerUrl;
    }

    public String getUserAgent() {
        return UserAgent;
    }

    public String getHeaders() {
        return Headers;
    }

    public String getPatternText() {
        return PatternText;
    }

    public String getStaticText() {
        return StaticText;
    }

    public String getPlayerType() {
        return PlayerType;
    }

    /** The name, which the list's rows show. */
    @Override
    public String toString() {
        return KanalAdi;
    }
}
