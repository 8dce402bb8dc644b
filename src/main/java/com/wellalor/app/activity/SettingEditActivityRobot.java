/*
 * Edits the stored robot name. onCreate loads the current value from "robot_name" into a text box,
 * and save applies a default or a length cap before writing it back and closing. The key matches
 * the one SettingActivity reads in onResume.
 */
package com.wellalor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.kimiko.xm.R;
import com.wellalor.app.apputils.PhoneUtil;
import com.umeng.analytics.game.UMGameAgent;

/**
 * 设置编辑
 */
public class SettingEditActivityRobot extends Activity {

	/** 文本内容 **/
	private EditText txtContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_edit_robot);
		init();
	}
	
	/**
	 * 初始化
	 */
	private void init() {
		// 初始化内嵌控件
		initViews();
		
		// 初始化数据
		initData();
	}
	
	/**
	 * 初始化内嵌控件
	 */
	private void initViews() {
		// Looked up before initData fills it, so init must call initViews first.
		txtContent = (EditText) findViewById(R.id.settings_edit_text_robot);
	}
	
	/**
	 * 初始化内嵌数据
	 */
	private void initData() {
		// 初始化内容
		txtContent.setText(PhoneUtil.loadString("robot_name"));
	}
	
	/**
	 * 退出编辑
	 * @param view
	 */
	public void back(View view) {
		finish();
	}
	
	/**
	 * 保存
	 * @param view
	 */
	public void save(View view) { 
		// Blank or whitespace-only input is replaced by the default name. Text whose trimmed
		// length is over 10 is cut to its first 10 characters, counted from the untrimmed text.
		// For example, 12 letters are stored as the first 10, while 2 leading spaces plus 10
		// letters trim to 10 and are kept whole at 12 characters.
		String robot_name = txtContent.getText().toString();
		if (robot_name.trim().length() == 0) { 
			robot_name = "小梅";
        }else if(robot_name.trim().length() > 10){
        	robot_name = robot_name.substring(0, 10);
        }
		// SettingActivity reads this value when it resumes after finish().
		PhoneUtil.saveString("robot_name", robot_name);
		PhoneUtil.closeLoading();
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	    UMGameAgent.onResume(this);
	} 
	
	@Override
	protected void onPause() {
		super.onPause();
	    UMGameAgent.onPause(this);
	}
}
