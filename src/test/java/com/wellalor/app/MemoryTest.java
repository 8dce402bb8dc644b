/*
 * Covers the memory menu, the daily teaching limit, the teaching screen's checks and how a taught
 * memory is answered on the main screen, plus searching and deleting memories. The menu is an
 * alert list in which item 0 opens teaching and item 1 opens search.
 */
package com.wellalor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.kimiko.xm.R;
import com.wellalor.app.activity.MainActivity;
import com.wellalor.app.activity.SearchMemoryActivity;
import com.wellalor.app.activity.TeachingActivity;
import com.wellalor.app.apputils.PhoneUtil;
import com.wellalor.app.apputils.SecretaryUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MemoryTest extends AppTestBase {

	private static void memoryMenu(MainActivity main, int item) {
		click(main, R.id.imageButtonMemory);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void menuOpensTeachingUntilTodaysLimitAndSearch() throws Exception {
		// Yesterday's count is reset by the day's first start.
		PhoneUtil.saveInt("teach_times", 5);
		MainActivity main = startApp();
		assertEquals(0, SecretaryUtil.getTeachTimes());
		memoryMenu(main, 0);
		next(main, TeachingActivity.class);

		// After three more counts, the menu shows the limit message and starts no screen.
		SecretaryUtil.plusTeachTimes();
		SecretaryUtil.plusTeachTimes();
		SecretaryUtil.plusTeachTimes();
		memoryMenu(main, 0);
		assertEquals("今天的添加次数已达到最大值，明天再继续吧~", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(main).getNextStartedActivity());

		// Search still opens once the teaching limit is reached.
		memoryMenu(main, 1);
		next(main, SearchMemoryActivity.class);
	}

	/**
	 * Fills in the question and answer and presses the 提交 button, found by its text.
	 */
	private static void teach(TeachingActivity teaching, String question, String answer) {
		((EditText) teaching.findViewById(R.id.teaching_text_editor_question)).setText(question);
		((EditText) teaching.findViewById(R.id.teaching_text_editor_answer)).setText(answer);
		clickText(teaching, "提交");
	}

	@Test
	public void teachingStoresAndCountsMemory() throws Exception {
		MainActivity main = startApp();
		memoryMenu(main, 0);
		TeachingActivity teaching = next(main, TeachingActivity.class);

		// An empty field, or an answer over 50 characters, is refused with a toast and leaves the
		// count at zero.
		teach(teaching, "", "答句");
		assertEquals("问句和答句都不能为空哦~", toastText());
		teach(teaching, "问句", "长".repeat(51));
		assertEquals("问句和答句每个都不能超过50个字哦~", toastText());
		assertEquals(0, SecretaryUtil.getTeachTimes());

		((RadioButton) teaching.findViewById(R.id.radioButtonHappy)).setChecked(true);
		// A valid submit raises the count to 1 and clears the question field; the main screen then
		// answers it with robot_name replaced and in the happy colour.
		teach(teaching, "你叫什么", "我叫robot_name");
		waitFor(() -> "提交成功".equals(toastText()));
		assertEquals(1, SecretaryUtil.getTeachTimes());
		assertEquals("", ((EditText) teaching.findViewById(R.id.teaching_text_editor_question)).getText().toString());

		click(main, R.id.btn_keyboard);
		((EditText) main.findViewById(R.id.txt_say)).setText("你叫什么");
		click(main, R.id.btn_send);
		awaitSpoken("我叫小梅");
		assertEquals(HAPPY, characterColour(main));
	}

	@Test
	public void searchListsAndDeleteRemoves() throws Exception {
		MainActivity main = startApp();
		// Two of the three memories contain 天气, so searching for it lists exactly two.
		remember("今天天气怎么样", "晴天", "happy");
		remember("明天天气", "下雨", "unhappy");
		remember("吃饭了吗", "吃了", "normal");
		memoryMenu(main, 1);
		SearchMemoryActivity search = next(main, SearchMemoryActivity.class);

		// Searching with an empty box only shows a toast.
		clickText(search, "查找");
		assertEquals("请输入要查找的问句~", toastText());

		((EditText) search.findViewById(R.id.settings_edit_text)).setText("天气");
		clickText(search, "查找");
		ListView list = (ListView) search.findViewById(R.id.list_memory);
		waitFor(() -> list.getAdapter().getCount() == 2);
		shadowOf(list).populateItems();
		// Each row shows the question, the answer and the expression's label, here 开心 for happy.
		assertEquals("问句：今天天气怎么样\n答句：晴天\n表情：开心",
				((TextView) list.getChildAt(0).findViewById(R.id.lb_title)).getText().toString());

		// Tapping a row opens a confirm dialog for that memory; confirming deletes it and the list
		// drops to one.
		list.getChildAt(0).performClick();
		AlertDialog entry = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(entry).getMessage().toString().startsWith("问句：今天天气怎么样"));
		entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("删除成功", toastText());
	}
}
