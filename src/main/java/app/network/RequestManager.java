/*
 * Builds one process-wide Retrofit for the backend, created lazily from ServerConfig's base URL,
 * whose OkHttp client adds the saved login token to each request. create() turns a service
 * interface into calls on that Retrofit, while forService builds a separate Retrofit that does not
 * use this client.
 */
package app.network;

import app.base.config.ServerConfig;
import app.common.session.AppSession;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Makes the backend's API services; every call carries the saved token once the user signed in.
 */
public class RequestManager {
    /**
     * Filled by the first getInstance() call and returned by every later one.
     */
    public static RequestManager instance;

    public final Retrofit retrofit;

    public RequestManager(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Read on each request rather than once, so a token saved or cleared after
                    // sign-in applies to the next call; an empty string means no header is added.
                    String token = AppSession.getInstance().preferences.getString("saved_token", "");
                    if (!token.isEmpty()) {
                        request.header("brameza-auth", "bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager(ServerConfig.getInstance().getBaseUrl());
        }
        return instance;
    }

    public static <T> T create(Class<T> service) {
        return getInstance().retrofit.create(service);
    }

    /**
     * The Retrofit of a service on a host of its own, without the backend's token: the weather
     * service (WeatherApi) at the setting weather_url.
     */
    public Retrofit forService(Class<?> service) {
        // Built without the token client, so these requests carry no auth header.
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.getInstance().get("weather_url"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }
}
