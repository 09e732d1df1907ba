/*
 * Tests the home screen's number field, play control, options menu and back key, and the About and
 * VideoPlay activities these start. No local server or proxy is set up here, so the back-key test
 * runs with no banner showing. The play test builds VideoPlay from the intent ScreenHome produced,
 * which checks both sides of the extras handoff.
 */
package com.pelritor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ScreenHomeTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a freshly created,
     * started and resumed activity.
     */
    private final ScreenHome home = Robolectric.buildActivity(ScreenHome.class).setup().get();

    /**
     * Returns the started intent, or null if the tap started nothing; getNextStartedActivity
     * consumes the intent, so each call sees only its own tap.
     */
    private Intent tapPlay(String number) {
        ((EditText) home.findViewById(R.id.editText1)).setText(number);
        home.findViewById(R.id.share).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startShowsHome4WithItsFieldPlayControlAndMenu() {
        assertTrue(home.findViewById(R.id.editText1).isShown());
        assertTrue(home.findViewById(R.id.share).isShown());
        Menu menu = new RoboMenu(home);
        assertTrue(home.onCreateOptionsMenu(menu));
        assertEquals("More apps", menu.findItem(R.id.action_moreapps).getTitle().toString());
        assertEquals("About", menu.findItem(R.id.action_about).getTitle().toString());
    }

    @Test
    public void menuAboutOpensAboutWhoseVideosButtonGoesHome() {
        shadowOf(home).clickMenuItem(R.id.action_about);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(About.class.getName(), intent.getComponent().getClassName());
        About about = Robolectric.buildActivity(About.class, intent).setup().get();
        Button videos = about.findViewById(R.id.buttonV);
        assertEquals("Videos", videos.getText().toString());
        videos.performClick();
        assertEquals(ScreenHome.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backKeyWithNoBannerFinishes() {
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void playOpensTheTypedVideo() {
        Intent intent = tapPlay("42");
        VideoPlay play = Robolectric.buildActivity(VideoPlay.class, intent).setup().get();
        VideoView video = play.findViewById(R.id.videoView);
        // The typed 42 becomes the video number, and the category ScreenHome sends shows up as 2
        // in the path.
        assertEquals("http://banner.example/vdeo/2/42.mp4", shadowOf(video).getVideoURIString());
        // START shows that the start() call in onCreate ran.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void playWithNoNumberOrOneTooLongShowsAttentionAndStartsNothing() {
        // Eleven digits is too long and an empty field is invalid; neither starts an activity, and
        // the latest dialog shown carries the shared warning.
        assertNull(tapPlay("12345678901"));
        assertNull(tapPlay(""));
        ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Attention", alert.getTitle().toString());
        assertEquals("Please enter a valid number", alert.getMessage().toString());
    }
}
