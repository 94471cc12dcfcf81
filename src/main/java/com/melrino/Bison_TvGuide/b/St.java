package com.melrino.Bison_TvGuide.b;

/**
 * One channel of the remote list, with the values of its JSON object in the order Exo reads them.
 */
public class St {

    private String KanalAdi;
    private String ServerUrl;
    private String UserAgent;
    private String Headers;
    private String PatternText;
    private String StaticText;
    private String KategoriNo;
    private String PlayerType;

    public St(int cat_id, String kategory, String ulke, String cat_foto, String ulke_flag, String cat_url,
              String logo, String serverUrl, String channelName, String userAgent, String headers,
              String patternText, String staticText, String categoryNo, String flag, int channelNoValue,
              String playerType, String description) {
        KanalAdi = channelName;
        ServerUrl = serverUrl;
        UserAgent = userAgent;
        Headers = headers;
        PatternText = patternText;
        StaticText = staticText;
        KategoriNo = categoryNo;
        PlayerType = playerType;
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

    public String getKategoriNo() {
        return KategoriNo;
    }

    public String getPlayerType() {
        return PlayerType;
    }
}
