/*
 * Reuses the registration sex-choice screen for guest browsing, changing only its title; once a
 * sex is chosen, it opens the tourist list with that sex as an extra and closes itself.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.tourist;

import android.content.Intent;

import com.sydatra.xlgapp.alluis.activity.uusers.RegisterSelecteSexActivity;

/**
 * 游客浏览：选择自己的性别（1 男，2 女），然后进入游客列表。
 * 页面和控件同注册的 RegisterSelecteSexActivity（ButterKnife 沿父类找到它的绑定），只换标题和下一步。
 */
public class TouristSelectSexActivity extends RegisterSelecteSexActivity {

    @Override
    protected String getTabTitle() {
        return "游客浏览";
    }

    @Override
    protected void toNext(String sex) {
        startActivity(new Intent(this, TourstListActivity.class).putExtra("sex", sex));
        finish();
    }
}
