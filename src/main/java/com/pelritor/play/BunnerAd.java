/*
 * Fetches a one-line text file and a banner image on a background AsyncTask and, when the text
 * names a target, overlays a full-size clickable banner with a close icon on the host activity.
 * The constructor starts the load at once, so the activity must already have a content view.
 * onPostExecute adds the banner container to the first child of android.R.id.content, and
 * bunnerClicked removes it from that same view, opening the target first when the clicked view
 * carries one.
 */
package com.pelritor.play;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

class BunnerAd {

	/**
	 * Host activity, used to build the views, resolve resources, find the content root and start
	 * the market intent.
	 */
	Activity ctx;
	
    public BunnerAd(Activity ctx,String textUrl,String bunnerUrl) {
    	this.ctx = ctx;
		 new LoadBunner().execute(textUrl, bunnerUrl);
    }
    
    private class LoadBunner extends AsyncTask<String, Void, RelativeLayout>{
		
		/**
		 * params holds the text URL at index 0 and the image URL at index 1. Returns null when the
		 * text says there is no banner, when the image fails to decode, or when any read throws
		 * IOException; onPostExecute then does nothing.
		 */
		protected RelativeLayout doInBackground(String... params) {
			RelativeLayout touchableArea = null;
			 if(!isCancelled()){
				 try {
					//read text url
					 String textUrl = params[0];
					 String bunnerUrl = params[1];
					 URL url = new URL(textUrl);
                     BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
                     String marketURL = reader.readLine();
                     reader.close();
                     // Only the first line counts. A null, empty or '0'-prefixed line means no
                     // banner; otherwise the leading flag character is dropped, so the line "1abc"
                     // yields the target "abc".
                     if(marketURL == null || marketURL.length() == 0 || '0' == marketURL.charAt(0)){
                    	 marketURL = null;
                     }else{
                    	 marketURL = marketURL.substring(1);
                     }
                     if(marketURL != null){
						//read bunner image
						InputStream in = new URL(bunnerUrl).openStream();
						Bitmap bunnerBitmap = BitmapFactory.decodeStream(in);
						in.close();
						// decodeStream returns null for data it cannot decode, which leaves
						// touchableArea null.
						if(bunnerBitmap != null){
                            RelativeLayout.LayoutParams params_touchableArea= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            ImageView bunnerImageView= new ImageView(ctx);
                            ImageView x= new ImageView(ctx);
                            x.setImageDrawable(ctx.getResources().getDrawable(R.drawable.x));
                            RelativeLayout.LayoutParams xParams_touchableArea = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            xParams_touchableArea.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            x.setLayoutParams(xParams_touchableArea);

                            bunnerImageView.setImageBitmap(bunnerBitmap);
                            bunnerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            bunnerImageView.setLayoutParams(params_touchableArea);

                            //MarketURL
                            bunnerImageView.setTag(marketURL);

                            touchableArea = new RelativeLayout(ctx);
                            touchableArea.addView(bunnerImageView);
                            touchableArea.addView(x);

                            View.OnClickListener listener = new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									bunnerClicked(v);
								}
							};
                            bunnerImageView.setOnClickListener(listener);
                            x.setOnClickListener(listener);

                            // This id lets ScreenHome.onBackPressed find and remove the banner.
                            touchableArea.setId(R.id.banner_container);
                        }
                     }
				 } catch (IOException e) {
						e.printStackTrace();
				 }
			 }
             return touchableArea;
		}
		
		protected void onPostExecute(RelativeLayout container){
			if(container != null){
				ViewGroup contentView = (ViewGroup) ((ViewGroup)ctx.findViewById(android.R.id.content)).getChildAt(0);
				contentView.addView(container);
			}
		}
		
	}
    
    public void bunnerClicked(View v) {
        // Both the banner and the close icon are direct children of the container, so getParent is
        // the view to remove.
        RelativeLayout container = (RelativeLayout) v.getParent();

        // get MarketURL identifier
        Object holder = v.getTag();
        if (holder != null) {
            String strUrl = (String) v.getTag();
            Uri uri = Uri.parse(strUrl);
            // goto market
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try{
                ctx.startActivity(goToMarket);
            }catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            }
        }

        // Runs whether or not a target opened, so any click dismisses the banner.
        container.removeAllViews();
        ViewGroup contentView = (ViewGroup) ((ViewGroup)ctx.findViewById(android.R.id.content)).getChildAt(0);
        contentView.removeView(container);
    }

}
