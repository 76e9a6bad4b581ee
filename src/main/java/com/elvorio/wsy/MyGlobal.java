/*
 * Runs before any screen: onCreate records the screen width in pixels and initialises the
 * ImageLoader singleton with default settings, which every later showImageByLoader call needs;
 * user stays null until assigned.
 */
package com.elvorio.wsy;

import android.app.Application;

import com.elvorio.wsy.items.UserItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's global state: the screen width and the signed-in user, whom sign-in sets.
 */
public class MyGlobal extends Application {
	public int SCR_WIDTH;
	public UserItem user;

	@Override
	public void onCreate() {
		super.onCreate();
		SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
