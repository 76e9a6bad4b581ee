/*
 * Shows the signed-in user's name, portrait and QR code images, all taken from myglobal.user.
 * onCreate runs initView to bind and size the views, then initData to load content into them, so
 * this order must be kept. Both QR images are square, with a side of half the screen width less
 * 40dp. The Weixin QR is shown and loaded only when the user has a valid Weixin value; the second
 * QR always comes from UtilsMe.getQrcodeUrl with kind 0.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.victory.MyUtil;
import org.victory.imageview.round.RoundedImageView;
import org.victory.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {
	RoundedImageView iv_photo;
	TextView tvName;
	ImageView ivQR1, ivQR2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_qr);
		initView();
		initData();
	}
	
	void initView() {
		((TextView)findViewById(R.id.tvTitle)).setText("我的二维码");
		findViewById(R.id.btnBack).setOnClickListener(this);
		
		iv_photo = findViewById(R.id.iv_photo);
		tvName = findViewById(R.id.tvName);
		
		ivQR1 = findViewById(R.id.ivQR1);
		ivQR2 = findViewById(R.id.ivQR2);
		
		// For example, SCR_WIDTH 1080 with 40dp converting to 120 px gives (1080-120)/2 = 480 px
		// per side. The casts require both images to sit in a LinearLayout.
		int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext, 40))/2;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivQR1.getLayoutParams();
		if(lp != null) {
			lp.width = width;
			lp.height = width;
			ivQR1.setLayoutParams(lp);
		}
		
		lp = (LinearLayout.LayoutParams) ivQR2.getLayoutParams();
		if(lp != null) {
			lp.width = width;
			lp.height = width;
			ivQR2.setLayoutParams(lp);
		}
		
		// initData checks this same condition before loading ivQR1, so the hidden row is never
		// filled.
		if(MyUtil.isValid(myglobal.user.getWeixin())) {
			findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
		}else
			findViewById(R.id.llWeixin).setVisibility(View.GONE);
	}
	
	void initData() {
		tvName.setText(myglobal.user.getUserName());
		// The portrait size is read from a dimension resource and truncated to int for both width
		// and height.
		showImageByLoader(NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true, 
				(int)getResources().getDimension(R.dimen.potraitSize), (int)getResources().getDimension(R.dimen.potraitSize)), iv_photo, optionsPortrait, 0);
		
		if(MyUtil.isValid(myglobal.user.getWeixin())) 
			showImageByLoader(myglobal.user.getWeixinQR(), ivQR1, optionsBanner, 1);
		
		showImageByLoader(UtilsMe.getQrcodeUrl(0, myglobal.user.getUserIdx()), ivQR2, optionsBanner, 1);
	}
	@Override
	public void onClick(View v) {
		// Only the back button is handled, and it closes this screen.
		switch(v.getId()) {
		case R.id.btnBack:
			this.finish();
			break;
		}
	}
}
