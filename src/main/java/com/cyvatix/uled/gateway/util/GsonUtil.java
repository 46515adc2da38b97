package com.cyvatix.uled.gateway.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * A JSON array (e.g. JSONArray.toString()) as a list of cls, one element per array item. Null
     * or blank json gives an empty list; malformed json throws JsonSyntaxException.
     */
    public static <T> List<T> stringToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) return list;
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) list.add(gson.fromJson(element, cls));
        return list;
    }
}
