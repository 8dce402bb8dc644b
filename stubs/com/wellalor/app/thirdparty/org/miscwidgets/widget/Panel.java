/*
 * Stand-in for the miscwidgets library's sliding Panel (a copy of it is not to be had here):
 * its first child is the handle, its second the content, which the handle slides open and shut.
 */
package com.wellalor.app.thirdparty.org.miscwidgets.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Unlike the miscwidgets Panel, which finds its handle and content by the ids given in its layout
 * attributes and takes its position and duration from them, this stub ignores its attributes: it
 * uses children 0 and 1 and slides the content vertically for a fixed 500 ms.
 */
public class Panel extends LinearLayout {

	public interface OnPanelListener {
		void onPanelClosed(Panel panel);

		void onPanelOpened(Panel panel);
	}

	private OnPanelListener panelListener;
	private Interpolator interpolator;

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getChildAt(0).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggle();
			}
		});
	}

	public void setOnPanelListener(OnPanelListener onPanelListener) {
		panelListener = onPanelListener;
	}

	public void setInterpolator(Interpolator i) {
		interpolator = i;
	}

	private void toggle() {
		final View content = getChildAt(1);
		final boolean opening = content.getVisibility() != View.VISIBLE;
		content.setVisibility(View.VISIBLE);
		content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		int height = content.getMeasuredHeight();
		Animation animation = opening ? new TranslateAnimation(0, 0, -height, 0) : new TranslateAnimation(0, 0, 0, -height);
		animation.setDuration(500);
		animation.setInterpolator(interpolator);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation a) {
			}

			public void onAnimationRepeat(Animation a) {
			}

			public void onAnimationEnd(Animation a) {
				if (opening) {
					panelListener.onPanelOpened(Panel.this);
				} else {
					content.setVisibility(View.GONE);
					panelListener.onPanelClosed(Panel.this);
				}
			}
		});
		content.startAnimation(animation);
	}
}
