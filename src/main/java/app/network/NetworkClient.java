package app.network;

import app.core.AppStrings;
import app.cosm.Logger;

import okhttp3.b0_2;

/**
 * 网络客户端
 */
public class NetworkClient {

    private static String prefix = AppStrings.decrypt("");
    private static final String baseUrl = prefix + AppStrings.decrypt("") + "";


    private static volatile NetworkClient instance = null;
    private b0_2 httpClient = new b0_2();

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
