package com.fenrivan.client.config.api;

import kotlin.Metadata;

import l6.d_2;

import okhttp3.b0_2;

import retrofit2.u_2;

/**
 * HTTP客户端配置
 *
 * 提供OkHttp和Retrofit的配置能力
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\b&\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0010\u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0002H&J\u0010\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0003\u001a\u00020\u0005H&\u00a8\u0006\t",
d2 = {"Lcom/ojorawq4is/qtui/sjzlix/cuodq/aw_iy;",
        "", "Lokhttp3/b0$a;", "builder", "a", "Lretrofit2/u$b;", "b", "<init>", "()V", "frame-base_release"}, k = 1, mv = {1,
        4, 2})
public abstract class HttpClientCustomizer {
/**
     * 配置OkHttp构建器
     */
    @d_2
    public abstract b0_2.a_2 configureOkHttpBuilder(@d_2 b0_2.a_2 builder);

/**
     * 配置Retrofit构建器
     */
    @d_2
    public abstract u_2.b_2 configureRetrofitBuilder(@d_2 u_2.b_2 builder);
}
