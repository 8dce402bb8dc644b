/*
 * Shows a replaceable list of Knowledge.Item entries, each as one text block with the question,
 * the answer and the expression name, and reports a tap on a row to the listener. Unlike the fixed
 * lists, the data comes in through setKnowledgeList, which copies the items into mData and asks
 * the view to redraw. getView shortens long text, builds the block and attaches the click handler
 * on every bind.
 */
package com.wellalor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kimiko.xm.R;
import com.wellalor.app.apputils.SecretaryUtil;
import com.wellalor.app.model.Knowledge;

import java.util.ArrayList;
import java.util.List;

public class MemoryListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<Knowledge.Item> mData = new ArrayList<Knowledge.Item>();

	public interface OnItemClickListener {
		void onItemClick(Knowledge.Item knowledge);
	}

	private OnItemClickListener mItemClickListener;

	public MemoryListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}

	/**
	 * A null argument is treated as an empty list, so it clears the rows. The items are copied
	 * into mData, so later additions to or removals from the caller's list don't show until this
	 * is called again.
	 */
	public void setKnowledgeList(List<Knowledge.Item> data) {
		if (data == null) {
			data = new ArrayList<Knowledge.Item>();
		}
		mData.clear();
		mData.addAll(data);
		notifyDataSetChanged();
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
		private TextView lbtitle;

		public ItemViewTag(TextView lbtitle) {
			this.lbtitle = lbtitle;
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewTag viewTag;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_memory, null);
			// construct an item tag
			viewTag = new ItemViewTag((TextView) convertView
					.findViewById(R.id.lb_title));
			convertView.setTag(viewTag);
		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}

		final Knowledge.Item know = mData.get(position);
		String question = know.getQuestion();
		String answer = know.getAnswer();
		// The stored expression value is turned into a display name by SecretaryUtil before it is
		// shown.
		String expression = SecretaryUtil.getExpressionName(know.getExpression());
		
		// Text longer than 15 characters is cut. For example, a 20-character question becomes its
		// first 15 characters plus "...", which is 18 in all, while a 15-character question stays
		// as it is.
		if(question.length()>15){
			question=question.substring(0, 15)+"...";
		}
		if(answer.length()>15){
			answer=answer.substring(0, 15)+"...";
		}
		
		StringBuffer text=new StringBuffer().append("问句："+question+"\n")
				.append("答句："+answer+"\n")
				.append("表情："+expression);
		viewTag.lbtitle.setText(text);

		// The handler sits on the whole row and captures the item bound here. It is replaced on
		// each bind, so a recycled row reports the item it last showed.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(know);
				}
			}
		});

		return convertView;
	}

 

}
