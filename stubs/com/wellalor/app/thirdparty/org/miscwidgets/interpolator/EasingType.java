/*
 * Stand-in for the miscwidgets library's EasingType (a copy of it is not to be had here).
 */
package com.wellalor.app.thirdparty.org.miscwidgets.interpolator;

public class EasingType {
	public enum Type {
		IN, OUT, INOUT
	}
}
