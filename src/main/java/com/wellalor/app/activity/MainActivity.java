/*
 * Hosts a Live2D character that the user talks to by typing or by speech, and shows each server
 * reply in a bottom dialog that can also be read aloud. onCreate builds the screen through
 * setupGUI and the init methods. Typed text (send) or dictated text (recognizerDialogListener)
 * goes to getAnswer, whose HTTP callback calls showResultDialog. showResultDialog sets the
 * character's expression, shows the shared resultDialog, and either schedules a timed close or
 * starts speech whose completion schedules one. The dialog, mHandler and the single pending
 * closeResultDialogRunnable are shared by every reply path, and the hungry status from
 * SecretaryUtil blocks most actions.
 */
package com.wellalor.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dew.plugin.PluginStarter;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.kimiko.xm.R;
import com.wellalor.app.adapter.BgListAdapter;
import com.wellalor.app.adapter.FoodListAdapter;
import com.wellalor.app.apputils.CommonUtil;
import com.wellalor.app.apputils.Constants;
import com.wellalor.app.apputils.JsonParser;
import com.wellalor.app.apputils.PathMaker;
import com.wellalor.app.apputils.PhoneUtil;
import com.wellalor.app.apputils.SecretaryUtil;
import com.wellalor.app.apputils.Utilities;
import com.wellalor.app.model.Bg;
import com.wellalor.app.model.Food;
import com.wellalor.app.model.Memory;
import com.wellalor.app.thirdparty.org.miscwidgets.interpolator.EasingType;
import com.wellalor.app.thirdparty.org.miscwidgets.interpolator.ExpoInterpolator;
import com.wellalor.app.thirdparty.org.miscwidgets.widget.Panel;
import com.wellalor.app.widget.BgChooseDialog;
import com.wellalor.app.widget.FoodChooseDialog;
import com.wellalor.app.widget.SpeakDialog;
import com.wellalor.framework.Sign;
import com.wellalor.live.base.LAppDefine;
import com.wellalor.live.base.LAppLive2DManager;
import com.wellalor.live.base.LAppView;
import com.wellalor.live.utils.FileManager;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;
import com.zlwcp.screenpromo.INST;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 程序主界面
 */
public class MainActivity extends Activity {
	/**
	 * Full-screen mask over the character at start; initOpenAnim fades it and the end listener set
	 * in initListeners hides it.
	 */
	private View imgMask;
	private TextView lbSay;
	private EditText txtSay;
	/**
	 * Created by initOpenAnim; initListeners dereferences it, so initOpenAnim must run first.
	 */
	private AlphaAnimation anim;
	/**
	 * One dialog reused for every reply, the hungry lines and the offline lines; its dismiss
	 * listener also stops speech.
	 */
	private SpeakDialog resultDialog;
	private BgChooseDialog bgChooseDialog;
	private FoodChooseDialog foodChooseDialog;
	/**
	 * Custom toast layout passed to PhoneUtil.showToast when the typed message is empty.
	 */
	private View layout;
	private Button btnSend;
	private ImageView btnVoice;
	private ImageView btnKeyboard;
	

	// 语音听写对象
	private SpeechRecognizer mIat;
	// 语音听写UI
	private RecognizerDialog iatDialog;
	// 存储听写结果
	private StringBuffer recognizerResult = new StringBuffer();
	// 语音合成对象
	private SpeechSynthesizer mTts;

	/**
	 * Created in the constructor, so posted close runnables run on the thread that built the
	 * activity.
	 */
	private Handler mHandler = null;
	/**
	 * Holds at most one pending auto-close; closeResultDialog replaces it and a zero-time
	 * showResultDialog cancels it.
	 */
	private CloseResultDialogRunnable closeResultDialogRunnable = null;
	// 发音人
	private String voicer = "vinn";

	// 当前实例，供静态方法使用
	private static Activity instance;

	/**
	 * Runs before onCreate, so live2DMgr is ready when setupGUI calls createView; instance is
	 * overwritten by each new MainActivity.
	 */
	public MainActivity() {
		instance = this; // 在构造器中对这个「全局静态变量」进行赋值
		if (LAppDefine.DEBUG_LOG) {
			Log.d("", "==============================================\n");
			Log.d("", "   Live2D kimiko  \n");
			Log.d("", "==============================================\n");
		}
		// Manager作成
		live2DMgr = new LAppLive2DManager();

		mHandler = new Handler();
	}

	/**
	 * 关闭主界面
	 */
	public static void exit() {
		// Finishes the most recently constructed MainActivity, whichever instance last ran the
		// constructor.
		instance.finish();
	}

	/**
	 * 跳转到主页面
	 * 
	 * @param c
	 *            context
	 */
	public static void launch(Context c) {
		Intent intent = new Intent(c, MainActivity.class);
		// Plain intent with no extras or flags.
		c.startActivity(intent);
	}

	/**
	 * Activity Event
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// ActivityManager.push here is matched by pop in onDestroy.
		super.onCreate(savedInstanceState);

		// push the current activity into stack in ActivityManager
		ActivityManager.getInstance().push(this);

		// Must come before setupGUI calls setContentView, because window features cannot be
		// requested once content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = getLayoutInflater();

		// Runs before setupGUI sets the content view, so the layout is inflated for toasts rather
		// than attached to the screen.
		layout = inflater.inflate(R.layout.custom, (ViewGroup) findViewById(R.id.llToast));

		// Sets the content view; every later findViewById, including those in initViews and
		// initPanel, depends on this running first.
		setupGUI();

		// 初始化文件管理
		FileManager.init(this);

		// 检查用户
		PhoneUtil.checkUser();

		// 加载视图
		initViews();

		// 加载打开动画
		initOpenAnim();

		// 加载数据
		initData();

		// 加载适配器
		initAdapters();

		// 加载设置面板
		initPanel();

		// 加载弹窗
		initDialog();

		// 加载语音管理器
		initManager();

		// 加载监听
		initListeners();

		// 刷新全部
		refreshAll();

		// 友盟支持（统计，检查更新等）
		UMGameAgent.setDebugMode(false);// 设置输出运行时日志
		// Analytics and update checks start only after the UI and the speech objects exist.
		UMGameAgent.init(this);// SDK初始化
		// 友盟:
		UmengUpdateAgent.setUpdateCheckConfig(false);
		UmengUpdateAgent.update(this);

		// 广告
		PluginStarter.start2(this, "YOUR_PLUGIN_APP_KEY", false);
		INST.initINST(this, 0, "YOUR_INST_APP_ID", "zy");

	}

	/**
	 * 加载数据 若数据为空，设置默认值 加载人物背景
	 */
	private void initData() {
		// Defaults are written only when a value is empty, so values the user has set survive
		// restarts.
		if (CommonUtil.isEmpty(SecretaryUtil.getRobotName())) {
			SecretaryUtil.setRobotName("小梅");
		}
		if (CommonUtil.isEmpty(SecretaryUtil.getUserName())) {
			SecretaryUtil.setUserName("老师");
		}
		if (CommonUtil.isEmpty(SecretaryUtil.getVoice())) {
			SecretaryUtil.setVoice("已关闭");
		}
		// A food time of zero is taken as unset and is replaced through setFoodTime, which the
		// hungry checks read.
		if (SecretaryUtil.getFoodTime() == 0) {
			SecretaryUtil.setFoodTime();
		}
		// 今日首次登录，清空已教记忆数
		if (SecretaryUtil.isLogin()) {
			// Teach count and login date are reset together, so the memory-teaching limit counts
			// per login day.
			SecretaryUtil.resetTeachTimes();
			SecretaryUtil.setLoginDate();
		}
		// back
		imgMask.setBackgroundResource(live2DMgr.getBackImageId());
	}

	/**
	 * 刷新全部
	 */
	private void refreshAll() {
		// background
		bgChooseDialog.refresh();

		// reset listeners
		initListeners();
	}

	/**
	 * 加载打开动画：人物背景渐隐
	 */
	private void initOpenAnim() {
		// Fades the mask from full opacity to 0.1 over 4000 ms; the listener added in
		// initListeners sets it GONE at the end.
		float fromAlpha = 1.0f;
		float toAlpha = 0.1f;
		anim = new AlphaAnimation(fromAlpha, toAlpha);
		anim.setDuration(4000);
		imgMask.startAnimation(anim);
	}

	/**
	 * 加载视图:
	 */
	private void initViews() {
		// imgMask is looked up here, so initData and initOpenAnim must run after initViews.
		lbSay = (TextView) findViewById(R.id.lb_say);
		imgMask = (ImageView) findViewById(R.id.img_mask);
		btnVoice = (ImageView) findViewById(R.id.btn_voice);
		btnKeyboard = (ImageView) findViewById(R.id.btn_keyboard);
		btnSend = (Button) findViewById(R.id.btn_send);
		txtSay = (EditText) findViewById(R.id.txt_say);
	}

	/**
	 * 加载适配器 Load adapters
	 */
	private void initAdapters() {

	}

	/**
	 * 加载面板 load sliding panel
	 */
	private void initPanel() {
		// The panel listener only logs open and close; the panel's buttons are wired in setupGUI.
		Panel panel = (Panel) findViewById(R.id.rightPanel);
		// setup
		panel.setOnPanelListener(onPanelListener);
		// 设置弹性效果
		panel.setInterpolator(new ExpoInterpolator(EasingType.Type.OUT));
	}

	/**
	 * 加载弹窗 load dialogs
	 */
	private void initDialog() {
		// Result Dialog
		resultDialog = new SpeakDialog(MainActivity.this, R.style.custom_dialog_theme);
		// Any dismissal, whether by the user or by CloseResultDialogRunnable, also cuts off speech
		// still playing.
		resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface dialog) {
				resultDialog.stopLoadingAnimation();
				stopSpeaking();
			}
		});

		// 弹出对话框在底部，宽为屏幕的95%，高为宽的40%
		int lbSayHeight = lbSay.getHeight();
		// Example: a 1080 px wide screen gives width 1026 and height (int)(1026 * 0.40) = 410.
		// Since onCreate runs before layout, lbSay.getHeight() is still 0 here and the offset
		// comes to 50 px.
		int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
		int width = (int) (windowWidth * 0.95f);
		int height = (int) (width * 0.40f);
		Window window = resultDialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		// With Gravity.BOTTOM, y is measured up from the bottom edge, which keeps the dialog above
		// the talk label.
		wl.y = lbSayHeight + 50;
		wl.width = width;
		wl.height = height;
		window.setAttributes(wl);

		// Bg Dialog
		bgChooseDialog = new BgChooseDialog(MainActivity.this, R.style.bg_dialog_theme);
		// Food Dialog
		foodChooseDialog = new FoodChooseDialog(MainActivity.this, R.style.food_dialog_theme);

	}

	/**
	 * 加载语音管理器 初始化语音:
	 */
	private void initManager() {
		// 初始化识别对象[讯飞语音识别]
		mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
		// 初始化听写Dialog,如果只使用有UI听写功能,无需创建SpeechRecognizer
		iatDialog = new RecognizerDialog(this, mInitListener);
		// 初始化合成对象[讯飞语音合成]
		mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
	}

	/**
	 * 加载监听事件
	 */
	private void initListeners() {
		// Called from onCreate and again by every refreshAll, so each call replaces these
		// listeners and the dialogs' item listeners with fresh instances.
		lbSay.setOnClickListener(clickListener);
		btnVoice.setOnClickListener(clickListener);
		btnKeyboard.setOnClickListener(clickListener);
		btnSend.setOnClickListener(clickListener);

		// 打开动画完成后人物背景消失!
		anim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				imgMask.setVisibility(View.GONE);
			}
		});

		// 点击人物背景
		bgChooseDialog.setOnItemClickListener(new BgListAdapter.OnItemClickListener() {
			public void onItemClick(Bg bg) {
				// Picking the background already in use does nothing and leaves the dialog open.
				if (bg.getNum() != SecretaryUtil.getCurrentBg()) {
					// 是否连接WIFI
					if (PhoneUtil.isWifiConnected(MainActivity.this)) { // 有WIFI就播放广告！
						// The ad is shown only on Wi-Fi; the background changes either way.
						INST.getINST().show();
					}
					live2DMgr.changeBackground(bg.getNum());
					refreshAll();
					bgChooseDialog.dismiss();
				}
			}
		});

		// 点击食物
		foodChooseDialog.setOnItemClickListener(new FoodListAdapter.OnItemClickListener() {
			public void onItemClick(Food food) {
				// Only foods 0, 1 and 2 feed and close the dialog; a hungry character resets its
				// food time, otherwise it says it is not hungry.
				if (food.getNum() == 0 || food.getNum() == 1 || food.getNum() == 2) {
					if (SecretaryUtil.isHungryStatus()) {
						SecretaryUtil.setFoodTime();
						showResultDialog(SecretaryUtil.getRandomWordsFull(), "happy");
					} else {
						showResultDialog(SecretaryUtil.getRandomWordsNotHungry(), "happy");
					}
					foodChooseDialog.dismiss();
				}
				// Refresh runs for every food tap, including foods that do nothing.
				refreshAll();
			}
		});
	}

	/**
	 * 点击切换到键盘！
	 */
	public void keyboard() {
		showKeyboardUI();
	}

	/**
	 * 点击切换到语音！
	 */
	public void voice() {
		// Switches back to the talk label, discards half-typed text and hides the keyboard, using
		// lb_say as the anchor view.
		showVoiceUI();
		cleanText();
		PhoneUtil.hideSystemKeyBoard(findViewById(R.id.lb_say));
	}

	/**
	 * 清空输入框内容！
	 */
	private void cleanText() {
		txtSay.setText("");
	}

	/**
	 * 点击发送按钮
	 */
	public void send() {
		// 关闭键盘
		PhoneUtil.hideSystemKeyBoard(findViewById(R.id.lb_say));

		// 先判断是否饿了
		if (SecretaryUtil.isHungryStatus()) {
			// Checks go in order: hungry, then offline, then empty text; only the last one shows a
			// toast instead of the dialog.
			showResultDialog(SecretaryUtil.getRandomWordsHungry(), "unhappy");
		} else {
			// 网络？显示吐司提示！
			if (!Utilities.checkNetwork(this)) {
				showResultDialog("网络好像有些问题呢~我听不到你说什么~", "happy");
			} else {
				String message = txtSay.getText().toString();
				if (CommonUtil.isEmpty(message)) {
					PhoneUtil.showToast(this, layout, false, "输入消息不能为空~");
					// Returning skips cleanText, but the field is already empty in this case.
					return;
				} else {
					// Status "0" asks for a normal answer; the humour button sends "1".
					getAnswer(message, "0");
				}
			}
		}
		cleanText();
	}

	// 点击键盘
	private void showKeyboardUI() {
		// Mirror of showVoiceUI: only one of the keyboard and voice toggles is visible, and the
		// send button and text field appear only in keyboard mode.
		btnKeyboard.setVisibility(View.GONE);
		btnVoice.setVisibility(View.VISIBLE);
		btnSend.setVisibility(View.VISIBLE);
		lbSay.setVisibility(View.GONE);
		txtSay.setVisibility(View.VISIBLE);
	}

	// 点击麦克风
	private void showVoiceUI() {
		btnKeyboard.setVisibility(View.VISIBLE);
		btnVoice.setVisibility(View.GONE);
		btnSend.setVisibility(View.GONE);
		lbSay.setVisibility(View.VISIBLE);
		txtSay.setVisibility(View.GONE);
	}

	/**
	 * 跳转到增加记忆界面
	 */
	private void goTeaching() {
		startActivity(new Intent(MainActivity.this, TeachingActivity.class));
	}

	/**
	 * 跳转到搜索记忆界面
	 */
	private void goMemorySearch() {
		startActivity(new Intent(MainActivity.this, SearchMemoryActivity.class));
	}

	/**
	 * 点击监听
	 */
	// 点击输入框
	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Dispatches on view id; tapping the talk label is gated by hunger and then by network
			// before dictation opens.
			switch (v.getId()) {
			case R.id.btn_keyboard:
				keyboard();
				break;
			case R.id.lb_say:
				// 首先判断是否饿了！
				if (SecretaryUtil.isHungryStatus()) {
					showResultDialog(SecretaryUtil.getRandomWordsHungry(), "unhappy");
				} else {
					// 网络？显示吐司提示！
					if (!Utilities.checkNetwork(MainActivity.this)) {
						showResultDialog("网络好像有些问题呢~我听不到你说什么~", "happy");
					} else {
						onUserStartToSay();
					}
				}
				break;
			case R.id.btn_voice:
				voice();
				break;
			case R.id.btn_send:
				send();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 点击麦克风，开始语音就来了！[讯飞]
	 */
	private void onUserStartToSay() {
		// Cleared before each session because onResult appends partial results across callbacks.
		recognizerResult.setLength(0);
		// Resets and reapplies recognizer and synthesizer parameters before each dictation.
		setParam();
		iatDialog.setListener(recognizerDialogListener);
		iatDialog.show();
	}

	/**
	 * 面板按钮监听
	 */
	private Panel.OnPanelListener onPanelListener = new Panel.OnPanelListener() {
		// 关闭
		public void onPanelClosed(Panel panel) {
			String panelName = getResources().getResourceEntryName(panel.getId());
			Log.d("TestPanels", "Panel [" + panelName + "] closed");
		}

		// 打开
		public void onPanelOpened(Panel panel) {
			String panelName = getResources().getResourceEntryName(panel.getId());
			Log.d("TestPanels", "Panel [" + panelName + "] opened");
		}
	};

	/**
	 * 语音听写(讯飞)初始化监听
	 */
	private InitListener mInitListener = new InitListener() {
		// Reports only failures, by toast with the SDK error code.
		public void onInit(int code) {
			if (code != ErrorCode.SUCCESS) {
				PhoneUtil.toast("语音初始化失败,错误码：" + code);
			}
		}
	};

	/**
	 * 语音合成(讯飞)初始化监听
	 */
	private InitListener mTtsInitListener = new InitListener() {
		public void onInit(int code) {
			if (code != ErrorCode.SUCCESS) {
				PhoneUtil.toast("语音合成初始化失败,错误码：" + code);
			}
		}
	};

	/**
	 * 听写UI监听器(讯飞) 识别回调消息,解析Json结果
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
		// Results arrive in pieces; each is parsed and appended, and only when isLast is true is
		// the whole sentence sent with status "0".
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = JsonParser.parseIatResult(results.getResultString());
			recognizerResult.append(text);

			if (isLast) {
				// show animation
				resultDialog.startLoadingAnimation();
				// get content
				getAnswer(recognizerResult.toString(), "0");
			}
		}

		// 识别回调错误
		public void onError(SpeechError error) {
			// On error the buffered text is not sent; the next session clears it.
			PhoneUtil.toast(error.getPlainDescription(true));
		}
	};

	/**
	 * 参数设置(讯飞语音)
	 */
	public void setParam() {
		// 清空参数
		mIat.setParameter(SpeechConstant.PARAMS, null);

		// 设置语言
		mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		// 设置方言
		mIat.setParameter(SpeechConstant.ACCENT, "mandarin");

		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
		// 自动停止录音
		mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		mIat.setParameter(SpeechConstant.ASR_PTT, "1");

		// 合成参数
		// 设置合成引擎类型
		mTts.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
		// 设置发音人
		mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
		// 设置合成语速 "0"--"100"
		mTts.setParameter(SpeechConstant.SPEED, "60");
		// 设置合成音量 "0"--"100"
		mTts.setParameter(SpeechConstant.VOLUME, "50");
		// 设置播放器音频流类型
		mTts.setParameter(SpeechConstant.STREAM_TYPE, AudioManager.STREAM_MUSIC + "");

	}

	/**
	 * 显示弹窗
	 * 
	 * @param message
	 * @param expression
	 */
	private void showResultDialog(String message, String expression) {
		// 显示方式：朗读或者长显示，取决于有没有开启语音
		if (isVoiceEnable() && isNetworkEnable()) {
			// 显示
			showResultDialog(message, 0, expression);
			// 播放语音
			stopSpeaking();
			// stopSpeaking just before this ends any earlier reply still being read;
			// mTtsListener.onCompleted then schedules the close.
			startSpeaking(message);
		} else {
			// With voice off, the dialog stays open for 3 * 2000 = 6000 ms and then closes itself.
			// With voice on, time is 0, so any pending close is cancelled; the TTS onCompleted
			// callback closes the dialog after 300 ms instead.
			showResultDialog(message, 3 * 2000, expression);
		}
	}

	/**
	 * 显示弹窗
	 * 
	 * @param message
	 * @param time
	 * @param expression
	 */
	private void showResultDialog(String message, int time, String expression) {
		// 显示内容
		resultDialog.say(message);
		// 显示表情
		live2DMgr.soundEvent(SecretaryUtil.getExpression(expression));
		// 显示
		resultDialog.show();
		// 关闭
		if (time != 0) {
			// A non-zero time schedules an auto-close; the voice path passes zero and relies on
			// the speech end instead.
			closeResultDialog(time);
		} else if (closeResultDialogRunnable != null) {
			mHandler.removeCallbacks(closeResultDialogRunnable);
		}
	}

	/**
	 * 关闭弹窗
	 * 
	 * @param duration
	 */
	private void closeResultDialog(int duration) {
		// Cancelling the old runnable keeps one close pending. Example: reply A at t=0 with 6000
		// ms, then reply B at t=2000 with 6000 ms; the dialog closes at t=8000, not at t=6000.
		if (closeResultDialogRunnable != null) {
			mHandler.removeCallbacks(closeResultDialogRunnable);
			closeResultDialogRunnable = null;
		}
		closeResultDialogRunnable = new CloseResultDialogRunnable();
		mHandler.postDelayed(closeResultDialogRunnable, duration);
	}

	/**
	 * 关闭弹窗
	 * 
	 */
	private class CloseResultDialogRunnable implements Runnable {
		public void run() {
			// The dialog may already have been dismissed by the user, so dismiss is called only
			// while it is showing.
			if (resultDialog.isShowing()) {
				resultDialog.dismiss();
			}
		}
	}

	/**
	 * 获取回答
	 * 
	 * @param question
	 */
	private void getAnswer(String question, String status) {
		// 检查用户
		PhoneUtil.checkUser();
		// 参数填充
		AjaxParams params = new AjaxParams();
		// The same three values go into the request and into the map the signature is built from;
		// they must stay identical, or the sign no longer matches the sent fields.
		params.put("user_id", SecretaryUtil.getUserId());
		params.put("question", question);
		params.put("status", status);// 获取回答的方式(1为喝醉时选择)

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("user_id", SecretaryUtil.getUserId());
		map.put("question", question);
		map.put("status", status);
		// The signature is built from the map and a fixed key string, and is sent as the extra
		// field "sign".
		String sign = Sign.buildParams(map, "676574416E73776572");
		params.put("sign", sign);
		// 提交
		FinalHttp fh = new FinalHttp();
		fh.post(PathMaker.makePath(Constants.URL_GET_ANSWER), params, new AjaxCallBack<String>() {
			@Override
			public void onLoading(long count, long current) {

			}

			@Override
			public void onSuccess(String t) {
				try {
					Gson gson = new Gson();
					// The JSON reply becomes a Memory; the literal "robot_name" in the answer is
					// replaced by the configured name, and the server-chosen expression drives the
					// character.
					Memory memory = gson.fromJson(t, Memory.class);
					showResultDialog(memory.getAnswer().replace("robot_name", SecretaryUtil.getRobotName()),
							memory.getExpression());
					refreshAll();
				} catch (Exception e) {
					// On a parse failure or a network failure, a 3000 ms close is scheduled before
					// the fallback reply is shown. The fallback reply then schedules its own
					// close, which replaces this one when voice is off. When voice is on, the
					// fallback passes time 0, which cancels it; the end of speaking closes instead.
					closeResultDialog(3000);
					showResultDialog(SecretaryUtil.getRandomWordsNoAnswer(), SecretaryUtil.getRandomExpression());
				}
			}

			// Network failure takes the same fallback as a parse failure in onSuccess.
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				closeResultDialog(3000);
				showResultDialog(SecretaryUtil.getRandomWordsNoAnswer(), SecretaryUtil.getRandomExpression());
			}
		});
	}

	/**
	 * 显示提示
	 * 
	 * @param msg
	 */
	private void showAlert(String msg) {
		// Information alert with one button that only closes it; used for the daily teaching
		// limit.
		new AlertDialog.Builder(this).setTitle("提示").setIcon(android.R.drawable.ic_dialog_info).setMessage(msg)
				.setNegativeButton(getResources().getString(R.string.btn_ok), null).show();
	}

	/**
	 * 界面设置 setup
	 */
	void setupGUI() {
		// Inflates the main layout; the Live2D view is added at index 0 of the frame so the other
		// children are drawn over it.
		setContentView(R.layout.activity_main);

		// generate GUI view
		LAppView lappView = live2DMgr.createView(this);
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.live2DLayout);
		frameLayout.addView(lappView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// setup tools
		ImageButton imageButtonBg = (ImageButton) findViewById(R.id.imageButtonBg);
		ImageButton imageButtonFood = (ImageButton) findViewById(R.id.imageButtonFood);
		ImageButton imageButtonMemory = (ImageButton) findViewById(R.id.imageButtonMemory);
		ImageButton imageButtonHumour = (ImageButton) findViewById(R.id.imageButtonHumour);
		ImageButton imageButtonSetting = (ImageButton) findViewById(R.id.imageButtonSetting);

		// add button listener (背景)
		ClickListener buttonListener = new ClickListener();
		// Humour and setting share one ClickListener that dispatches on view id; background, food
		// and memory each get their own listener.
		imageButtonBg.setOnClickListener(bgClickListener);
		// add button listener (食物)
		imageButtonFood.setOnClickListener(foodClickListener);
		// add button listener (记忆)
		imageButtonMemory.setOnClickListener(memoryClickListener);
		// add button listener (幽默)
		imageButtonHumour.setOnClickListener(buttonListener);
		// add button listener (设置)
		imageButtonSetting.setOnClickListener(buttonListener);

	}

	/**
	 * 点击背景按钮
	 */
	private View.OnClickListener bgClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Hungry blocks choosing a background, while the food button at 789 is never gated, so
			// the user can always feed.
			if (SecretaryUtil.isHungryStatus()) {
				showResultDialog(SecretaryUtil.getRandomWordsHungry(), "unhappy");
			} else {
				bgChooseDialog.show();
			}
		}
	};

	/**
	 * 点击食物按钮
	 */
	private View.OnClickListener foodClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			foodChooseDialog.show();
		}
	};

	/**
	 * 点击记忆按钮
	 */
	private View.OnClickListener memoryClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (SecretaryUtil.isHungryStatus()) {
				showResultDialog(SecretaryUtil.getRandomWordsHungry(), "unhappy");
			} else {
				new AlertDialog.Builder(MainActivity.this)
						.setTitle(getResources().getString(R.string.memory_title))
						.setIcon(android.R.drawable.ic_dialog_info)
						.setItems(getResources().getTextArray(R.array.memory_item_list),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// Item 0 opens teaching unless today's count has reached
										// goodwill / 10 + 3; with goodwill 50 the limit is 5 + 3 =
										// 8, and with goodwill 0 it is 3. Item 1 opens memory
										// search.
										if (which == 0) {
											// 这里限制好感*0.1+3次
											if (SecretaryUtil.getTeachTimes() >= SecretaryUtil.getGoodwillHeart() / 10 + 3) {
												showAlert("今天的添加次数已达到最大值，明天再继续吧~");
											} else {
												goTeaching();
											}
										}
										if (which == 1) {
											goMemorySearch();
										}
										// The list dialog closes after every choice, including a
										// blocked one.
										dialog.dismiss();
									}
								})
						.setNegativeButton(getResources().getString(R.string.btn_back), null).show();
			}
		}
	};

	/**
	 * TTS Listener
	 */
	private SynthesizerListener mTtsListener = new SynthesizerListener() {
		public void onSpeakBegin() {

		}

		public void onSpeakPaused() {
		}

		public void onSpeakResumed() {
		}

		public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
		}

		public void onSpeakProgress(int percent, int beginPos, int endPos) {
		}

		public void onCompleted(SpeechError error) {
			// Called on normal end and on error alike, so the dialog closes 300 ms after speaking
			// stops either way.
			closeResultDialog(300);
		}

		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
		}
	};

	/**
	 * 开始朗读(讯飞语音)
	 * 
	 * @param msg
	 */
	private void startSpeaking(String msg) {
		setParam();
		// Parameters are reapplied before each utterance, so voicer, speed, volume and stream type
		// always come from setParam.
		mTts.startSpeaking(msg, mTtsListener);
	}

	/**
	 * 停止朗读（讯飞语音)
	 */
	private void stopSpeaking() {
		mTts.stopSpeaking();
	}

	/**
	 * 语音是否打开!
	 * 
	 * @return
	 */
	private boolean isVoiceEnable() {
		// Voice counts as on only when the stored "voice" string equals 已开启 exactly; any other
		// value, null included, means off.
		return ("已开启").equals(PhoneUtil.loadString("voice"));
	}

	/**
	 * 网络是否可用
	 * 
	 * @return
	 */
	private boolean isNetworkEnable() {
		return Utilities.checkNetwork(this);
	}

	/**
	 * 幽默和设置按钮监听
	 */
	class ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageButtonHumour:
				if (SecretaryUtil.isHungryStatus()) {
					showResultDialog(SecretaryUtil.getRandomWordsHungry(), "unhappy");
				} else {
					// When drunk and online, a status-"1" request is sent with the literal text
					// "question"; when not drunk, a random tip is shown locally.
					if (SecretaryUtil.isDrunkStatus()) {
						// 网络？显示吐司提示！
						if (!Utilities.checkNetwork(MainActivity.this)) {
							showResultDialog("网络好像有些问题呢~我听不到你说什么~", "happy");
						} else {
							getAnswer("question", "1");
						}
					} else {
						showResultDialog(SecretaryUtil.getRandomWordsTips(), "happy");
					}
				}
				break;
			case R.id.imageButtonSetting:
				startActivity(new Intent(MainActivity.this, SettingActivity.class));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Activity Listeners
	 */
	protected void onResume() {
		// refreshAll reloads the background list and re-registers listeners each time the screen
		// returns.
		live2DMgr.onResume();
		UMGameAgent.onResume(this);
		refreshAll();
		super.onResume();
	}

	protected void onPause() {
		live2DMgr.onPause();
		UMGameAgent.onPause(this);
		super.onPause();
	}

	protected void onDestroy() {
		// Recognizer and synthesizer are stopped before they are destroyed; the pop matches the
		// push in onCreate.
		mIat.cancel();
		mIat.destroy();
		mTts.stopSpeaking();
		mTts.destroy();
		// pop the current activity from ActivityManager.
		ActivityManager.getInstance().pop();
		super.onDestroy();
	}

	/**
	 * Declared without an initializer, so the instance the constructor assigns remains in place.
	 */
	private LAppLive2DManager live2DMgr;
}
