package com.sydatra.xlgapp.activities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sydatra.xlgapp.TestBackend;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Account;

/** Another user's side of a job, sent straight to the backend stand-in as the app would send it. */
final class Api {
    private Api() {
    }

    /** Posts {userId, token, fields...} as JSON; returns the envelope. */
    static JsonObject post(Account as, String path, Object... fields) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("userId", as.id);
        body.put("token", as.token);
        for (int i = 0; i < fields.length; i += 2) body.put((String) fields[i], fields[i + 1]);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A new man with the given diamonds, enrolled in the activity. */
    static Account enrolled(String activity, int diamonds) {
        Account man = com.sydatra.xlgapp.TestUsers.account(1);
        man.profile.put("diamondNum", diamonds);
        post(man, "lv2/activity/diaEnrollActivity", "activityId", activity);
        return man;
    }

    /** A woman's (or man's) activity: type 1, the given price in diamonds, two hours. Returns its id. */
    static String publish(Account publisher, int price) {
        post(publisher, "lv2/activity/addActivity", "activityType", "1", "content", "一起打游戏", "price", "" + price,
                "timeType", "1", "activityTime", "120");
        return post(publisher, "lv2/activity/getDateMine", "otherId", publisher.id)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }
}
