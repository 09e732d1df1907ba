/*
 * Plays a remote MP4 whose path is built from the starting intent's category and vdeo extras, and
 * starts playback as soon as the view is set up.
 */
package com.pelritor.play;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

public class VideoPlay extends Activity {
	VideoView video;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoplay);
		video =(VideoView) findViewById(R.id.videoView);
		// A missing extra gives 0.
		int category = getIntent().getIntExtra("category", 0);
		int vdeo = getIntent().getIntExtra("vdeo", 0);
		video.setVideoURI(Uri.parse("http://banner.example/vdeo/" + category + "/" + vdeo + ".mp4"));
		video.start();
	}
}
