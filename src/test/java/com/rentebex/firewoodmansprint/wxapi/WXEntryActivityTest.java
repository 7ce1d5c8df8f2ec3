/*
 * Creates WXEntryActivity under Robolectric to check three things: every launch shares one static
 * API handle, onReq logs, and only a successful auth response sends a token request.
 */
package com.rentebex.firewoodmansprint.wxapi;

import static org.junit.Assert.*;

import com.rentebex.firewoodmansprint.Constants;
import com.rentebex.firewoodmansprint.network.NetWorkUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.net.*;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    WXEntryActivity launch() {
        return Robolectric.buildActivity(WXEntryActivity.class).create().get();
    }

    @Test
    public void launchSharesOneApiAndLogsRequests() {
        // Clearing the handle first shows that launching is what sets it.
        Constants.wx_api = null;
        launch();
        Object api = Constants.wx_api;
        launch().onReq(null);
        assertNotNull(api);
        // The second launch must reuse the handle, not replace it.
        assertSame(api, Constants.wx_api);
        assertEquals("WXEntryActivity onReq", ShadowLog.getLogsForTag("LogUtil").get(0).msg);
    }

    @Test
    public void onlyGrantedCodeIsExchanged() throws Exception {
        // Port 0 takes a free port, and wx_host is pointed there.
        try (ServerSocket server = new ServerSocket(0)) {
            server.setSoTimeout(5000);
            NetWorkUtil.wx_host = "http://127.0.0.1:" + server.getLocalPort();
            WXEntryActivity denied = launch(), granted = launch();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = -4;
            resp.code = "DENIED";
            denied.onResp(resp);
            // The pause gives any request from the DENIED response time to connect first, so the
            // accepted connection would reveal it.
            Thread.sleep(500);
            resp.errCode = 0;
            resp.code = "GRANTED";
            granted.onResp(resp);
            assertTrue(denied.isFinishing() && granted.isFinishing());
            // Only the first connection is read, and its request line must carry GRANTED.
            String line = new Scanner(server.accept().getInputStream()).nextLine();
            assertTrue(line, line.contains("?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=GRANTED&grant_type=authorization_code "));
        }
    }
}
