/*
 * Supplies an AdapterView with three fixed background entries and draws each row with an icon, a
 * caption and a button showing whether that background is the one in use. The constructor fills
 * mData once through initData. getView reuses row views through an ItemViewTag holder stored as
 * the view's tag. A press on a row's button goes to the listener set by setOnItemClickListener.
 * The in-use label is recomputed from SecretaryUtil.getCurrentBg on every getView call, so the
 * list must be redrawn after the current background changes.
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
import com.wellalor.app.apputils.SecretaryUtil;
import com.wellalor.app.model.Bg;

import java.util.ArrayList;
import java.util.List;

public class BgListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Filled only by initData in the constructor, so getCount stays at the three entries added
	 * there.
	 */
	private List<Bg> mData = new ArrayList<Bg>();

	public interface OnItemClickListener {
		void onItemClick(Bg bg);
	}

	private OnItemClickListener mItemClickListener;

	public BgListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}

	private void initData() {
		// Each entry's number equals its list position (0, 1, 2), and getView compares that number
		// with SecretaryUtil.getCurrentBg. Each state is read once here, so later changes show
		// only in a newly built adapter.
		Bg bg = new Bg(R.drawable.bg00, 0, "bg_00", "游乐场",
				SecretaryUtil.getBgState("bg_00"), 0);
		mData.add(bg);
		bg = new Bg(R.drawable.bg01, 1, "bg_01", "樱花林",
				SecretaryUtil.getBgState("bg_01"), 0);
		mData.add(bg);
		bg = new Bg(R.drawable.bg02, 2, "bg_02", "海边",
				SecretaryUtil.getBgState("bg_02"), 0);
		mData.add(bg);
		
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
		// The position doubles as the id, which stays stable because the list never changes after
		// construction.
		return position;
	}

	class ItemViewTag {
		private RelativeLayout mItem;
		private ImageView mIcon;
		private TextView mExplain;
		private Button mBuy;

		public ItemViewTag(RelativeLayout mItem, ImageView icon,
				TextView explain, Button buy) {
			this.mItem = mItem;
			this.mIcon = icon;
			this.mExplain = explain;
			this.mBuy = buy;
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewTag viewTag;

		// Only a missing row is inflated. A recycled row takes its holder from the tag, so every
		// row passed back here must come from item_bg.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_bg, null);
			// construct an item tag
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_explain),
					(Button) convertView.findViewById(R.id.btn_buy));
			convertView.setTag(viewTag);
		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}

		final Bg bg = mData.get(position);
		viewTag.mIcon.setBackgroundResource(bg.getIcon());
		viewTag.mExplain.setText(bg.getExplain());
		// For example, if getCurrentBg returns 1, only the second row gets the disabled background
		// and the in-use label, and the other two show the plain use label.
		if (bg.getNum() == SecretaryUtil.getCurrentBg()) {
			viewTag.mBuy.setBackgroundResource(R.drawable.green_btn_disable); 
			viewTag.mBuy.setText("使用中");
		} else {
			viewTag.mBuy.setBackgroundResource(R.drawable.green_btn); 
			viewTag.mBuy.setText("使用");
		}

		// The listener is set again on every bind so that a recycled button reports the row it now
		// shows. The in-use button still fires it, because only its background and text differ.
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
