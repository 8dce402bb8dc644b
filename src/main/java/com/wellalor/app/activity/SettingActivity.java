/*
 * Shows the stored robot and user names and opens their two edit screens. The names are reloaded
 * from storage in onResume, so edits made on those screens appear on return. The activity
 * registers itself with ActivityManager on create and unregisters on destroy, which lets
 * exitSettings close every registered activity at once.
 */
package com.wellalor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kimiko.xm.R;
import com.wellalor.app.apputils.PhoneUtil;
import com.umeng.analytics.game.UMGameAgent;

/**
 * 设置
 */
public class SettingActivity extends Activity {
	
	/**
	 * 文本
	 */
	private TextView lbRobotName;
	/**
	 * Like lbRobotName, this is filled only in initData.
	 */
	private TextView lbUserName;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the layout is set, and balanced by pop() in onDestroy.
		ActivityManager.getInstance().push(this);
		setContentView(R.layout.activity_settings);
		
		init();
	}
	
	/**
	 * 初始化
	 */
	private void init() {
		// 初始化内嵌控件
		initViews();
		
	}
	
	/**
	 * 初始化内嵌控件
	 */
	private void initViews() {
		lbRobotName  	 = (TextView)findViewById(R.id.settings_robot_name);
		lbUserName = (TextView)findViewById(R.id.settings_user_name);
	}
	
	/**
	 * 初始化内嵌数据
	 */
	private void initData() {
		// The names are read under the same keys that the two edit activities save to.
		lbRobotName.setText(PhoneUtil.loadString("robot_name"));
		lbUserName.setText(PhoneUtil.loadString("user_name"));
	}
	
	/**
	 * 退出APP 
	 * @param v
	 */
	public void exitSettings(View v) {
		// Closes every activity pushed onto ActivityManager, not just this one.
		ActivityManager.getInstance().killAll();
	}
	
	/**
	 * 返回首页
	 * @param view
	 */
	public void back(View view) {
		finish();
	}
	
	/**
	 * 编辑机器人名字
	 * @param view
	 */
	public void editRobotName(View view) {
		// No result is expected back, because onResume rereads the stored name when this screen
		// returns.
		startActivity(new Intent(this, SettingEditActivityRobot.class));
	}
	
	/**
	 * 编辑用户名字
	 * @param view
	 */
	public void editUserName(View view) {
		startActivity(new Intent(this, SettingEditActivityUser.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
	    UMGameAgent.onResume(this);
	    // Runs after the views exist and on every return, so a name saved on an edit screen shows
	    // without restarting this activity.
	    initData();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	    UMGameAgent.onPause(this);
	}
	
	/**
	 * 作用：页面结束取消初始化
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManager.getInstance().pop();
	}
}
