/*
 * Static helpers for a loading dialog, device identity, preference storage, toasts, the soft
 * keyboard and first-run registration with a server. Preferences live in the "app" file with both
 * keys and values hex-encoded by HexDataUtils, so they are read correctly only through loadString
 * and saveString, or through loadInt and saveInt built on them. loadString also compares the
 * current MAC with the stored "mac". On a mismatch it rewrites "coins" and "mac" and returns null
 * for that call. checkUser seeds the identity keys on first run, stores the MAC, and posts a
 * registration when no user_id is saved. A successful reply stores the user_id and adds 100 gold.
 */
package com.wellalor.app.apputils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kimiko.xm.R;
import com.wellalor.app.model.User;
import com.wellalor.framework.Sign;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class PhoneUtil {
	/**
	 * Holds only the dialog from the latest showLoading call. closeLoading dismisses it and clears
	 * the field, so calling closeLoading a second time does nothing.
	 */
	private static ProgressDialog progressDialog;

	public static void showLoading(Context context, String message) {
		progressDialog = ProgressDialog.show(context, "提示", message);
	}

	public static void closeLoading() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Falls back to the Wi-Fi MAC when the telephony id is empty, so the result is empty only when
	 * both sources are empty.
	 */
	public static String getImei() {
		String imei;
		TelephonyManager tm = (TelephonyManager) AppApplication
				.getAppContext().getSystemService(
						Context.TELEPHONY_SERVICE);
		imei = tm.getDeviceId();

		if (CommonUtil.isEmpty(imei)) {
			imei = getLocalMacAddress();
		}

		return imei;
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifiNetworkInfo.isConnected();
	}

	public static String getLocalMacAddress() {
		WifiManager wifi = (WifiManager) AppApplication
				.getAppContext().getSystemService(
						Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	//假造设备号
	public static String getFakeImei() {
		return StringManager.IMEI;
	}
	
	/**
	 * Reads "mac" straight from preferences instead of through loadString. loadString itself calls
	 * loadMac for its MAC check, so going through loadString would recurse.
	 */
	private static String loadMac() {
		SharedPreferences sp = AppApplication.getAppContext()
				.getSharedPreferences("app", Context.MODE_PRIVATE);
		String hex=sp.getString(
				HexDataUtils.stringToHexString("mac", "utf-8"), null);
		if (!CommonUtil.isEmpty(hex)) {
			return HexDataUtils.hexStringToString(hex, "utf-8");
		} else {
			return null;
		}
	}

	public static String loadString(String key) {
		String _default = null;

		// This branch runs only when both MACs are non-empty and differ. It stores the current
		// getImei value as "coins" and the current MAC as "mac", then returns null for whatever
		// key was asked. The next call passes because the MACs now match.
		if (!CommonUtil.isEmpty(getLocalMacAddress())&&
				!CommonUtil.isEmpty(loadMac())
				&&!getLocalMacAddress().equals(loadMac())) {
			saveString("coins", getImei());
			saveString("mac", getLocalMacAddress());
			return _default;
		}

		SharedPreferences sp = AppApplication.getAppContext()
				.getSharedPreferences("app", Context.MODE_PRIVATE);
		// The lookup uses the hex-encoded key. A missing or empty entry gives the null default.
		String hex = sp
				.getString(HexDataUtils.stringToHexString(key, "utf-8"),
						_default);
		if (!CommonUtil.isEmpty(hex)) {
			return HexDataUtils.hexStringToString(hex, "utf-8");
		} else {
			return _default;
		}
	}

    public static boolean saveString(String key,
                                      String value) {
      boolean ret = false;
    
      // An empty key or value is not written and the method returns false, so a key can't be
      // cleared by saving an empty string.
      if (!CommonUtil.isEmpty(key) && !CommonUtil.isEmpty(value)) {
        SharedPreferences sp = AppApplication.getAppContext()
            .getSharedPreferences("app", Context.MODE_PRIVATE);
        // commit writes synchronously and reports whether the write succeeded.
        ret = sp
            .edit()
            .putString(HexDataUtils.stringToHexString(key, "utf-8"),
                HexDataUtils.stringToHexString(value, "utf-8")).commit();
      }
    
      return ret;
    }

	public static int loadInt(String key) {
		int _default = 0;
		String str = loadString(key);
		if (CommonUtil.isEmpty(str)) {
			return _default;
		} else {
			// For example, a stored "42" gives 42. A stored value that isn't an integer makes
			// Integer.valueOf throw NumberFormatException, while a missing value gives 0.
			return Integer.valueOf(str);
		}
	}

	public static boolean saveInt(String key, int value) {
		return saveString(key, String.valueOf(value));
	}

	public static void toast(String msg) {
		Toast.makeText(AppApplication.getAppContext(), msg,
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * The view must contain the tvImageToast, tvTextToast and tvTitleToast ids, and it becomes the
	 * whole toast content.
	 */
	public static void showToast(Context mContext, View view, boolean success,
			String message) {

		ImageView tvImageToast = (ImageView) view
				.findViewById(R.id.tvImageToast);
		if (success) {
			tvImageToast.setImageResource(R.drawable.ic_success);
		} else {
			tvImageToast.setImageResource(R.drawable.ic_error);
		}

		TextView tvTextToast = (TextView) view.findViewById(R.id.tvTextToast);
		tvTextToast.setText(message);
		TextView tvTitleToast = (TextView) view.findViewById(R.id.tvTitleToast);
		tvTitleToast.setText("提示");
		Toast toast = new Toast(mContext);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();

	}
	
	    public static void hideSystemKeyBoard(View v){
	         //隐藏软键盘
	    	InputMethodManager imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
	    	imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	    }
	    
	    /**
	        * 显示软键盘
	        * @param v View
	        */
		public static void showSystemKeyBoard(View v){
		                ((InputMethodManager)AppApplication.getAppContext()
		                        .getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, 0);
		         
		}

	
		//检查用户是否已经注册 没注册直接注册
		public static void checkUser() {
			// An empty "coins" marks a first run. It is saved before registerUser reads it back as
			// the uuid.
			String strCoin=loadString("coins");
			if(CommonUtil.isEmpty(strCoin)){
				//第一次访问
				saveString("coins", PhoneUtil.getImei());
				saveString("dream", CommonUtil.getCurrentImei());
				saveString("lover", getFakeImei());
			}
			
			// Saving the MAC on the first call gives loadString's mismatch check something to
			// compare against later.
			String strMac=loadMac();
			if(CommonUtil.isEmpty(strMac)){
				saveString("mac", getLocalMacAddress());
			}
			
			// Registration is posted only while no user_id is stored, so after a failed attempt
			// the next checkUser call tries again.
			String user_id=loadString("user_id");
			if(CommonUtil.isEmpty(user_id)){
				registerUser();
			}
		}
		
		
		/**
		* 注册用户
		*/
		private static  void registerUser() {
			
			AjaxParams params = new AjaxParams();
			params.put("uuid", loadString("coins"));
			//sign
			Map<String, Object> map = new HashMap<String, Object>();
			// Sign.buildParams gets the same key and value that are posted, so a field added to
			// the params must also be added here.
			map.put("uuid", loadString("coins"));
			String sign=Sign.buildParams(map, "61646455736572");
			params.put("sign", sign);
			
			FinalHttp fh = new FinalHttp();
			fh.post(PathMaker.makePath(Constants.URL_ADD_USER), params,
					new AjaxCallBack<String>() {
						@Override
						public void onLoading(long count, long current) {

						}
						@Override
						public void onSuccess(String t) {
							// A reply that can't be parsed is ignored, and onFailure does nothing,
							// so neither case saves a user_id.
							try {
								Gson gson=new Gson();
								User user=gson.fromJson(t, User.class);
								saveString("user_id", user.getUser_id());
								SecretaryUtil.plusGold(100);
							} catch (Exception e) {
							}
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
						}

					});
		
			}
		
		/**
		 * Signs and posts the channel value. The reply is saved as in registerUser, but only while
		 * no user_id is saved, so a registered user keeps its user_id and gold.
		 */
		public static  void getStatus(String channel) {
			
			AjaxParams params = new AjaxParams();
			// Posts to the same endpoint as registerUser, but with a channel field in place of the
			// uuid.
			params.put("channel", channel);
			//sign
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("channel", channel);
			String sign=Sign.buildParams(map, "61646455736572");
			params.put("sign", sign);
			
			FinalHttp fh = new FinalHttp();
			fh.post(PathMaker.makePath(Constants.URL_ADD_USER), params,
					new AjaxCallBack<String>() {
						@Override
						public void onLoading(long count, long current) {

						}
						@Override
						public void onSuccess(String t) {
							// user_id is checked when the reply arrives, not when the request is
							// sent, so a user_id saved by an earlier registration reply takes
							// precedence.
							if(!CommonUtil.isEmpty(loadString("user_id"))){
								return;
							}
							try {
								Gson gson=new Gson();
								User user=gson.fromJson(t, User.class);
								saveString("user_id", user.getUser_id());
								SecretaryUtil.plusGold(100);
							} catch (Exception e) {
							}
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
						}

					});
		
			}
		
}
