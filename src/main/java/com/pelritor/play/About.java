/*
 * Shows the about screen from R.layout.about, whose buttonV button opens ScreenHome; the share
 * image is looked up but given no listener here.
 */
package com.pelritor.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class About extends Activity {
	Button btnV;
	ImageView share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		btnV =(Button) findViewById(R.id.buttonV);
		share=(ImageView)findViewById(R.id.share);

		View.OnClickListener videos_click = new View.OnClickListener() {

			public void onClick(View V) {
				// About.this is needed because inside the anonymous listener plain this would be
				// the listener, not an Activity.
				Intent videosI = new Intent(About.this,ScreenHome.class);
				startActivity(videosI);
			}
		};

		btnV.setOnClickListener(videos_click);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
