/*
 * Shows a full-screen welcome image that fades in, then hands off to MainActivity. installViews
 * builds the layout and creates anim, and registerEvents attaches a listener to that same anim.
 * That makes installViews a prerequisite, since anim is null until it runs. When the 1500 ms fade
 * ends, the listener launches MainActivity and finishes this activity.
 */
package com.wellalor.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.kimiko.xm.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {

	/**
	 * Created in initOpenAnim and used later in registerEvents, so it must exist before that call.
	 */
	private AlphaAnimation anim;
	private RelativeLayout rl_welcome;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * 配置布局
	 */
	@Override
	protected void installViews() {
		// 初始化控件
		initControls();
		
		// 初始化动画
		initOpenAnim();
	}
	
	/**
	 * 初始化开场动画
	 */
	private void initOpenAnim() {
		// Fades alpha from 0.1 to 1.0, so the image starts barely visible and ends fully opaque.
		anim = new AlphaAnimation(0.1f, 1.0f);
		anim.setDuration(1500);
		rl_welcome.startAnimation(anim);
	}
	
	/**
	 * 初始化布局无素控件
	 */
	private void initControls() {
		// 初始化父布局
		rl_welcome = new RelativeLayout(this);
		// The image is read as a raw stream and decoded into a BitmapDrawable right away, which is
		// why the stream can be closed straight after.
		InputStream welcome = getResources().openRawResource(R.drawable.welcome);
		rl_welcome.setBackgroundDrawable(new BitmapDrawable(welcome));
		try {
			welcome.close();
		} catch (IOException e) {
		}
		// Fills the whole window so the image covers the screen, and is set as the content view
		// directly with no XML layout.
		rl_welcome.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		setContentView(rl_welcome);
	}
	
	/**
	 * 事件注册
	 */
	@Override
	protected void registerEvents() {
		// The listener only has an effect if anim is already running or about to start, as set up
		// in installViews.
		anim.setAnimationListener(new WelcomeAnimListener()); 
	}

	/**
	 * Welcome动画监听器
	 */
	private class WelcomeAnimListener implements Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			// Launches through mContext because this code runs in the inner listener, where the
			// activity's own this is not available.
			MainActivity.launch(mContext);
			finish();
		}
	}
}
