package com.wellalor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.kimiko.xm.R;
import com.wellalor.app.activity.MainActivity;
import com.wellalor.app.apputils.PhoneUtil;
import com.wellalor.app.apputils.SecretaryUtil;
import com.wellalor.live.base.LAppView;

import org.junit.Test;

/** The README's start command: the launcher screen opens the main screen. */
public class StartTest extends AppTestBase {

	/**
	 * After start-up the main screen holds the Live2D view, the right panel and the speech label,
	 * and the new user has 100 gold and the default names.
	 */
	@Test
	public void welcomeOpensMainScreenAndRegisters() throws Exception {
		MainActivity main = startApp();
		assertTrue(((FrameLayout) main.findViewById(R.id.live2DLayout)).getChildAt(0) instanceof LAppView);
		assertTrue(visible(main, R.id.rightPanel));
		assertTrue(visible(main, R.id.lb_say));
		assertEquals(100, SecretaryUtil.getGold());
		assertEquals("小梅", SecretaryUtil.getRobotName());
		assertEquals("老师", SecretaryUtil.getUserName());

		// A status check leaves the registered user and its gold as they are.
		String user = SecretaryUtil.getUserId();
		PhoneUtil.getStatus("channel");
		// The pause and the idling let a request started by the check, and its reply posted to the
		// main thread, finish before the checks below.
		Thread.sleep(500);
		idleFor(10);
		assertEquals(user, SecretaryUtil.getUserId());
		assertEquals(100, SecretaryUtil.getGold());
	}
}
