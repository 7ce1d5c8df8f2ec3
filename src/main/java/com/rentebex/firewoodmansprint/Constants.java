/*
 * Holds one static WeChat API handle shared across the app.
 */
package com.rentebex.firewoodmansprint;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {
    public static IWXAPI wx_api;
}
