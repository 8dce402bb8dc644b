/*
 * Lists three fixed food entries, each row showing an icon, a name and a use button, and passes
 * button presses to an optional listener. initData sets the data once in the constructor. getView
 * caches the row's child views in an ItemViewTag stored as the view's tag, so each row looks them
 * up only once.
 */
package com.wellalor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kimiko.xm.R;
import com.wellalor.app.model.Food;

import java.util.ArrayList;
import java.util.List;

public class FoodListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Filled only by initData, so its order fixes the row positions that getView and the click
	 * callback use.
	 */
	private List<Food> mData = new ArrayList<Food>();

	public interface OnItemClickListener {
		void onItemClick(Food food);
	}

	private OnItemClickListener mItemClickListener;

	public FoodListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}

	private void initData() {
		Food food = new Food(R.drawable.food00, "蛋糕", 0, 0, 2, 2);
		mData.add(food);
		food = new Food(R.drawable.food01, "牛奶", 1, 0, 5, 5);
		mData.add(food);
		food = new Food(R.drawable.food02, "肉排", 2, 0, 10, 10);
		mData.add(food);
		
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ItemViewTag {
		private RelativeLayout mItem;
		private TextView mName;
		private ImageView mIcon;
		private Button mBuy;

		/**
		 * The parameter order (icon, buy, name) differs from the field order. Because Button
		 * extends TextView, swapping the buy and name arguments in getView would still compile but
		 * would bind the wrong views.
		 */
		public ItemViewTag(RelativeLayout mItem, ImageView icon,
				Button buy,TextView name) {
			this.mItem = mItem;
			mName=name;
			this.mIcon = icon;
			this.mBuy = buy;
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewTag viewTag;

		// A new row is inflated from item_food only when none is recycled. Otherwise the cached
		// holder is read back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_food, null);
			// construct an item tag
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(Button) convertView.findViewById(R.id.btn_buy),
					(TextView) convertView.findViewById(R.id.lb_name));
			convertView.setTag(viewTag);
		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}

		final Food food = mData.get(position);
		viewTag.mIcon.setBackgroundResource(food.getIcon());
		viewTag.mName.setText(food.getName());
		// The label is always the same text, with no per-item state check as there is in the
		// background list.
		viewTag.mBuy.setText("使用");

		// The listener is replaced on each bind so that a recycled row reports its current
		// position rather than the one it was first built for.
		viewTag.mBuy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(mData.get(position));
				}
			}
		});

		return convertView;
	}

}
