/*
 * Retrofit service interface for the app's raw HTTP calls. Each method takes its address through
 * @Url, which is resolved against the Retrofit base URL. Authenticated calls send token, current
 * and sign as headers, while the web and download calls send none. Bodies come back as raw
 * ResponseBody, wrapped in Response where the caller needs the status and headers, and the caller
 * parses them.
 */
package com.nortaza.caizhantong.http;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpServer {

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * The same streaming download as a Call, for callers that execute or enqueue it themselves
     * instead of subscribing.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadCall(@Url String url);

    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @Header("token") String token, @Header("current") String current, @Header("sign") String sign);

    /**
     * Each map entry is appended as a query parameter; Retrofit rejects null keys or values in the
     * map.
     */
    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @QueryMap Map<String, String> params, @Header("token") String token, @Header("current") String current, @Header("sign") String sign);

    @GET
    Observable<Response<ResponseBody>> getFromWeb(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> post(@Url String url, @FieldMap Map<String, String> params, @Header("token") String token, @Header("current") String current, @Header("sign") String sign);

    /**
     * The TreeMap keeps the text parts in key order, and they are written before the file part.
     */
    @Multipart
    @POST
    Observable<Response<ResponseBody>> uploadCommunityMedia(@Url String url, @Header("token") String token, @Header("current") String current, @Header("sign") String sign, @PartMap TreeMap<String, RequestBody> parts, @Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<Response<ResponseBody>> uploadImage(@Url String url, @Header("token") String token, @Header("current") String current, @Header("sign") String sign, @PartMap TreeMap<String, RequestBody> parts, @Part ArrayList<MultipartBody.Part> files);
}
