/*
 * Base of the app's screens, each its own click listener: onCreate keeps the screen as mContext,
 * the application cast to MyGlobal, and options that cache images in memory and on disk.
 * showImageByLoader hands a URL to the ImageLoader singleton, which MyGlobal.onCreate must already
 * have initialised.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class MyBaseActivity extends Activity implements View.OnClickListener {
	protected Context mContext;
	protected MyGlobal myglobal;
	protected DisplayImageOptions optionsPortrait, optionsBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		myglobal = (MyGlobal) getApplication();
		// Both fields refer to one shared instance.
		optionsPortrait = optionsBanner = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	protected void showImageByLoader(String strUrl, ImageView imageView, DisplayImageOptions options, int nType) {
		ImageLoader.getInstance().displayImage(strUrl, imageView, options);
	}
}
