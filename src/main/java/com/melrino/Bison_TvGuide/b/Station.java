/*
 * Built from one object of the remote list. Of the eighteen constructor values, channelNoValue,
 * channelName and the six stream fields become the Channel, and categoryNo is kept as KategoriNo.
 */
package com.melrino.Bison_TvGuide.b;

/**
 * One channel of the remote list, with the values of its JSON object in the order Exo reads them.
 */
public class Station extends Channel {

    private String KategoriNo;

    public Station(int cat_id, String kategory, String ulke, String cat_foto, String ulke_flag, String cat_url,
              String logo, String serverUrl, String channelName, String userAgent, String headers,
              String patternText, String staticText, String categoryNo, String flag, int channelNoValue,
              String playerType, String description) {
        // channelNoValue is the sixteenth parameter but Channel's first argument, so keep this
        // mapping in step with whatever reads the JSON.
        super(channelNoValue, channelName, serverUrl, userAgent, headers, patternText, staticText, playerType);
        KategoriNo = categoryNo;
    }

    public String getKategoriNo() {
        return KategoriNo;
    }
}
