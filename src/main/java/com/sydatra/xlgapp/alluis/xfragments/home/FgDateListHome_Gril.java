/*
 * Serves the same paged list as FgDateListHome, changing only requestList so that pageType routes
 * to the getDateListGril endpoints. Paging, filtering and display are all inherited.
 */
package com.sydatra.xlgapp.alluis.xfragments.home;

import android.os.Bundle;

import com.sydatra.xlgapp.emodels.bean.DatelistMode;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;

/**
 * 首页约会列表（男用户看到的）：同 FgDateListHome，数据取自 getDateListGril/2/3。
 */
public class FgDateListHome_Gril extends FgDateListHome {

    /**
     * A separate factory is needed because the parent's builds the parent type. The key must stay
     * "pageType" for the inherited onCreate to read it.
     */
    public static FgDateListHome_Gril newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        FgDateListHome_Gril fragment = new FgDateListHome_Gril();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void requestList(DatelistMode mode, ApiCallBack callBack) {
        switch (pageType) {
            case 2:
                ApiRequest.getDateListGril2(mode, callBack);
                break;
            case 3:
                ApiRequest.getDateListGril3(mode, callBack);
                break;
            default:
                ApiRequest.getDateListGril(mode, callBack);
                break;
        }
    }
}
