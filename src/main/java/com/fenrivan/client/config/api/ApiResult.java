package com.fenrivan.client.config.api;

import kotlin.Metadata;

import l6.e_2;

/**
 * 通用API响应
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0004\b&\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002B\u0007\u00a2\u0006\u0004\b\u000b\u0010\fJ\b\u0010\u0004\u001a\u00020\u0003H&J\b\u0010\u0006\u001a\u00020\u0005H&J\u0011\u0010\u0007\u001a\u0004\u0018\u00018\0H&\u00a2\u0006\u0004\b\u0007\u0010\bJ\n\u0010\n\u001a\u0004\u0018\u00010\tH&\u00a8\u0006\r",
d2 = {"Lcom/ojorawq4is/qtui/sjzlix/cuodq/aw_iz;",
        "T", "", "", "d", "", "a", "b", "()Ljava/lang/Object;", "", "c", "<init>", "()V", "frame-base_release"}, k = 1, mv = {1,
        4, 2})
public abstract class ApiResult<T> {

    public abstract int getCode();

    @e_2
    public abstract T getData();

    @e_2
    public abstract String getMessage();

    public abstract boolean isSuccess();
}
