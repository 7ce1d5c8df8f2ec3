/*
 * Exchanges a WeChat authorization code for an access token by sending an HTTP GET to wx_host on a
 * new thread. It logs the raw response body, or the exception if the request fails.
 */
package com.rentebex.firewoodmansprint.network;

import com.rentebex.firewoodmansprint.utils.LogUtil;

import java.net.URL;
import java.util.Scanner;

public class NetWorkUtil {
    /**
     * This is not final; the test points it at a local socket.
     */
    public static String wx_host = "https://api.weixin.qq.com";

    public static void getWxTokenCode(String code) {
        String url = wx_host + "/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        new Thread(() -> {
            try (Scanner in = new Scanner(new URL(url).openStream())) {
                // The \\A delimiter makes next() return the whole body as one token.
                LogUtil.d(in.useDelimiter("\\A").next());
            } catch (Exception e) {
                LogUtil.d("getWxTokenCode failed " + e);
            }
        }).start();
    }
}
