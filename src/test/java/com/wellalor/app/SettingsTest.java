/*
 * Exercises the settings screen: the default names it shows, edits through the robot and user edit
 * screens, the cut to the robot name's length, blank input and the exit button.
 */
package com.wellalor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kimiko.xm.R;
import com.wellalor.app.activity.MainActivity;
import com.wellalor.app.activity.SettingActivity;
import com.wellalor.app.activity.SettingEditActivityRobot;
import com.wellalor.app.activity.SettingEditActivityUser;
import com.wellalor.app.apputils.SecretaryUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends AppTestBase {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Opens the edit screen through the name's row, saves the given text and returns. */
	private static <T extends Activity> void edit(Activity settings, int row, Class<T> type, int field, String name) {
		((View) settings.findViewById(row).getParent()).performClick();
		// Clicking the label's parent row asked for the edit screen, which is built here from that
		// request.
		T editor = next(settings, type);
		((EditText) editor.findViewById(field)).setText(name);
		clickText(editor, "保存");
		// Saving finishes the editor.
		assertTrue(editor.isFinishing());
	}

	@Test
	public void namesAreShownEditedAndExitClosesAll() throws Exception {
		MainActivity main = startApp();
		click(main, R.id.imageButtonSetting);
		ActivityController<SettingActivity> controller = nextController(main, SettingActivity.class);
		SettingActivity settings = controller.get();
		assertEquals("小梅", text(settings, R.id.settings_robot_name));
		assertEquals("老师", text(settings, R.id.settings_user_name));

		edit(settings, R.id.settings_robot_name, SettingEditActivityRobot.class, R.id.settings_edit_text_robot, "一二三四五六七八九十十一");
		edit(settings, R.id.settings_user_name, SettingEditActivityUser.class, R.id.settings_edit_text_user, "小明");
		// The settings screen shows the saved names only after it resumes.
		controller.pause().resume();
		// An eleven-character robot name is kept as its first ten characters.
		assertEquals("一二三四五六七八九十", text(settings, R.id.settings_robot_name));
		assertEquals("小明", text(settings, R.id.settings_user_name));

		// Blank input resets each name to its default rather than keeping the last one.
		edit(settings, R.id.settings_robot_name, SettingEditActivityRobot.class, R.id.settings_edit_text_robot, "  ");
		edit(settings, R.id.settings_user_name, SettingEditActivityUser.class, R.id.settings_edit_text_user, "");
		assertEquals("小梅", SecretaryUtil.getRobotName());
		assertEquals("老师", SecretaryUtil.getUserName());

		// Exit finishes both the settings screen and the main screen beneath it.
		clickText(settings, "退出");
		assertTrue(settings.isFinishing() && main.isFinishing());
	}
}
