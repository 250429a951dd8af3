/*
 * Gift record that also reads a game id and name from the same JSON after GiftRecord parses it. A
 * missing gameId becomes -1 and a missing gameName becomes "".
 */
package com.evleto.live.model;

import org.json.JSONException;
import org.json.JSONObject;

public class GameInfo extends GiftRecord {
    private final int gameId;
    private final String gameName;

    public GameInfo(JSONObject json) throws JSONException {
        super(json);
        gameId = json.optInt("gameId", -1);
        gameName = json.optString("gameName");
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }
}
