/*
 * Checks the stored rules directly, without opening screens: hunger and drunk timing, goodwill
 * hearts, expression names, hex-stored preferences, the device-change check, request signing and
 * speech-result parsing.
 */
package com.wellalor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellalor.app.apputils.AppApplication;
import com.wellalor.app.apputils.CommonUtil;
import com.wellalor.app.apputils.JsonParser;
import com.wellalor.app.apputils.PhoneUtil;
import com.wellalor.app.apputils.SecretaryUtil;
import com.wellalor.framework.Sign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void hungryAfterEightHoursDrunkForOne() {
		int now = CommonUtil.getCurrentTime();
		// Meal times are in hours: a meal 7 hours ago is not hungry, but 8 hours ago is.
		PhoneUtil.saveInt("food_time", now - 7);
		assertFalse(SecretaryUtil.isHungryStatus());
		PhoneUtil.saveInt("food_time", now - 8);
		assertTrue(SecretaryUtil.isHungryStatus());

		// A fresh drunk time reports status 2; a drunk time one hour back no longer counts, and
		// neither does a cleared one.
		SecretaryUtil.setDrunkTime();
		assertTrue(SecretaryUtil.isDrunkStatus());
		assertEquals("2", SecretaryUtil.getStatus());
		PhoneUtil.saveInt("drunk_time", now - 1);
		assertFalse(SecretaryUtil.isDrunkStatus());
		SecretaryUtil.drunkTimeClean();
		assertFalse(SecretaryUtil.isDrunkStatus());
	}

	@Test
	public void goodwillHeartsStepAtTheirBounds() {
		// Pairs of goodwill and expected hearts: 0 below 50, 5 at 50, and capped at 50 from 800
		// up.
		int[][] cases = { { 0, 0 }, { 49, 0 }, { 50, 5 }, { 260, 25 }, { 799, 45 }, { 800, 50 }, { 5000, 50 } };
		for (int[] c : cases) {
			SecretaryUtil.setGoodwill(c[0]);
			assertEquals("goodwill " + c[0], c[1], SecretaryUtil.getGoodwillHeart());
		}
	}

	@Test
	public void expressionsMapToMotionsAndRandomOnesAreNames() {
		assertEquals("sound_normal", SecretaryUtil.getExpression("normal"));
		assertEquals("sound_happy", SecretaryUtil.getExpression("happy"));
		// A null expression maps to the unhappy motion.
		assertEquals("sound_unhappy", SecretaryUtil.getExpression(null));
		Set<String> seen = new HashSet<String>();
		// A hundred draws are expected to hit all three names.
		for (int i = 0; i < 100; i++) {
			seen.add(SecretaryUtil.getRandomExpression());
		}
		assertEquals(Set.of("normal", "happy", "unhappy"), seen);
	}

	@Test
	public void storedValuesRoundTripAsHex() {
		// Values round-trip through storage, and the preferences file named app holds the entry
		// under a hex key rather than the plain name.
		assertTrue(PhoneUtil.saveString("robot_name", "小梅 kimiko"));
		assertEquals("小梅 kimiko", PhoneUtil.loadString("robot_name"));
		assertTrue(AppApplication.getAppContext().getSharedPreferences("app", 0).contains("726F626F745F6E616D65"));
		// Saving an empty string returns false and keeps the old value; a missing int reads as 0.
		assertFalse(PhoneUtil.saveString("robot_name", ""));
		assertEquals("小梅 kimiko", PhoneUtil.loadString("robot_name"));
		PhoneUtil.saveInt("gold", -12);
		assertEquals(-12, PhoneUtil.loadInt("gold"));
		assertEquals(0, PhoneUtil.loadInt("missing"));
	}

	@Test
	public void changedMacResetsDeviceIdAndHidesValue() {
		// After a different mac is stored, the first read of user_name is null, mac and coins then
		// hold the device's mac and id, and user_name reads back again.
		PhoneUtil.saveString("user_name", "老师");
		PhoneUtil.saveString("mac", "11:22:33:44:55:66");
		assertNull(PhoneUtil.loadString("user_name"));
		assertEquals(PhoneUtil.getLocalMacAddress(), PhoneUtil.loadString("mac"));
		assertEquals(PhoneUtil.getImei(), PhoneUtil.loadString("coins"));
		assertEquals("老师", PhoneUtil.loadString("user_name"));
	}

	@Test
	public void signIgnoresOrderButNotKeyOrValues() {
		Map<String, Object> a = new LinkedHashMap<String, Object>();
		a.put("user_id", "1");
		a.put("question", "你好");
		Map<String, Object> b = new LinkedHashMap<String, Object>();
		b.put("question", "你好");
		b.put("user_id", "1");
		// The same pairs in another order give the same digest; a different key or value changes
		// it, and a null value still yields 32 hex digits.
		String sign = Sign.buildParams(a, "6B6579");
		assertEquals(sign, Sign.buildParams(b, "6B6579"));
		assertNotEquals(sign, Sign.buildParams(a, "6B657A"));
		b.put("user_id", "2");
		assertNotEquals(sign, Sign.buildParams(b, "6B6579"));
		Map<String, Object> unregistered = new HashMap<String, Object>();
		unregistered.put("user_id", null);
		assertEquals(32, Sign.buildParams(unregistered, "6B6579").length());
	}

	@Test
	public void recognizedWordsAreJoinedFromFirstCandidates() {
		// Each word contributes its first candidate; text that is not JSON gives an empty result.
		assertEquals("今天天气", JsonParser.parseIatResult(
				"{\"ws\":[{\"cw\":[{\"w\":\"今天\"},{\"w\":\"金天\"}]},{\"cw\":[{\"w\":\"天气\"}]}]}"));
		assertEquals("", JsonParser.parseIatResult("not json"));
	}
}
