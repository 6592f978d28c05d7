/*
 * Shows a pickable list of places and returns the chosen one to the caller. initViews points the
 * adapter at mList and fills it, the text watcher rebuilds it on every edit, and the search button
 * starts an async AMap POI search whose results are stored in searchList and merged in by
 * refreshList. A tapped row goes to choose, which sets the result and finishes. refreshList must
 * run after the adapter exists, because it notifies it.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.utils.GsonUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.BaseRecyclerAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 给动态选位置：第一项“不显示位置”，输入了文字就有“使用输入的地点”，点搜索再列出高德的地点。
 * 输入的地点没有坐标（0,0）。选中后以 RESULT_OK 返回，extra "poiItem" 是 PoiItem 的 JSON；选“不显示位置”时不带数据。
 */
public class ChooseLocationActivity extends BaseActivity {
    /**
     * The caller should compare against this in onActivityResult; jump starts the screen with it.
     */
    public static final int REQUEST_CODE = 101;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list, so refreshList clears and refills it in place rather than
     * replacing it; index 0 is always null.
     */
    private final List<PoiItem> mList = new ArrayList<>();
    /**
     * Survives typing: editing the text keeps the last results under the typed entry until the
     * next search replaces them.
     */
    private final List<PoiItem> searchList = new ArrayList<>();
    private PoiAdapter adapter;

    public static void jump(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ChooseLocationActivity.class), REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_location;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("所在位置");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoiAdapter(mList);
        recyclerView.setAdapter(adapter);
        // Position maps straight into mList; row 0 yields null, which choose turns into a result
        // with no data.
        adapter.setOnItemClickListner((view, position) -> choose(mList.get(position)));
        // With the field empty and no search yet, this shows only the null row.
        refreshList();
    }

    @Override
    protected void initEvents() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshList();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The keyword is trimmed; an empty or spaces-only entry is rejected inside search
                // with a toast.
                search(etSearch.getText().toString().trim());
                break;
        }
    }

    /**
     * 列表：null 代表“不显示位置”，然后是输入的地点（有输入时），然后是搜索结果
     */
    private void refreshList() {
        // Example: text "  park " with three search results gives [null, typed "park" at (0,0),
        // r1, r2, r3], five rows.
        mList.clear();
        mList.add(null);
        String name = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            // The empty poiId is how the adapter recognises this as the typed row and labels it
            // differently.
            mList.add(new PoiItem("", new LatLonPoint(0, 0), name, ""));
        }
        mList.addAll(searchList);
        adapter.notifyDataSetChanged();
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入地点名称");
            return;
        }
        try {
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
            // Only the first page of 20 is requested; no further pages are fetched.
            query.setPageSize(20);
            query.setPageNum(0);
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int code) {
                    // tvTab is nulled by the binding's unbind, so a callback arriving after that
                    // returns before touching views.
                    if (tvTab == null) return;
                    searchList.clear();
                    // Results are kept only for code 1000 with a non-null list; any other outcome
                    // leaves searchList empty, which also removes earlier results.
                    if (code == 1000 && poiResult != null && poiResult.getPois() != null) {
                        searchList.addAll(poiResult.getPois());
                    }
                    // The list is still rebuilt after this toast, so the null and typed rows stay
                    // selectable.
                    if (searchList.isEmpty()) {
                        showToast("没有搜到地点，可直接使用输入的名称");
                    }
                    refreshList();
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int code) {
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Throwable e) {
            ViewsUtils.showLog("poi search==>" + e.getMessage());
            showToast("地点搜索不可用，可直接使用输入的名称");
        }
    }

    private void choose(PoiItem poiItem) {
        if (poiItem == null) {
            // No extra is set, so the caller must treat a missing "poiItem" as "show no location".
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("poiItem", GsonUtil.toJson(poiItem)));
        }
        finish();
    }

    /**
     * 一行地点（item_text）
     */
    class PoiAdapter extends BaseRecyclerAdapter<PoiItem> {
        PoiAdapter(List<PoiItem> list) {
            super(list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_text;
        }

        @Override
        protected void bindData(BaseViewHolder holder, int position, PoiItem item) {
            String text;
            // Three labels: null is the hide-location row, an empty poiId is the typed name, and
            // anything else is a search result with its snippet on a second line when present.
            if (item == null) {
                text = "不显示位置";
            } else if (TextUtils.isEmpty(item.getPoiId())) {
                text = "使用“" + item.getTitle() + "”";
            } else {
                text = item.getTitle() + (TextUtils.isEmpty(item.getSnippet()) ? "" : "\n" + item.getSnippet());
            }
            setItemText(holder.getView(R.id.text1), text);
        }
    }
}
