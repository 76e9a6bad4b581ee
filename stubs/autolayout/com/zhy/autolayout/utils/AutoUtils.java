/*
 * Stand-in for com.zhy.autolayout's AutoUtils, which no registry here serves: autoSize(View) alone,
 * written from its caller. It scales a view's sizes, given in px of the design, to this screen:
 * by the screen width over the design width that the manifest gives in meta-data "design_width".
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {
	public static void autoSize(View view) {
		Context context = view.getContext();
		int designWidth;
		try {
			designWidth = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getInt("design_width");
		} catch (PackageManager.NameNotFoundException e) {
			return;
		}
		scale(view, (float) context.getResources().getDisplayMetrics().widthPixels / designWidth);
	}

	private static void scale(View view, float scale) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null) {
			if (lp.width > 0) lp.width = Math.round(lp.width * scale);
			if (lp.height > 0) lp.height = Math.round(lp.height * scale);
		}
		view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
				Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				scale(group.getChildAt(i), scale);
		}
	}
}
