/*
 * Lets the user search their taught question-and-answer memories and delete them. search checks
 * for text and a network connection before calling getMemory, which posts a signed request and
 * turns the JSON reply into a Knowledge whose item list feeds memoryListAdapter. Tapping an item
 * opens a dialog, and its delete button calls delMemory, which posts a signed delete and then runs
 * getMemory again with whatever text is in the box. The custom toast view held in layout is reused
 * by every toast on this screen.
 */
package com.wellalor.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.kimiko.xm.R;
import com.wellalor.app.adapter.MemoryListAdapter;
import com.wellalor.app.apputils.CommonUtil;
import com.wellalor.app.apputils.Constants;
import com.wellalor.app.apputils.PathMaker;
import com.wellalor.app.apputils.PhoneUtil;
import com.wellalor.app.apputils.SecretaryUtil;
import com.wellalor.app.apputils.Utilities;
import com.wellalor.app.model.Knowledge;
import com.wellalor.framework.Sign;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 查找回忆
 */
public class SearchMemoryActivity extends Activity {

	/**
	 * Layout
	 */
	private View layout;
	
	/** List相关 **/
	private ListView listMemory;
	/**
	 * Owns the rows shown in listMemory, and is replaced in full with each search result.
	 */
	private MemoryListAdapter memoryListAdapter;
	/**
	 * Holds the last parsed search reply, and is overwritten on every successful getMemory.
	 */
	private Knowledge knowledges;
	
	/** 文本框 **/
	private EditText txtContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_memory);

		LayoutInflater inflater = getLayoutInflater();  
		// Inflated once here so that every later showToast call can reuse the same toast view.
		layout = inflater.inflate(R.layout.custom,(ViewGroup) findViewById(R.id.llToast));  
		
		initViews();
		initAdapters();
		initListeners();
	}

	/**
	 * 初始化内嵌控件
	 */
	private void initViews() {
		txtContent = (EditText) findViewById(R.id.settings_edit_text);
		listMemory = (ListView)findViewById(R.id.list_memory);
	}
	
	/**
	 * 初始化ListView适配器
	 */
	private void initAdapters() {
		memoryListAdapter = new MemoryListAdapter(SearchMemoryActivity.this);
        listMemory.setAdapter(memoryListAdapter);
	}
	
	/**
	 * 初始化监听事件
	 */
	private void initListeners() {
		// Clicks go through the adapter's own listener, so each tap hands over the Knowledge.Item
		// itself instead of a list position.
		memoryListAdapter.setOnItemClickListener(new MemoryListAdapter.OnItemClickListener(){
			@Override
			public void onItemClick(final Knowledge.Item knowledge) {
				new AlertDialog.Builder(SearchMemoryActivity.this).setTitle(getResources().getString(R.string.show_memory_title))      
			       .setMessage("问句："+knowledge.getQuestion()+"\n答句："+knowledge.getAnswer()+"\n表情："+SecretaryUtil.getExpressionName(knowledge.getExpression()))           
			       .setPositiveButton(getResources().getString(R.string.btn_delete), new DialogInterface.OnClickListener() {      
			               
			            @Override  
			            public void onClick(DialogInterface dialog, int which) {  
			            	// The loading indicator stays up until delMemory's callback closes it.
			            	PhoneUtil.showLoading(SearchMemoryActivity.this, "删除中...");
	            			// Only the item's key is sent, and the server matches the memory by
	            			// that key.
	            			delMemory(knowledge.getKey());
			            }  
			        }).setNegativeButton(getResources().getString(R.string.btn_back), null).show();
			}
        });
	}
	
	/**
	 * 退出搜索记忆
	 * @param view
	 */
	public void back(View view) {
		finish();
	}
	
	/**
	 * 搜索记忆
	 * @param view 
	 */
	public void search(View view) {
		PhoneUtil.hideSystemKeyBoard(txtContent);
		String question = txtContent.getText().toString();
		// The empty check runs before the network check, so a blank query never reaches the
		// network test or starts the loading indicator.
		if(CommonUtil.isEmpty(question)){
        	PhoneUtil.showToast(SearchMemoryActivity.this, layout, false, "请输入要查找的问句~");
        }else if(!Utilities.checkNetwork(SearchMemoryActivity.this)){
        	PhoneUtil.showToast(SearchMemoryActivity.this, layout, false, "网络未连接");
        }else{
        	// getMemory's callbacks close this indicator on both success and failure.
        	PhoneUtil.showLoading(SearchMemoryActivity.this,"记忆加载中...");
        	getMemory(question);
        }
	}
	
	/**
	  * 获取记忆列表
	  * @param msg
	  */
	 private void getMemory(String msg){
		 // 检查用户
		 PhoneUtil.checkUser();
		 
		 // These are the request fields actually posted.
		 AjaxParams params = new AjaxParams();
    	 params.put("user_id", SecretaryUtil.getUserId());
    	 params.put("msg", msg);
    	 params.put("field", "question");
    	 
  		 // This map repeats every posted field and value so the signature covers exactly what is
  		 // sent. Any field added to params has to be added here as well, or it is left out of the
  		 // signature.
  		 Map<String,Object> map = new HashMap<String,Object>();
  		 map.put("user_id", SecretaryUtil.getUserId());
  		 map.put("msg", msg);
  		 map.put("field", "question");
  		 // Each endpoint signs with its own key string, so this value differs from the ones used
  		 // in delMemory and TeachingActivity.
  		 String sign = Sign.buildParams(map, "7365617263684B6E6F776C65646765");
  		 params.put("sign", sign);
  		 
    	 FinalHttp fh = new FinalHttp();
         fh.post(PathMaker.makePath(Constants.URL_SEARCH_KNOWLEDGE), params ,new AjaxCallBack<String>() {

     		@Override
 			public void onLoading(long count, long current) {
 			 }
     		
        	@Override
        	public void onSuccess(String t) {
        		// Closed before parsing, so the indicator goes away even when the reply cannot be
        		// parsed.
        		PhoneUtil.closeLoading();
        		try{
					Gson gson = new Gson();
					// If the reply is not valid Knowledge JSON, the catch below swallows the
					// exception and the adapter keeps its previous rows.
					knowledges = gson.fromJson(t, Knowledge.class);
					List<Knowledge.Item> knowledgeList = knowledges.getKnowledgeList();

					memoryListAdapter.setKnowledgeList(knowledges.getKnowledgeList());
					// An empty result hides the list, and a later non-empty search makes it
					// visible again.
					if (knowledgeList.size() == 0){
						listMemory.setVisibility(View.GONE);
					}else {
						listMemory.setVisibility(View.VISIBLE);
					}
            	}catch(Exception e){
            	}
        	}
 			
 			@Override
			   public void onFailure(Throwable t, int errorNo, String strMsg) {
 				PhoneUtil.closeLoading();
		   }
 			
         });
	 }
	 
	 /**
	  * Signs the device identifier, user id and key, then posts them. Both the success and the
	  * failure callback refresh the list and close the loading indicator.
	  */
	 private void delMemory(String key){
		 AjaxParams params = new AjaxParams();
    	 params.put("uuid", SecretaryUtil.getImei());
    	 params.put("user_id", SecretaryUtil.getUserId());
    	 params.put("key", key);
    	    	 
    	 Map<String,Object> map = new HashMap<String,Object>();
   		 map.put("uuid", SecretaryUtil.getImei());
   		 map.put("user_id", SecretaryUtil.getUserId());
   		 map.put("key", key);
   		 // Signed with the delete endpoint's own key string, over the same three fields that are
   		 // posted.
   		 String sign = Sign.buildParams(map, "64656C6574654B6E6F776C65646765");
   		 params.put("sign", sign);
    	
    	 FinalHttp fh = new FinalHttp();
         fh.post(PathMaker.makePath(Constants.URL_DELETE_KNOWLEDGE), params ,new AjaxCallBack<String>() {

     		@Override
 			public void onLoading(long count, long current) {
 			 }
     		
        	@Override
        	public void onSuccess(String t) {
        		// The refresh uses the text that is in the box now. If the user edited it after
        		// searching, the list reloads for the new text.
        		getMemory(txtContent.getText().toString());
        		PhoneUtil.showToast(SearchMemoryActivity.this, layout, true, "删除成功");
        		PhoneUtil.closeLoading();
        	}
 			
 			@Override
			   public void onFailure(Throwable t, int errorNo, String strMsg) {
 				// The list is reloaded after a failure too, so it shows what the server still
 				// holds.
 				getMemory(txtContent.getText().toString());
 				PhoneUtil.showToast(SearchMemoryActivity.this, layout, false, "删除失败");
 				PhoneUtil.closeLoading();
		   }
 			
         });
	 }

	@Override
	protected void onResume() {
		super.onResume();
	    // Paired with UMGameAgent.onPause below, so every resume is matched by a pause.
	    UMGameAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	    UMGameAgent.onPause(this);
	}
}
