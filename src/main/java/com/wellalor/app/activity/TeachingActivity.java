/*
 * Lets the user teach a question, an answer and an expression. submit checks the user, the
 * network, that neither text is empty and that each is at most 50 characters, then posts a signed
 * request. The posted fields and the signed map are built side by side so they hold the same
 * values. On success the teach counter is increased and both boxes are cleared; on failure only a
 * toast is shown.
 */
package com.wellalor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.kimiko.xm.R;
import com.wellalor.app.apputils.CommonUtil;
import com.wellalor.app.apputils.Constants;
import com.wellalor.app.apputils.PathMaker;
import com.wellalor.app.apputils.PhoneUtil;
import com.wellalor.app.apputils.SecretaryUtil;
import com.wellalor.app.apputils.Utilities;
import com.wellalor.framework.Sign;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 人工教学
 */
public class TeachingActivity extends Activity {
	
	/** Layout **/
	private View layout;
	
	/** 问句 **/
	private EditText txtQuestion;
	/** 答句 **/
	private EditText txtAnswer;
	/** RadioGroup **/
	private RadioGroup rgFeeling;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teaching);
		
		LayoutInflater inflater = getLayoutInflater();
		// This custom toast view is shared by every toast that submit shows.
		layout = inflater.inflate(R.layout.custom,(ViewGroup) findViewById(R.id.llToast));  
		
		initViews();
	}
	
	/**
	 * 初始化内嵌控件
	 */
	private void initViews() {
		txtQuestion = (EditText) findViewById(R.id.teaching_text_editor_question);
		txtAnswer = (EditText) findViewById(R.id.teaching_text_editor_answer);
		rgFeeling = (RadioGroup) findViewById(R.id.rg_feeling);
	}
	
	/**
	 * 退出人工教育
	 * @param view
	 */
	public void back(View view) { 
		finish();
	}
	
	/**
	 * 提交教育
	 * @param view
	 */
	public void submit(View view) { 
		// 检查用户
		PhoneUtil.checkUser();
		// 网络连接
		if(!Utilities.checkNetwork(TeachingActivity.this)){
        	// The network is tested before the inputs are, so when the device is offline only the
        	// network toast appears.
        	PhoneUtil.showToast(TeachingActivity.this, layout, false, "网络未连接");
        }else{
        	// 判断是否为空
        	if(CommonUtil.isEmpty(txtQuestion.getText().toString()) || CommonUtil.isEmpty(txtAnswer.getText().toString())) {
        		PhoneUtil.showToast(TeachingActivity.this, layout, false, "问句和答句都不能为空哦~");
        	}else if(txtQuestion.getText().toString().length() > 50 || txtAnswer.getText().toString().length() > 50) {
        		PhoneUtil.showToast(TeachingActivity.this, layout, false, "问句和答句每个都不能超过50个字哦~");
        	}else{
        		AjaxParams params = new AjaxParams();
        		params.put("uuid", SecretaryUtil.getImei());
        		params.put("user_id", SecretaryUtil.getUserId());
        		params.put("question", txtQuestion.getText().toString());
        		params.put("answer", txtAnswer.getText().toString());
        		
           		// Holds the same fields as params so the signature covers every posted value.
           		Map<String,Object> map = new HashMap<String,Object>();
           		map.put("uuid", SecretaryUtil.getImei());
           		map.put("user_id", SecretaryUtil.getUserId());
           		map.put("question", txtQuestion.getText().toString());
           		map.put("answer", txtAnswer.getText().toString());

           		// The checked button in rgFeeling picks the expression name.
           		RadioButton radio=(RadioButton)findViewById(rgFeeling.getCheckedRadioButtonId());
        		// Only the three known buttons set "expression". Any other id leaves it out of
        		// both params and map, so the signature still matches what is posted.
        		switch(radio.getId()){
        		   case R.id.radioButtonNormal:
        			   params.put("expression", "normal");
        			   map.put("expression", "normal");
        			   break;
        		   case R.id.radioButtonHappy:
        			   params.put("expression", "happy");
        			   map.put("expression", "happy");
        			   break;
        		   case R.id.radioButtonUnhappy:
        			   params.put("expression", "unhappy");
        			   map.put("expression", "unhappy");
        			   break;
        		}
        		
        		// Signed only after the expression has been added, so the signature includes it.
        		String sign = Sign.buildParams(map, "6164644B6E6F776C65646765");
        		params.put("sign", sign);
        		
        		PhoneUtil.showLoading(TeachingActivity.this,"正在提交");
        		
        		FinalHttp fh = new FinalHttp();
                fh.post(PathMaker.makePath(Constants.URL_ADD_KNOWLEDGE), params ,new AjaxCallBack<String>() {

                	@Override
                	public void onLoading(long count, long current) {
                	}
            		
                	@Override
                	public void onSuccess(String t) {
                		PhoneUtil.closeLoading();
                		// Counted only on success, so failed submissions do not raise the teach
                		// total.
                		SecretaryUtil.plusTeachTimes();
                		// 初始化内容
            			initViews();
            			PhoneUtil.showToast(TeachingActivity.this, layout, true, "提交成功");
            			 // 设置默认值
		        		txtQuestion.setText("");
		        		// The boxes are cleared only after a success, so a failed submission keeps
		        		// the text for another try.
		        		txtAnswer.setText("");
                	}
        			
        			@Override
        			   public void onFailure(Throwable t, int errorNo, String strMsg) {
        				// Both callbacks close the loading indicator opened before the post.
        				PhoneUtil.closeLoading();
        				PhoneUtil.showToast(TeachingActivity.this, layout, false, "提交失败");
        		   }
        			
                });
        	}
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	    // Paired with UMGameAgent.onPause below.
	    UMGameAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	    UMGameAgent.onPause(this);
	}
}
