/*
 * Builds a dialog whose list, found in the dialog_food layout, is filled by a FoodListAdapter
 * created once in the constructor, after the list view lookup that it depends on. Without a theme
 * the inflated view is attached in onCreate; the themed constructor also attaches it right away.
 */
package com.wellalor.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.kimiko.xm.R;
import com.wellalor.app.adapter.FoodListAdapter;

/**
 * 自定义对话框
 * 
 */
public class FoodChooseDialog extends Dialog {

	private Context mContext;
	private View contentView;
	private ListView listView;

	private FoodListAdapter adapter;

	public FoodChooseDialog(Context context) {
		super(context);
		mContext = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_food, null);
		initViews();
		initAdapter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
	}

	public FoodChooseDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_food, null);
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
		adapter =new FoodListAdapter(mContext);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Works only after a constructor has run, since the adapter is created there; the listener
	 * goes to that single adapter for the dialog's life.
	 */
	public void setOnItemClickListener(FoodListAdapter.OnItemClickListener itemClickListener){
		adapter.setOnItemClickListener(itemClickListener);
	}
	
	
}
