/*
 * Persists the companion character's state as named int and string entries through PhoneUtil and
 * derives moods, rewards and dialogue from it. The state covers gold, goodwill, task and present
 * states, the taught-memory count, meal and drink timestamps, names, voice, outfit and background.
 * Every method is static and reads or writes storage directly, with nothing cached in fields, so
 * each getter returns the last saved value. The timestamp setters record CommonUtil's current time
 * or date, and the status checks later compare those stored values with the clock and the
 * LAppDefine thresholds. The random-text pickers choose among fixed strings using Math.random.
 */
package com.wellalor.app.apputils;

import com.wellalor.live.base.LAppDefine;

/**
 * 秘书工具类
 *
 */
public class SecretaryUtil {

    //***********************************各种逻辑判断***********************************
    /**
     * 是否是饥饿状态
     */
    public static boolean isHungryStatus() {
        // Hungry once the time since the stored food_time reaches HUNGRY_BY_HOUR, using the same
        // units as CommonUtil.getCurrentTime. For example, with a threshold of 5, food_time 10 and
        // a current time of 15, the gap is 5 >= 5, so the character is hungry; at a current time
        // of 14 it is not.
        if (CommonUtil.getCurrentTime() - SecretaryUtil.getFoodTime() >= LAppDefine.HUNGRY_BY_HOUR) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 是否是醉酒状态
     */
    public static boolean isDrunkStatus() {
        // Drunk only while the gap since drunk_time is strictly below DRUNK_BY_HOUR, so the state
        // ends by itself as time passes. drunkTimeClean stores 0, which makes the gap equal the
        // current time and clears the state whenever that time is at least the threshold.
        if (CommonUtil.getCurrentTime() - SecretaryUtil.getDrunkTime() < LAppDefine.DRUNK_BY_HOUR) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是今日首次登录
     */
    public static boolean isLogin() {
        // True while the stored login_date differs from today's date. setLoginDate must be called
        // after handling the first login, otherwise every check that day keeps returning true.
        if (CommonUtil.getCurrentDate() != SecretaryUtil.getLoginDate()) {
            return true;
        } else {
            return false;
        }
    }
    //***********************************各种获取状态***********************************
    /**
     * 获取礼物状态
     */
    public static int getPresentState(String present) {
        // Presents, costumes and backgrounds use the item name itself as the storage key for an
        // int state, so callers must pass the exact key that was written.
        return PhoneUtil.loadInt(present);
    }

    /**
     * 获取服装状态
     */
    public static int getCostumeState(String costume) {
        return PhoneUtil.loadInt(costume);
    }

    /**
     * 获取背景状态
     */
    public static int getBgState(String bg) {
        return PhoneUtil.loadInt(bg);
    }

    /**
     * 获取是否首次登录状态
     */
    public static int getIsFirstLogin() {
        // Reads 1 after setFirstLogin has been called.
        return PhoneUtil.loadInt("is_first_login");
    }

    //***********************************各种保存值***********************************
    /**
     * 保存登录时间
     */
    public static void setLoginDate() {
        PhoneUtil.saveInt("login_date", CommonUtil.getCurrentDate());
    }

    /**
     * 保存机器人昵称
     */
    public static void setRobotName(String robot_name) {
        PhoneUtil.saveString("robot_name", robot_name);
    }

    /**
     * 保存语音
     */
    public static void setVoice(String voice) {
        PhoneUtil.saveString("voice", voice);
    }

    /**
     * 保存当前服装
     */
    public static void setCurrentClothes(int num) {
        PhoneUtil.saveInt("current_clothes", num);
    }

    /**
     * 保存当前背景位置
     */
    public static void setCurrentBg(int num) {
        PhoneUtil.saveInt("current_bg", num);
    }

    /**
     * 设置个人昵称
     */
    public static void setUserName(String user_name) {
        PhoneUtil.saveString("user_name", user_name);
    }

    /**
     * 保存点餐时间
     */
    public static void setFoodTime() {
        // Storing the current time restarts the hunger clock that isHungryStatus measures.
        PhoneUtil.saveInt("food_time", CommonUtil.getCurrentTime());
    }

    /**
     * 保存灌酒时间
     */
    public static void setDrunkTime() {
        PhoneUtil.saveInt("drunk_time", CommonUtil.getCurrentTime());
    }

    /**
     * 清空已教记忆数
     */
    public static void resetTeachTimes() {
        // Zeroing the count makes the next plusTeachTimes start again from 1.
        PhoneUtil.saveInt("teach_times", 0);
    }

    /**
     * 初始化灌酒时间
     */
    public static void drunkTimeClean() {
        // Storing 0 instead of the current time makes isDrunkStatus treat the last drink as having
        // happened at time zero.
        PhoneUtil.saveInt("drunk_time", 0);
    }

    /**
     * 设置当前金币
     */
    public static void setGold(int num) {
        PhoneUtil.saveInt("gold", num);
    }

    /**
     * 增加金币
     */
    public static void plusGold(int num) {
        // Adds without checking the balance, so a negative num lowers gold with no floor, unlike
        // minusGold.
        int gold = PhoneUtil.loadInt("gold");
        PhoneUtil.saveInt("gold", gold + num);
    }

    /**
     * 减少金币
     *
     * @return 金币不足时返回false
     */
    public static boolean minusGold(int num) {
        boolean result = true;
        int oldGold = PhoneUtil.loadInt("gold");
        // When the balance is short, the stored gold stays unchanged and false is returned. For
        // example, gold 30 with num 50 returns false and keeps 30, while num 30 saves 0 and
        // returns true.
        if (oldGold < num) {
            result = false;
        } else {
            PhoneUtil.saveInt("gold", oldGold - num);
        }

        return result;
    }

    /**
     * 任务完成
     */
    public static void taskFinish(String task) {
        // Only a task in state -1 moves to 0. A task already at 0 or 1 is left alone, so finishing
        // it again cannot re-arm a reward that drawPresent has already moved to 1.
        if (PhoneUtil.loadInt(task) == -1) {
            PhoneUtil.saveInt(task, 0);
        }
    }

    /**
     * 设置当前好感度
     */
    public static void setGoodwill(int num) {
        PhoneUtil.saveInt("goodwill", num);
    }

    /**
     * 增加好感度
     */
    public static void plusGoodwill(int num) {
        int goodwill = PhoneUtil.loadInt("goodwill");
        PhoneUtil.saveInt("goodwill", goodwill + num);
    }

    /**
     * 增加教记忆次数
     */
    public static void plusTeachTimes() {
        int times = PhoneUtil.loadInt("teach_times");
        PhoneUtil.saveInt("teach_times", times + 1);
    }

    /**
     * 降低好感度
     */
    public static void minusGoodwill(int num) {
        int goodwill = PhoneUtil.loadInt("goodwill");
        // Goodwill floors at 0. With goodwill 20 and num 50, 0 is saved. With goodwill 50 and num
        // 50, this branch also runs and saves 0.
        if (goodwill <= num) {
            PhoneUtil.saveInt("goodwill", 0);
        } else {
            PhoneUtil.saveInt("goodwill", goodwill - num);
        }
    }

    /**
     * 收下礼物
     */
    public static void drawPresent(String present) {
        int state = PhoneUtil.loadInt(present);
        // Gold is paid only on the 0 to 1 transition, so a second call finds state 1 and pays
        // nothing. A key not listed below is still set to 1 but adds no gold. The amounts must
        // stay in step with getPresentGold.
        if (state == 0) {
            PhoneUtil.saveInt(present, 1);

            // 加金币
            if (present.equals("login_task")) {
                plusGold(50);
            } else if (present.equals("food_task")) {
                plusGold(10);
            } else if (present.equals("teach_task")) {
                plusGold(10);
            } else if (present.equals("chat_task")) {
                plusGold(10);
            } else if (present.equals("chothes_task")) {
                plusGold(10);
            } else if (present.equals("bg_task")) {
                plusGold(10);
            }
        }
    }

    /**
     * 获取各礼物金币价值
     */
    public static int getPresentGold(String present) {
        // Gives the amount drawPresent would add for the same key, and 0 for any other key.
        int result = 0;
        if (present.equals("login_task")) {
            result = 50;
        } else if (present.equals("food_task")) {
            result = 10;
        } else if (present.equals("teach_task")) {
            result = 10;
        } else if (present.equals("chat_task")) {
            result = 10;
        } else if (present.equals("chothes_task")) {
            result = 10;
        } else if (present.equals("bg_task")) {
            result = 10;
        }
        return result;
    }

    /**
     * 设置首次登陆状态已过
     */
    public static void setFirstLogin() {
        PhoneUtil.saveInt("is_first_login", 1);
    }
    //***********************************各种获取值***********************************

    /**
     * 获取用户ID
     */
    public static String getUserId() { return PhoneUtil.loadString("user_id"); }

    /**
     * 获取手机唯一标识
     */
    public static String getImei() { return PhoneUtil.loadString("coins"); }

    /**
     * 获取机器人昵称
     */
    public static String getRobotName() {
        return PhoneUtil.loadString("robot_name");
    }

    /**
     * 获取个人昵称
     */
    public static String getUserName() {
        return PhoneUtil.loadString("user_name");
    }

    /**
     * 获取语音
     */
    public static String getVoice() { return PhoneUtil.loadString("voice"); }

    /**
     * 获取当前服装位置
     */
    public static int getCurrentClothes() {
        return PhoneUtil.loadInt("current_clothes");
    }

    /**
     * 获取当前背景位置
     */
    public static int getCurrentBg() {
        return PhoneUtil.loadInt("current_bg");
    }

    /**
     * 机器人状态
     * 0：正常
     * 1：喝多
     * 2：饿了
     */
    public static String getStatus() {
        // Hunger is checked first, so "2" wins when the character is both hungry and drunk.
        if (isHungryStatus()) {
            return "2";
        } else if (isDrunkStatus()) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * 获取上次吃饭时间
     */
    public static int getFoodTime() {
        return PhoneUtil.loadInt("food_time");
    }

    /**
     * 获取已教记忆条数
     */
    public static int getTeachTimes() {
        return PhoneUtil.loadInt("teach_times");
    }

    /**
     * 获取上次喝酒时间
     */
    public static int getDrunkTime() {
        return PhoneUtil.loadInt("drunk_time");
    }

    /**
     * 获取上次登录时间
     */
    public static int getLoginDate() {
        return PhoneUtil.loadInt("login_date");
    }

    /**
     * 获取拥有金币数
     */
    public static int getGold() {
        return PhoneUtil.loadInt("gold");
    }

    /**
     * 获取好感度
     */
    public static int getGoodwill() {
        return PhoneUtil.loadInt("goodwill");
    }

    /**
     * 获取显示几茗心
     */
    public static int getGoodwillHeart() {
        int goodwill = PhoneUtil.loadInt("goodwill");
        // Maps goodwill to steps of 5 from 0 to 50, with each band's lower bound inclusive. The
        // upper-bound tests repeat what the earlier branches already exclude. For example, 260
        // gives 25, 249 gives 20, and 49 or any negative value gives 0.
        if (goodwill >= 800) {
            return 50;
        } else if (goodwill >= 650 && goodwill < 800) {
            return 45;
        } else if (goodwill >= 500 && goodwill < 650) {
            return 40;
        } else if (goodwill >= 400 && goodwill < 500) {
            return 35;
        } else if (goodwill >= 300 && goodwill < 400) {
            return 30;
        } else if (goodwill >= 250 && goodwill < 300) {
            return 25;
        } else if (goodwill >= 200 && goodwill < 250) {
            return 20;
        } else if (goodwill >= 150 && goodwill < 200) {
            return 15;
        } else if (goodwill >= 100 && goodwill < 150) {
            return 10;
        } else if (goodwill >= 50 && goodwill < 100) {
            return 5;
        }
        return 0;
    }

    /**
     * 获取表情图片名
     */
    public static String getExpression(String expression) {
        // Any value other than normal or happy, including null, maps to sound_unhappy, because
        // equals is called on the literal and null does not throw.
        if ("normal".equals(expression)) {
            return "sound_normal";
        } else if ("happy".equals(expression)) {
            return "sound_happy";
        } else {
            return "sound_unhappy";
        }
    }

    /**
     * 获取表情文字
     */
    public static String getExpressionName(String expression) {
        // Unlike getExpression, an unknown or null value falls to the normal label here, not the
        // unhappy one.
        if ("unhappy".equals(expression)) {
            return "不开心";
        } else if ("happy".equals(expression)) {
            return "开心";
        } else {
            return "普通";
        }
    }

    /**
     * 随机返回表情
     */
    public static String getRandomExpression() {
        // Math.random lies in [0,1), so multiplying by 3 and truncating yields 0, 1 or 2 with
        // equal chance. The pickers below follow the same pattern.
        int r = (int) (Math.random() * 3);
        String expression;
        if (r == 0) {
            expression = "normal";
        } else if (r == 1) {
            expression = "happy";
        } else {
            expression = "unhappy";
        }
        return expression;
    }
    //***********************************各种随机内容返回***********************************
    /**
     * 随机返回文字-饿了
     */
    public static String getRandomWordsHungry() {
        // Each of the three lines has an equal chance of being returned.
        int r = (int) (Math.random() * 3);
        String str;
        if (r == 0) {
            str = "我的肚子好饿，能给我些吃的吗(⊙_⊙)？";
        } else if (r == 1) {
            str = "人家肚子空空的，什么都不想做！";
        } else {
            str = "我饿了，我要吃东西~";
        }

        return str;
    }

    /**
     * 随机返回文字-饱了
     */
    public static String getRandomWordsFull() {
        // Uses the same three-way equal pick as the hungry texts.
        int r = (int) (Math.random() * 3);
        String str;
        if (r == 0) {
            str = "O(∩_∩)O谢谢~料理很美味，吃的好饱！";
        } else if (r == 1) {
            str = "吃饱了，这下又有精神了！";
        } else {
            str = "谢谢你对我这么好(^o^)~~";
        }

        return str;
    }

    /**
     * 拒绝投食文字
     */
    public static String getRandomWordsNotHungry() {
        // Uses the same three-way equal pick.
        int r = (int) (Math.random() * 3);
        String str;
        if (r == 0) {
            str = "谢谢，不过我还不是很饿~";
        } else if (r == 1) {
            str = "人家现在正在减肥呢~不能这样频繁的吃东西~";
        } else {
            str = "谢谢你对我这么好(^o^)~~但是我现在不想吃东西~";
        }

        return str;
    }

    /**
     * 随机返回文字,无法回答
     */
    public static String getRandomWordsNoAnswer () {
        // Uses the same three-way equal pick.
        int r = (int) (Math.random() * 3);
        String str;
        if (r == 0) {
            str = "我不明白你在说什么~我什么都不记得了~";
        } else if (r == 1) {
            str = "我们聊点别的吧~";
        } else {
            str = "我不知道该怎么回答你~你教教我吧！";
        }

        return str;
    }

    /**
     * 随机返回文字-提示语
     */
    public static String getRandomWordsTips() {
        // Yields 0 to 15 with equal chance. Values 0 to 14 are matched explicitly, and 15 falls to
        // the final else.
        int r = (int) (Math.random() * 16);
        String str;
        if (r == 0) {
            str = "我失忆了，什么都不记得了~你可以多给我添加些记忆吗(⊙_⊙)？";
        } else if (r == 1) {
            str = "我还有个妹妹叫kimiko,你认识她吗？";
        } else if (r == 2) {
            str = "工作不要太辛苦了哦~";
        } else if (r == 3) {
            str = "虽然我很喜欢好看的衣服，但是有些衣服我只穿给喜欢的人看哦~";
        } else if (r == 4) {
            str = "其实我很聪明的，只要你告诉过我的事情，我都会记得呢~";
        } else if (r == 5) {
            str = "不要摇手机哦~不然我会站不稳的~";
        } else if (r == 6) {
            str = "我很善变呢~别碰到我的脸，不然我会做出不同的表情，不要吓到哦~";
        } else if (r == 7) {
            str = "虽然我在减肥，不过我还是会饿的，记得在我饿的时候给我做好吃的~不然饿久了我会离家出走的！";
        } else if (r == 8) {
            str = "开始的时候我可能傻傻的，什么都不知道，不过你多教教我就好啦~";
        } else if (r == 9) {
            str = "虽然你可以给我添加记忆，但是每天只能加三次哦~如果我对你的好感度增加了，次数也会增多呢！";
        } else if (r == 10) {
            str = "和我聊天的话只要点一下下面的按钮，我就会开始倾听你说的话啦~";
        } else if (r == 11) {
            str = "每天都来陪陪我，给我做好吃的，我也许慢慢会爱上你哦~";
        } else if (r == 12) {
            str = "偶尔点些广告支持下我，人家会很感激你的O(∩_∩)O~~";
        } else if (r == 13) {
            // The saved user name is concatenated as stored by setUserName.
            str = getUserName() + "在干什么呢？无聊的话让我来陪陪你吧~";
        } else if (r == 14) {
            // The greeting depends on the hour that CommonUtil.getCurrentHour reports.
            int hour = CommonUtil.getCurrentHour();
            // Hours above 21 or from 0 to 4 count as night. The remaining bands are 5–9, 10–11,
            // 12–13, 14–18 and 19–21. The final else is reached only for a negative hour.
            if (hour > 21 || (hour >= 0 && hour <= 4)) {
                str = getUserName() + ",这么晚了怎么还不睡呢，早点休息吧~(@^_^@)~";
            } else if (hour > 4 && hour <= 9) {
                str = getUserName() + ",早上好哦~记得吃早饭~O(∩_∩)O";
            } else if (hour > 9 && hour <= 11) {
                str = getUserName() + ",上午好哦~";
            } else if (hour > 11 && hour <= 13) {
                str = getUserName() + ",中午好哦~午睡了吗？午睡是个好习惯呢~";
            } else if (hour > 13 && hour <= 18) {
                str = getUserName() + ",下午好哦~~";
            } else if (hour > 18 && hour <= 21) {
                str = getUserName() + ",晚上好哦~今天辛苦了吧~不要睡太晚o(>﹏<)o";
            } else {
                str = "虽然你可以给我添加记忆，但是每天只能加三次哦~如果我对你的好感度增加了，次数也会增多呢！";
            }
        } else {
            // Reached only when r is 15.
            str = "你给我起的名字我会记得很牢哦，不信你问问看呢！";
        }

        return str;
    }
}
