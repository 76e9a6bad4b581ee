/*
 * Subclasses must assign waitingBox before calling either helper; while it is null, both throw
 * NullPointerException.
 */
package com.elvorio.wsy;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * A screen with a waiting view (waitingBox) shown while it asks the server.
 */
public abstract class UIBaseActivity extends MyBaseActivity {
	protected RelativeLayout waitingBox;

	protected void showWaitingView() {
		waitingBox.setVisibility(View.VISIBLE);
	}

	protected void hideWaitingView() {
		waitingBox.setVisibility(View.GONE);
	}
}
