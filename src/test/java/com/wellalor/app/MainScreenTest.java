/*
 * Drives the main screen end to end: typed and voice chat, the humour button under drunk and
 * hungry states, fallback lines, the background and food lists, reading-aloud timing and the side
 * panel. Each test starts the app through the base class, which waits for a registered user.
 * Replies arrive from other threads, so the checks wait on the main looper. The character's
 * colour, read from its last drawn circle, shows which expression a reply carried.
 */
package com.wellalor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.kimiko.xm.R;
import com.wellalor.app.activity.MainActivity;
import com.wellalor.app.apputils.CommonUtil;
import com.wellalor.app.apputils.Constants;
import com.wellalor.app.apputils.PhoneUtil;
import com.wellalor.app.apputils.SecretaryUtil;
import com.wellalor.app.apputils.StringManager;
import com.wellalor.app.thirdparty.org.miscwidgets.widget.Panel;
import com.wellalor.live.base.LAppDefine;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {
	/**
	 * The reply is one of three fallback lines, so the waits accept any of them.
	 */
	private static final String[] NO_ANSWER = { StringManager.WORDS_NO_ANSWER_00, StringManager.WORDS_NO_ANSWER_01,
			StringManager.WORDS_NO_ANSWER_02 };
	private static final String[] HUNGRY = { StringManager.WORDS_HUNGRY_00, StringManager.WORDS_HUNGRY_01,
			StringManager.WORDS_HUNGRY_02 };

	private static void type(MainActivity main, String message) {
		((EditText) main.findViewById(R.id.txt_say)).setText(message);
		click(main, R.id.btn_send);
	}

	/**
	 * Backdates the last meal by HUNGRY_BY_HOUR hours, in the hour units of getCurrentTime, so the
	 * hunger check fires.
	 */
	private static void makeHungry() {
		PhoneUtil.saveInt("food_time", CommonUtil.getCurrentTime() - LAppDefine.HUNGRY_BY_HOUR);
	}

	@Test
	public void typedChat() throws Exception {
		MainActivity main = startApp();
		// The stored answer comes back with robot_name replaced by the robot's current name.
		remember("你好", "robot_name在这里", "happy");
		click(main, R.id.btn_keyboard);
		assertTrue(visible(main, R.id.txt_say) && visible(main, R.id.btn_send));
		assertFalse(visible(main, R.id.lb_say));

		// An empty message only raises a toast; the sleep and idle give any stray reply time to
		// surface before checking that no dialog appeared.
		type(main, "");
		assertEquals("输入消息不能为空~", toastText());
		Thread.sleep(200);
		idleFor(100);
		assertNull(ShadowDialog.getLatestDialog());

		type(main, "你好");
		assertEquals("", ((EditText) main.findViewById(R.id.txt_say)).getText().toString());
		awaitSpoken("小梅在这里");
		assertEquals(HAPPY, characterColour(main));

		// Without an active network, the reply is the no-network line.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		type(main, "你好");
		awaitSpoken(StringManager.ERROR_NO_NETWORK);
	}

	@Test
	public void voiceChat() throws Exception {
		MainActivity main = startApp();
		remember("早上好", "早上好呀", "unhappy");
		// The voice button opens an alert dialog whose text field receives the recognised words.
		click(main, R.id.lb_say);
		AlertDialog microphone = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) microphone.findViewById(android.R.id.input)).setText("早上好");
		microphone.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		awaitSpoken("早上好呀");
		assertEquals(UNHAPPY, characterColour(main));

		// Confirming with nothing said shows a toast with the error message instead of a reply.
		click(main, R.id.lb_say);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleFor(10);
		assertEquals("您好像没有说话哦(错误码:10118)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void humourTipsDrunkAndHungry() throws Exception {
		MainActivity main = startApp();
		click(main, R.id.imageButtonHumour);
		assertNotEquals("", spoken());
		assertEquals(HAPPY, characterColour(main));

		// While drunk, the humour button answers with a stored memory, drawn in that memory's
		// expression.
		remember("随便", "喝多了的回忆", "normal");
		SecretaryUtil.setDrunkTime();
		click(main, R.id.imageButtonHumour);
		awaitSpoken("喝多了的回忆");
		assertEquals(NORMAL, characterColour(main));

		// Hunger wins over the still-active drunk state: the reply is a hungry line in the unhappy
		// colour.
		makeHungry();
		click(main, R.id.imageButtonHumour);
		awaitSpoken(HUNGRY);
		assertEquals(UNHAPPY, characterColour(main));
	}

	@Test
	public void noAnswerFallback() throws Exception {
		MainActivity main = startApp();
		click(main, R.id.btn_keyboard);
		type(main, "没教过的话");
		awaitSpoken(NO_ANSWER);

		// With the server down, the failed request still ends in a fallback line; the old dialog
		// is dismissed so the wait cannot pass on its stale text.
		server.stop();
		ShadowDialog.getLatestDialog().dismiss();
		type(main, "你好");
		awaitSpoken(NO_ANSWER);
		// Restarted so the base class's stopServer has a running server to stop.
		server.start(Constants.SERVER_PORT);
	}

	/**
	 * Opens a toolbar list dialog and lays out its rows, since getChildAt finds nothing until the
	 * items are populated.
	 */
	private static ListView openList(MainActivity main, int button) {
		click(main, button);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView list = (ListView) dialog.findViewById(R.id.grid);
		shadowOf(list).populateItems();
		return list;
	}

	@Test
	public void backgrounds() throws Exception {
		MainActivity main = startApp();
		View character = ((FrameLayout) main.findViewById(R.id.live2DLayout)).getChildAt(0);
		assertEquals(R.drawable.bg_00, shadowOf(character.getBackground()).getCreatedFromResId());

		// Row 1's button picks background 1, closes the dialog and swaps the character's
		// background at once.
		openList(main, R.id.imageButtonBg).getChildAt(1).findViewById(R.id.btn_buy).performClick();
		assertEquals(1, SecretaryUtil.getCurrentBg());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(R.drawable.bg_01, shadowOf(character.getBackground()).getCreatedFromResId());

		// Reopened, the selected row reads 使用中, and clicking it neither closes the dialog nor
		// changes the choice.
		TextView current = (TextView) openList(main, R.id.imageButtonBg).getChildAt(1).findViewById(R.id.btn_buy);
		assertEquals("使用中", current.getText().toString());
		current.performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, SecretaryUtil.getCurrentBg());
	}

	@Test
	public void food() throws Exception {
		MainActivity main = startApp();
		int fed = SecretaryUtil.getFoodTime();
		// Feeding while not hungry gives a not-hungry line and leaves the meal time as it was.
		openList(main, R.id.imageButtonFood).getChildAt(0).findViewById(R.id.btn_buy).performClick();
		awaitSpoken(StringManager.WORDS_NOT_HUNGRY_00, StringManager.WORDS_NOT_HUNGRY_01, StringManager.WORDS_NOT_HUNGRY_02);
		assertEquals(fed, SecretaryUtil.getFoodTime());

		makeHungry();
		// Once hungry, feeding sets the meal time to the current hour and clears hunger.
		openList(main, R.id.imageButtonFood).getChildAt(2).findViewById(R.id.btn_buy).performClick();
		awaitSpoken(StringManager.WORDS_FULL_00, StringManager.WORDS_FULL_01, StringManager.WORDS_FULL_02);
		assertEquals(CommonUtil.getCurrentTime(), SecretaryUtil.getFoodTime());
		assertFalse(SecretaryUtil.isHungryStatus());
	}

	@Test
	public void readingAloud() throws Exception {
		MainActivity main = startApp();
		// With voice on, the dialog is gone within 350 ms; with voice off, it still shows at 5900
		// ms and is gone 200 ms later.
		SecretaryUtil.setVoice("已开启");
		click(main, R.id.imageButtonHumour);
		assertNotEquals("", spoken());
		idleFor(350);
		assertEquals("", spoken());

		SecretaryUtil.setVoice("已关闭");
		click(main, R.id.imageButtonHumour);
		idleFor(5900);
		assertNotEquals("", spoken());
		idleFor(200);
		assertEquals("", spoken());
	}

	@Test
	public void panelOpensAndClosesToolbar() throws Exception {
		MainActivity main = startApp();
		Panel panel = (Panel) main.findViewById(R.id.rightPanel);
		// Child 1 of the panel is the toolbar and child 0 its button; each click on the button
		// toggles the toolbar after 600 ms of looper time.
		View toolbar = panel.getChildAt(1);
		assertFalse(toolbar.getVisibility() == View.VISIBLE);
		panel.getChildAt(0).performClick();
		idleFor(600);
		assertTrue(toolbar.getVisibility() == View.VISIBLE);
		panel.getChildAt(0).performClick();
		idleFor(600);
		assertFalse(toolbar.getVisibility() == View.VISIBLE);
	}
}
