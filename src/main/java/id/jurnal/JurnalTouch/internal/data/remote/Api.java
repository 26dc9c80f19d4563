/*
 * Declares the Retrofit endpoints the app calls: login, session refresh, info update and logout,
 * product listing and stock lookup, payment methods, creating or deleting a sales invoice, a
 * version check, and a user-info upload. Most methods return an RxJava Observable that wraps a
 * Response, so callers get the HTTP status and headers alongside the parsed body. Two methods
 * return a Call instead, for blocking execution.
 */
package id.jurnal.JurnalTouch.internal.data.remote;

import id.jurnal.JurnalTouch.internal.data.remote.request.AddSalesInvoiceRequest;
import id.jurnal.JurnalTouch.internal.data.remote.request.LoginRequest;
import id.jurnal.JurnalTouch.internal.data.remote.request.UserInfoRequest;
import id.jurnal.JurnalTouch.internal.data.remote.response.LoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.RefreshLoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.SalesInvoiceResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.SimpleResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.StockDetailResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.VersionResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.VoidResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface Api {
    @POST("api/v1/login") Observable<Response<LoginResponse>> login(@Body LoginRequest request);
    /**
     * page and keyword are sent as query parameters, and Retrofit leaves out the keyword parameter
     * when it is null.
     */
    @GET("api/v1/products") Observable<Response<ProductsResponse>> products(@Query("page") int page, @Query("keyword") String keyword);
    @POST("api/v1/sales_invoice") Observable<Response<SalesInvoiceResponse>> salesInvoice(@Body AddSalesInvoiceRequest request);
    /**
     * Same endpoint and body as salesInvoice, but returned as a Call so it can be run with
     * execute() on a thread the caller chooses.
     */
    @POST("api/v1/sales_invoice") Call<SalesInvoiceResponse> salesInvoiceSynchronous(@Body AddSalesInvoiceRequest request);
    @GET("api/v1/products/{id}/stock_info") Observable<Response<StockDetailResponse>> productDetail(@Path("id") int id);
    @DELETE("api/v1/sales_invoice/{id}") Observable<Response<VoidResponse>> voidTransaction(@Path("id") String id);
    @GET("api/v1/payment_methods") Observable<Response<PaymentMethodsResponse>> paymentMethods();
    @PATCH("api/v1/login/update_info") Observable<Response<SimpleResponse>> updateInfo(@Body LoginRequest body);
    @GET("api/v1/login/refresh") Observable<Response<RefreshLoginResponse>> refreshMethods();
    @DELETE("api/v1/login") Observable<Response<SimpleResponse>> logout();
    @GET("api/internal/version_managers/jurnal-touch-android") Observable<Response<VersionResponse>> versionManager();
    /**
     * Unlike the other paths, this one has no api/ prefix, and the Void type means any response
     * body is discarded.
     */
    @POST("saveUserInfo") Call<Void> sendUserInfo(@Body UserInfoRequest request);
}
