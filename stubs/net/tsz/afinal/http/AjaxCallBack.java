/*
 * Stand-in for the afinal HTTP library's AjaxCallBack (not served by any registry here):
 * the callbacks that FinalHttp calls on the main thread.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
