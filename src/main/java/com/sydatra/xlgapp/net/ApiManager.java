/*
 * Builds Retrofit clients against one configured base URL. getInstance lazily creates a single
 * process-wide manager, and getApisServices lazily builds and caches one ApiService with 30-second
 * timeouts, Gson conversion and RxJava2 call adaptation. downloadFile and uploadFile instead build
 * a fresh client on each call, so a progress interceptor covers that one transfer only.
 * downloadFile subscribes the given callback itself, while uploadFile returns the service for the
 * caller to invoke.
 */
package com.sydatra.xlgapp.net;

import com.sydatra.xlgapp.net.download.DownloadProgressInterceptor;
import com.sydatra.xlgapp.net.download.DownloadProgressListener;
import com.sydatra.xlgapp.net.upload.UpLoadProgressInterceptor;
import com.sydatra.xlgapp.net.upload.UploadListener;
import com.sydatra.xlgapp.utils.FileUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 单例模式，避免反复创建ApiService
 */
public class ApiManager {

    private static final int TIMEOUT_30 = 30;
    private static final int TIMEOUT_40 = 40;
    /**
     * 接口地址，可用系统属性 xlgapp.api.url 指向别的服务器（如本机的后台替身）
     */
    private static final String BASE_URL = System.getProperty("xlgapp.api.url", "https://www.api-server.example/");
    /**
     * Created on the first getInstance call; because that method is synchronized, two threads
     * cannot each create their own instance.
     */
    private static ApiManager apiManager;
    private ApiService apiService;

    public static synchronized ApiManager getInstance() {

        if (apiManager == null) {
            apiManager = new ApiManager();
        }

        return apiManager;
    }


    /**
     * The cached service is shared by every caller, and requests made through it carry no progress
     * interceptor.
     */
    public ApiService getApisServices() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_30, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_30, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_30, TimeUnit.SECONDS)
                            .build())

                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }


    public void downloadFile(DownloadProgressListener listener, String position, String fileName, ApiCallBack<File> callBack) {

        // Built fresh for each download so the interceptor reports progress for this request
        // alone. No converter factory is added, so downloadApk has to return a raw ResponseBody,
        // which the map step consumes. Read and write timeouts stay at OkHttp's defaults.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new DownloadProgressInterceptor(listener))
                        .retryOnConnectionFailure(true)
                        .connectTimeout(TIMEOUT_30, TimeUnit.SECONDS)
                        .build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Flowable<File> observable = apiService.downloadApk(position).subscribeOn(Schedulers.io())  //请求网络 在调度者的io线程
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // saveApkFile writes the body under fileName and returns the File that
                        // callBack.onNext receives. This runs on the io scheduler, because
                        // subscribeOn applies upstream and no observeOn comes before the map.
                        return new FileUtil().saveApkFile(responseBody, fileName, callBack);
                    }
                }) // 下载文件，保存到本地
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        // Subscribing here starts the request, and the callback runs on the main thread.
        observable.subscribe(callBack);


    }


    public ApiService uploadFile(UploadListener listener) {

        // Unlike downloadFile, this client has a Gson converter, so upload endpoints can return
        // parsed beans. Nothing is subscribed here; the caller must invoke and subscribe to a call
        // on the returned service.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new UpLoadProgressInterceptor(listener))
                        .retryOnConnectionFailure(true)
                        .connectTimeout(TIMEOUT_30, TimeUnit.SECONDS)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}
