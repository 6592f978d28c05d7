/*
 * Reuses the parent's whole coin screen for a story post by overriding the three hooks: the id
 * goes into storyId, and list and send use the story endpoints.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.content.Context;
import android.content.Intent;

import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequstNew;

/**
 * 故事墙一条故事的投币记录和投币（页面同 CoinInfoActivity，用故事的接口）。
 */
public class CoinInfoGSQActivity extends CoinInfoActivity {

    /**
     * Puts the story id under the same "targetId" key, so the parent's onViewCreated reads it
     * unchanged.
     */
    public static void jump(Context context, String storyId, int coinCount) {
        context.startActivity(new Intent(context, CoinInfoGSQActivity.class)
                .putExtra("targetId", storyId).putExtra("coinCount", coinCount));
    }

    @Override
    protected void putTargetId(BaseModel model) {
        model.setStoryId(targetId);
    }

    @Override
    protected void loadCoinList(BaseModel model, ApiCallBack callBack) {
        ApiRequstNew.getCoinList_GSQ(model, callBack);
    }

    @Override
    protected void sendCoin(BaseModel model, ApiCallBack callBack) {
        ApiRequstNew.toubi_gsq(model, callBack);
    }
}
