/*
 * Lets the user pick their current location on an AMap view and return it to the calling screen.
 * After onViewCreated registers the activity as the map's location source, the map calls activate,
 * which starts a high-accuracy location client. Each successful fix is forwarded to the map's
 * location dot and stored as latitude, longitude and street-plus-POI text, which becomes the
 * single row of the address list. Tapping the send view packs these values and a static map image
 * URL into the result intent and finishes. deactivate and onDestroy stop and release the location
 * client.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.HorizontalDividerItemDecoration;
import com.sydatra.xlgapp.utils.Lists;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;

public class SendPositionActivity extends BaseActivity implements LocationSource, AMapLocationListener {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;

    /**
     * Obtained from the MapView once, in onViewCreated.
     */
    private AMap aMap;
    /**
     * Supplied by the map in activate and cleared in deactivate; onLocationChanged ignores fixes
     * while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Holds the latest fix. The values stay 0, 0 and null until the first successful location,
     * which is how handleOkButton detects that nothing was found.
     */
    private double mLatResult;
    private double mLngResult;
    private String mPoiResult;
    private MyLocationStyle myLocationStyle;
    /**
     * Shows at most one row: the latest street-plus-POI text.
     */
    AddressAdapter mAdapter;


    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        tvTab.setText("位置信息");
        tvRight.setText("发送");

        mAdapter = new AddressAdapter();
        recyclerView.setAdapter(mAdapter);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Adds a divider under each row, including the last one.
        addItemDecorationLine(recyclerView);


    }

    /**
     * The overloads fill in defaults in turn (size 1, then the lines_color resource) before the
     * three-argument form builds the decoration.
     */
    protected void addItemDecorationLine(RecyclerView recyclerView) {
        addItemDecorationLine(recyclerView, 1);
    }

    protected void addItemDecorationLine(RecyclerView recyclerView, int size) {
        addItemDecorationLine(recyclerView, size, R.color.lines_color);
    }

    protected void addItemDecorationLine(RecyclerView recyclerView, int size, int colorId) {
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(recyclerView.getContext())
                .colorResId(colorId)
                .size(size)
                .showLastDivider()
                .build());
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes arriving after deactivate, when mListener is null, are dropped.
        if (mListener != null && location != null) {
            // Error code 0 marks a successful fix; any other code is only logged with its error
            // text.
            if (location != null && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);// 显示系统小蓝点
                mLatResult = location.getLatitude();
                mLngResult = location.getLongitude();
                // Street and POI name are joined with no separator between them.
                mPoiResult = location.getStreet() + location.getPoiName();
                if (!TextUtils.isEmpty(mPoiResult)) {
                    // Replaces the whole list with this one entry rather than appending, so only
                    // the latest place is listed.
                    mAdapter.replaceList(Lists.<String>newArrayList(mPoiResult));
                }
            } else {
                ViewsUtils.showLog("定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    }

    /**
     * Builds an AMap static map image request centred and marked on the point, with longitude
     * before latitude. For latitude 31.2 and longitude 121.5, the location part is
     * "location=121.5,31.2" and the marker part is "markers=mid,,A:121.5,31.2". Zoom 16, scale 2
     * and size 408*240 are fixed.
     */
    private String getMapUrl(double latitude, double longitude) {
        StringBuilder urlBuillder = new StringBuilder();
        urlBuillder.append("http://restapi.amap.com/v3/staticmap")
                .append("?")
                .append("location").append("=").append(longitude).append(",").append(latitude)
                .append("&")
                .append("zoom").append("=").append("16")
                .append("&")
                .append("scale").append("=").append("2")
                .append("&")
                .append("size").append("=").append("408*240")
                .append("&")
                .append("markers").append("=").append("mid").append(",")
                .append(",").append("A:").append(longitude).append(",").append(latitude)
                .append("&")
                .append("key").append("=").append("YOUR_AMAP_WEB_KEY");
        return urlBuillder.toString();
    }

    private void handleOkButton() {
        // Fails only when all three values are still empty. A fix that set any one of them is
        // sent.
        if (mLatResult == 0 && mLngResult == 0 && TextUtils.isEmpty(mPoiResult)) {
            showToast(getString(R.string.rc_location_temp_failed));
        } else {
            Intent intent = new Intent();
            // The caller reads the result under the keys thumb, lat, lng and poi; lat and lng are
            // doubles and the others are strings.
            intent.putExtra("thumb", getMapUrl(mLatResult, mLngResult));
            intent.putExtra("lat", mLatResult);
            intent.putExtra("lng", mLngResult);
            intent.putExtra("poi", mPoiResult);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client is created only when none exists, so a repeated activate just swaps in the
        // new listener.
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //开始定位
            mlocationClient.startLocation();
        }
    }


    @Override
    public void deactivate() {
        // Clearing the listener first turns any late location callback into a no-op.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets a later activate build a fresh one.
        mlocationClient = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_position;
    }

    @Override
    protected void onDestroy() {
        // Releases the map before the location client and before the base class teardown.
        map.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onViewCreated(Bundle outState) {
        // The MapView gets the saved state in onCreate before getMap is used. onResume,
        // onSaveInstanceState and onDestroy forward the matching lifecycle calls.
        map.onCreate(outState);
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        // Registering this activity as the location source is what makes the map call activate and
        // start location updates.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.showMyLocation(true);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {

            }
        });

    }
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search view is bound but does nothing when tapped.
            case R.id.tv_search:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Sends the location back only if a fix was recorded; otherwise handleOkButton
                // shows a toast and the screen stays open.
                handleOkButton();
                break;
        }
    }

    /**
     * Holds each row's text1 view, found once when the row is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        ItemViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text1);
        }
    }

    /**
     * Lists plain address strings using the item_text layout given to the superclass.
     */
    public static class AddressAdapter extends BaseAdapter<String> {
        public AddressAdapter() {
            super(R.layout.item_text);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the application context and no parent, using the layout id passed to
            // the superclass constructor.
            return new ItemViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(getLayoutId(), null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.mTextView.setText(getItem(position));
        }
    }
}
