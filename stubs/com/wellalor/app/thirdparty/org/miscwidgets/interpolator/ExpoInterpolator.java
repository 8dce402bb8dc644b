/*
 * Stand-in for the miscwidgets library's ExpoInterpolator (a copy of it is not to be had here):
 * exponential easing.
 */
package com.wellalor.app.thirdparty.org.miscwidgets.interpolator;

import android.view.animation.Interpolator;

public class ExpoInterpolator implements Interpolator {
	private final EasingType.Type type;

	public ExpoInterpolator(EasingType.Type type) {
		this.type = type;
	}

	public float getInterpolation(float t) {
		if (t <= 0) {
			return 0;
		}
		if (t >= 1) {
			return 1;
		}
		switch (type) {
		case IN:
			return (float) Math.pow(2, 10 * (t - 1));
		case OUT:
			return (float) (1 - Math.pow(2, -10 * t));
		default:
			return t < 0.5f ? (float) Math.pow(2, 20 * t - 10) / 2 : (float) (2 - Math.pow(2, -20 * t + 10)) / 2;
		}
	}
}
