package com.fenrivan.client.config.api;

import org.jetbrains.annotations.NotNull;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * HTTP客户端配置
 *
 * 提供OkHttp和Retrofit的配置能力
 */
public abstract class HttpClientCustomizer {
/**
     * 配置OkHttp构建器
     */
    @NotNull
    public abstract OkHttpClient.Builder configureOkHttpBuilder(@NotNull OkHttpClient.Builder builder);

/**
     * 配置Retrofit构建器
     */
    @NotNull
    public abstract Retrofit.Builder configureRetrofitBuilder(@NotNull Retrofit.Builder builder);
}
