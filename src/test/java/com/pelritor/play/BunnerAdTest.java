/*
 * Checks the home screen's banner against a local HTTP server that serves the banner's text and
 * image. The tests cover where the banner sits, what tapping its image or its close mark does, the
 * zero flag and the back key. serveBanner runs before each test body, so the proxy and the
 * immediate executor are in place before start() builds ScreenHome. The txt field decides the text
 * served to that test.
 */
package com.pelritor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** banner.example is reached through a local server: http.proxyHost/http.proxyPort point the app's host at it. */
@RunWith(RobolectricTestRunner.class)
public class BunnerAdTest {

    private HttpServer server;
    /**
     * The first character is the show flag ("1" shows the banner, "0" hides it), and the rest is
     * the address the image opens; a test must change it before calling start().
     */
    private String txt = "1market://details?id=com.pelritor.other\n";

    @Before
    public void serveBanner() throws IOException {
        // Port 0 makes the system pick a free port, which is read back below for the proxy port
        // property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/vdeo/nam/", exchange -> {
            // A path ending in /txt.txt gets the flag text; any other path under /vdeo/nam/ gets
            // the x.png drawable as the banner image.
            byte[] body = exchange.getRequestURI().getPath().endsWith("/txt.txt")
                    ? txt.getBytes() : Files.readAllBytes(Paths.get("src/main/res/drawable/x.png"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // the banner's fetch runs at once, so that the main looper's idling after each step delivers it
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        // Cleared so that later tests in the same JVM do not send HTTP requests to this stopped
        // server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private ScreenHome start() {
        return Robolectric.buildActivity(ScreenHome.class).setup().get();
    }

    private ViewGroup banner(ScreenHome home) {
        return home.findViewById(R.id.banner_container);
    }

    @Test
    public void startShowsBannerOverHome4AndItsImageOpensTheMarketAddress() {
        ScreenHome home = start();
        ViewGroup banner = banner(home);
        // The banner container is a direct child of the scroll view; child 0 is the image and
        // child 1 is the close mark.
        assertEquals(home.findViewById(R.id.scroll), banner.getParent());
        banner.getChildAt(0).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.pelritor.other", market.getDataString());
        // Tapping the image both starts the market intent and removes the banner.
        assertNull(banner(home));
    }

    @Test
    public void closeMarkRemovesBannerAndMoreAppsBringsItBack() {
        ScreenHome home = start();
        banner(home).getChildAt(1).performClick();
        assertNull(banner(home));
        // Closing the banner starts no activity, unlike tapping the image.
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(home).clickMenuItem(R.id.action_moreapps);
        // Idling runs the banner fetch that the menu item starts, because the executor runs it at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(banner(home));
    }

    @Test
    public void flagZeroShowsNoBanner() {
        txt = "0market://details?id=com.pelritor.other\n";
        assertNull(banner(start()));
    }

    @Test
    public void backKeyWithBannerRemovesItAndStays() {
        ScreenHome home = start();
        home.onBackPressed();
        assertNull(banner(home));
        // With a banner showing, back only removes the banner and the activity keeps running.
        assertFalse(home.isFinishing());
    }
}
