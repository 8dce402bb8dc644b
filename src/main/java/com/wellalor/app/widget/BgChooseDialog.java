/*
 * Builds a dialog whose list is filled by a BgListAdapter: each constructor inflates dialog_bg,
 * finds the list view, then binds a new adapter to it, so the lookup must run first. Without a
 * theme the content view is set in onCreate; with one it is also set in the constructor. Item
 * clicks go to the adapter that is current when setOnItemClickListener is called.
 */
package com.wellalor.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.kimiko.xm.R;
import com.wellalor.app.adapter.BgListAdapter;

/**
 * 自定义对话框
 * 
 */
public class BgChooseDialog extends Dialog {

	private Context mContext;
	private View contentView;
	private ListView listView;

	private BgListAdapter adapter;

	public BgChooseDialog(Context context) {
		super(context);
		mContext = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_bg, null);
		initViews();
		initAdapter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
	}

	public BgChooseDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_bg, null);
		setContentView(contentView);
		initViews();
		initAdapter();
	}

	// 加载View
	private void initViews() {
		listView = (ListView) contentView.findViewById(R.id.grid);
	}

	// 加载adapter
	private void initAdapter() {
		adapter =new BgListAdapter(mContext);
		listView.setAdapter(adapter);
	}
	
	public void setOnItemClickListener(BgListAdapter.OnItemClickListener itemClickListener){
		adapter.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Binds a brand-new adapter, so a listener given to the old adapter is lost and
	 * setOnItemClickListener must be called again after this.
	 */
	public void refresh() {
		initAdapter();
		
	}
	
	
}
