package com.sydatra.xlgapp;

import com.google.gson.Gson;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Account;
import stubserver.ApiError;

/** Accounts on the backend stand-in, and a logged-in user stored the way the login screen stores it. */
public final class TestUsers {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    private TestUsers() {
    }

    /** A new account (sex 1 man, 2 woman) that has paid the registration fee. */
    public static Account account(int sex) {
        try {
            Account a = TestBackend.get().state().createAccount(phone(), "123456", sex, "用户" + NEXT.incrementAndGet());
            a.profile.put("registerPay", 1);
            return a;
        } catch (ApiError e) {
            throw new AssertionError(e);
        }
    }

    /** A new account, stored as the logged-in user of the app. */
    public static Account loggedIn(int sex) {
        Account a = account(sex);
        store(a);
        return a;
    }

    /** Stores the account's current answer as the app's user (after the test changed its profile). */
    public static void store(Account a) {
        Gson gson = new Gson();
        UserInfoBean bean = gson.fromJson(gson.toJson(a.userInfo()), UserInfoBean.class);
        SharePrefenceUtils.saveUserInfo(RuntimeEnvironment.getApplication(), bean);
    }

    public static String phone() {
        return "139" + String.format("%08d", NEXT.incrementAndGet());
    }
}
