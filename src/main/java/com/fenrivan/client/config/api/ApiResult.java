/*
 * Abstract response wrapper exposing a status code, an optional payload and message, and a success
 * flag.
 */
package com.fenrivan.client.config.api;

import org.jetbrains.annotations.Nullable;

/**
 * 通用API响应
 */
public abstract class ApiResult<T> {

    public abstract int getCode();

    @Nullable
    public abstract T getData();

    @Nullable
    public abstract String getMessage();

    public abstract boolean isSuccess();
}
