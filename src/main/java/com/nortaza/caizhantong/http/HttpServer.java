package com.nortaza.caizhantong.http;

import app.net.Shared;

import app.net.DateGroup;
import app.net.PartBody;

import app.net.ResponseContent;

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

    /**
     * Streaming means the body is read from the connection as it is consumed rather than buffered
     * whole, so the caller must close it.
     */
    @GET
    @Streaming
    Shared<ResponseContent> download(@Url String url);

    @GET
    @Streaming
    Call<ResponseContent> downloadCall(@Url String url);

    @GET
    Shared<Response<ResponseContent>> get(@Url String url, @Header("token") String token, @Header("current") String current, @Header("sign") String sign);

    @GET
    Shared<Response<ResponseContent>> get(@Url String url, @QueryMap Map<String, String> params, @Header("token") String token, @Header("current") String current, @Header("sign") String sign);

    /**
     * Sends no token, current or sign header.
     */
    @GET
    Shared<Response<ResponseContent>> getFromWeb(@Url String url);

    @FormUrlEncoded
    @POST
    Shared<Response<ResponseContent>> post(@Url String url, @FieldMap Map<String, String> params, @Header("token") String token, @Header("current") String current, @Header("sign") String sign);

    @Multipart
    @POST
    Shared<Response<ResponseContent>> uploadCommunityMedia(@Url String url, @Header("token") String token, @Header("current") String current, @Header("sign") String sign, @PartMap TreeMap<String, PartBody> parts, @Part DateGroup file);

    @Multipart
    @POST
    Shared<Response<ResponseContent>> uploadImage(@Url String url, @Header("token") String token, @Header("current") String current, @Header("sign") String sign, @PartMap TreeMap<String, PartBody> parts, @Part ArrayList<DateGroup> files);
}
