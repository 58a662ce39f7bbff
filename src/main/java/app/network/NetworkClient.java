/*
 * Provides one lazily created shared instance that owns an OkHttp client, plus a base URL
 * assembled once from static string pieces when the class loads, so every caller of getBaseUrl
 * gets the same value for the life of the process.
 */
package app.network;

import app.core.AppStrings;
import app.cosm.Logger;

import okhttp3.OkHttpClient;

/**
 * 网络客户端
 */
public class NetworkClient {

    private static String prefix = AppStrings.decrypt("");
    private static final String baseUrl = prefix + AppStrings.decrypt("") + "";


    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object; only the
     * second null check, made while holding the class lock, decides whether to create one.
     */
    private static volatile NetworkClient instance = null;
    private OkHttpClient httpClient = new OkHttpClient();

    private NetworkClient() {

    }

    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }

    public String getBaseUrl() {
        String str = AppStrings.decrypt("") + baseUrl;
        Logger.checkNotEmpty(str);
        return baseUrl;
    }

}
