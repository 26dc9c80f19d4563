/*
 * Builds the three Retrofit Api clients the app injects, told apart by the names core, jwt and
 * jwtRaw. Each client gets its own OkHttpClient from getOkHttpClient, which picks a header
 * interceptor by a type string, and its own Jackson ObjectMapper that tolerates unknown fields.
 * The core client adds a constant apikey header. The client used by both jwt and jwtRaw reads the
 * current user from Realm on every request and adds that user's access token. jwtRaw differs from
 * jwt only in having no RxJava call adapter.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Provides;

import id.jurnal.JurnalTouch.BuildConfig;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.UserData;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.utils.Constants;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@dagger.Module
public class NetworkModule {

    @Provides
    @Named("core")
    @Singleton
    public Api provideApi() {
        // Retrofit rejects a base URL with a path that does not end in "/", so "core/" keeps its
        // trailing slash. The system property jurnal.server, when set, points every client at
        // another server (e.g. http://127.0.0.1:8080/).
        String url = System.getProperty("jurnal.server", "https://api.vendor.example/").concat("core/");
        // The RxJava call adapter lets Api methods return RxJava types, and the Jackson converter
        // turns JSON bodies into model objects with the mapper from getObjectMapper.
        Retrofit retrofit = new Retrofit.Builder()
                .client(getOkHttpClient("core"))
                .baseUrl(url)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(getObjectMapper()))
                .build();
        return retrofit.create(Api.class);
    }

    @Provides
    @Named("jwt")
    @Singleton
    public Api provideApiWithJwt() {
        // Unlike core, the base URL is the property value or default as it stands, with no path
        // appended, so when jurnal.server is set, core and jwt share the same host.
        Retrofit retrofit = new Retrofit.Builder()
                .client(getOkHttpClient("jwt"))
                .baseUrl(System.getProperty("jurnal.server", "https://touch.vendor.example"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(getObjectMapper()))
                .build();
        return retrofit.create(Api.class);
    }

    @Provides
    @Named("jwtRaw")
    @Singleton
    public Api provideApiWithJwtAndRawAdapter() {
        // Same client and base URL as the jwt binding but with no RxJava call adapter, so Api
        // methods used through this instance must use Retrofit's built-in return types such as
        // Call.
        Retrofit retrofit = new Retrofit.Builder()
                .client(getOkHttpClient("jwt"))
                .baseUrl(System.getProperty("jurnal.server", "https://touch.vendor.example"))
                .addConverterFactory(JacksonConverterFactory.create(getObjectMapper()))
                .build();
        return retrofit.create(Api.class);
    }

    /**
     * Each client gets a fresh mapper. Unknown JSON fields are ignored instead of failing, and an
     * empty string where an object is expected becomes null.
     */
    private ObjectMapper getObjectMapper(){
        ObjectMapper mapper = new ObjectMapper();
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
        return mapper;
    }

    /**
     * Each call builds a separate OkHttpClient, so the three Api instances share no connection
     * pool or interceptors. TIMEOUT applies in seconds to connect, read and write alike.
     */
    private OkHttpClient getOkHttpClient(String type){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BuildConfig.LOG chooses between logging full request and response bodies and logging
        // nothing.
        if(BuildConfig.LOG){
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        }else{
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        // Failed connections are retried automatically.
        return new OkHttpClient.Builder()
                .connectTimeout(Constants.INetwork.TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(Constants.INetwork.TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(Constants.INetwork.TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(getInterceptor(type))
                .addInterceptor(logging)
                .build();
    }

    /**
     * Only the string core, compared ignoring case, selects the apikey interceptor, so CORE does
     * too. Any other value, including jwt, gets the token interceptor. A null type throws
     * NullPointerException.
     */
    private Interceptor getInterceptor(String type){
        if(type.equalsIgnoreCase("core")){
            return new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // addHeader appends, so a header of the same name set on an Api method stays
                    // next to this one.
                    Request.Builder request = chain.request()
                            .newBuilder()
                            .addHeader("Content-Type", "application/json");
                    request.addHeader("apikey", "YOUR_API_KEY");
                    // Anything other than English is sent as Indonesian
                    String lang = Locale.getDefault().getLanguage();
                    // Example: locale fr_FR gives language fr, which becomes id. en_US gives en,
                    // which is kept. Only the language code is read, never the region.
                    if(!lang.equalsIgnoreCase("en")) lang = "id";
                    request.addHeader("X-Jurnal-Locale", lang);
                    // Sends the rebuilt request on. The original from chain.request() is immutable
                    // and stays unchanged.
                    return chain.proceed(request.build());
                }
            };
        }else{
            return new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder request = chain.request()
                            .newBuilder()
                            .addHeader("Content-Type", "application/json");
                    request.addHeader("Accept", "application/json");
                    // Same locale rule as the core interceptor, computed again on each request, so
                    // a change of device language applies without rebuilding the client.
                    String lang = Locale.getDefault().getLanguage();
                    if(!lang.equalsIgnoreCase("en")) lang = "id";
                    request.addHeader("X-Jurnal-Locale", lang);
                    // A new RealmManagers is made and the current user read on every request, so
                    // the token matches whatever user getCurrentUser returns when each call is
                    // sent.
                    RealmManagers helper = new RealmManagers();
                    UserData userData = helper.getCurrentUser();
                    // With no current user, the request goes out without an ACCESS-TOKEN header.
                    if(userData!=null) {
                        request.addHeader("ACCESS-TOKEN", userData.getAccessToken());
                    }
                    return chain.proceed(request.build());
                }
            };
        }
    }
}
