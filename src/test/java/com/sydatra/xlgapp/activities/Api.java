package com.sydatra.xlgapp.activities;

import com.google.gson.JsonObject;
import com.sydatra.xlgapp.TestBackend;

import stubserver.Account;

/** Another user's side of a job, sent straight to the backend stand-in as the app would send it. */
public final class Api {
    private Api() {
    }

    /** Posts {userId, token, fields...} as JSON; returns the envelope. */
    static JsonObject post(Account as, String path, Object... fields) {
        return TestBackend.post(path, TestBackend.as(as, fields));
    }

    /** A new man with the given diamonds, enrolled in the activity. */
    public static Account enrolled(String activity, int diamonds) {
        Account man = com.sydatra.xlgapp.TestUsers.account(1);
        man.profile.put("diamondNum", diamonds);
        post(man, "lv2/activity/diaEnrollActivity", "activityId", activity);
        return man;
    }

    /** A woman's (or man's) activity: type 1, the given price in diamonds, two hours. Returns its id. */
    public static String publish(Account publisher, int price) {
        post(publisher, "lv2/activity/addActivity", "activityType", "1", "content", "一起打游戏", "price", "" + price,
                "timeType", "1", "activityTime", "120");
        return post(publisher, "lv2/activity/getDateMine", "otherId", publisher.id)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }
}
