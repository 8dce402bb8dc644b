package com.wellalor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.graphics.Canvas;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kimiko.xm.R;
import com.wellalor.app.activity.MainActivity;
import com.wellalor.app.activity.WelcomeActivity;
import com.wellalor.app.apputils.CommonUtil;
import com.wellalor.app.apputils.Constants;
import com.wellalor.app.apputils.PathMaker;
import com.wellalor.app.apputils.SecretaryUtil;
import com.wellalor.app.widget.SpeakDialog;
import com.wellalor.server.KnowledgeServer;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Starts the server replacement for each test, and the app from its launcher screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * ARGB values of the colours LAppView paints: rgb(102,187,106), rgb(255,112,67) and
	 * rgb(63,81,181), each fully opaque.
	 */
	protected static final int NORMAL = 0xFF66BB6A, HAPPY = 0xFFFF7043, UNHAPPY = 0xFF3F51B5;
	protected KnowledgeServer server;

	/**
	 * Each test gets a new server on the fixed port the app calls.
	 */
	@Before
	public void startServer() throws Exception {
		server = new KnowledgeServer();
		server.start(Constants.SERVER_PORT);
	}

	/**
	 * Stopped after every test, since the next test starts its own server on the same port.
	 */
	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, for replies that come from other threads. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of about 10 ms, so roughly 5 seconds. Idling the main looper lets
		// callbacks posted from worker threads run.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/**
	 * Moves the main looper's clock forward and runs the delayed tasks that fall due in that span.
	 */
	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** WelcomeActivity as the launcher opens it, then the main screen it hands over to, registered. */
	protected static MainActivity startApp() throws InterruptedException {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// 1600 ms covers the welcome delay, after which the welcome screen has finished and
		// started the main screen.
		idleFor(1600);
		assertTrue(welcome.isFinishing());
		MainActivity main = next(welcome, MainActivity.class);
		// Registration is done once the server's user id has been stored.
		waitFor(() -> !CommonUtil.isEmpty(SecretaryUtil.getUserId()));
		return main;
	}

	/** The screen that the given one asked to open, built as the host would. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		return nextController(from, type).get();
	}

	protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
		// Fails if the screen started something else; with nothing started, intent is null and the
		// test fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Stores a memory on the server as the teaching screen does, for the current user. */
	protected static void remember(String question, String answer, String expression) throws InterruptedException {
		AjaxParams params = new AjaxParams();
		params.put("user_id", SecretaryUtil.getUserId());
		params.put("question", question);
		params.put("answer", answer);
		params.put("expression", expression);
		// An array so the callback can set the flag. Only onSuccess sets it, so a failed post ends
		// in "timed out".
		final boolean[] done = new boolean[1];
		new FinalHttp().post(PathMaker.makePath(Constants.URL_ADD_KNOWLEDGE), params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				done[0] = true;
			}
		});
		waitFor(() -> done[0]);
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** The text of the speak dialog while it shows, else "". */
	protected static String spoken() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// "" both when the latest dialog is another kind and when the speak dialog has been
		// dismissed.
		if (!(dialog instanceof SpeakDialog) || !dialog.isShowing()) {
			return "";
		}
		return ((TextView) dialog.findViewById(R.id.textViewMessage)).getText().toString();
	}

	/** Waits for the speak dialog to show one of the given lines, and returns it. */
	protected static String awaitSpoken(String... lines) throws InterruptedException {
		// Any one of the lines is accepted, for replies picked at random.
		waitFor(() -> Arrays.asList(lines).contains(spoken()));
		return spoken();
	}

	/** The text of the app's own toast view. */
	protected static String toastText() {
		Toast toast = ShadowToast.getLatestToast();
		// Reads the text view in the app's own toast layout; null when no toast has been shown.
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvTextToast)).getText().toString();
	}

	/** Clicks the view that shows the given text, as the user would. */
	protected static void clickText(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Exactly one view may carry the text, so the label must be unique on screen.
		assertEquals(text, 1, found.size());
		found.get(0).performClick();
	}

	/** The colour of the character that the main screen draws. */
	protected static int characterColour(Activity main) {
		// Draws the character into a recording canvas and takes the paint of the last circle
		// drawn.
		Canvas canvas = new Canvas();
		((FrameLayout) main.findViewById(R.id.live2DLayout)).getChildAt(0).draw(canvas);
		ShadowLegacyCanvas shadow = Shadow.extract(canvas);
		return shadow.getDrawnCircle(shadow.getCirclePaintHistoryCount() - 1).paint.getColor();
	}

	protected static boolean visible(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}
}
