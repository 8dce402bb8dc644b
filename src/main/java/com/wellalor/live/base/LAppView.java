/*
 * startMotion picks the paint colour and invalidates the view, and onDraw then paints the circle;
 * the constructor starts in the normal colour.
 */
package com.wellalor.live.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 人物视图：背景上画一个占位人物，颜色表示当前动作组（Live2D渲染不在此重建）
 */
public class LAppView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LAppView(Context context) {
		super(context);
		startMotion(LAppDefine.MOTION_GROUP_SOUND_NORMAL);
	}

	public void startMotion(String motionGroup) {
		// The constants go first, so a null group falls through to the normal green.
		if (LAppDefine.MOTION_GROUP_SOUND_HAPPY.equals(motionGroup)) {
			paint.setColor(Color.rgb(255, 112, 67));
		} else if (LAppDefine.MOTION_GROUP_SOUND_UNHAPPY.equals(motionGroup)) {
			paint.setColor(Color.rgb(63, 81, 181));
		} else {
			paint.setColor(Color.rgb(102, 187, 106));
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draws a centred circle whose radius is a quarter of the shorter side, e.g. a 400 by 800
		// view gives radius 100 at (200, 400).
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 4f, paint);
	}
}
