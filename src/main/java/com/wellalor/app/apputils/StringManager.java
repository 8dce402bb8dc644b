/*
 * Gathers the app's user-facing Chinese text into one interface of constants, grouped by the
 * feature named in each section comment. Every field is implicitly public, static and final, so
 * code reads them as StringManager.NAME, or unqualified from a class that implements the
 * interface. Because each value is a compile-time constant, the Java compiler copies it into the
 * classes that use it, so a changed value only takes effect once those classes are recompiled.
 */
package com.wellalor.app.apputils;

public interface StringManager {

    //teach
    public final static String USER_NAME = "老师";
    public final static String ROBOT_NAME = "小梅";

    //welcom
    public final static String TIPS_TITLE = "提示";
    public final static String DELETE_ING = "删除中...";
    public final static String VOICE_DISABLE = "已关闭";
    public final static String VOICE_ENABLE = "已开启";
    /**
     * The + joins two literals at compile time, so VOICE_TIPS is still a single constant
     * expression and is inlined like the others.
     */
    public final static String VOICE_TIPS = "开启语音将会耗费您部分流量，建议在WIFI下使用此功能，" +
            "另外有些设备可能不支持该语音功能，敬请谅解，您确定要开启吗？";
    public final static String DELETE_SUCCESS = "删除成功";
    public final static String DELETE_FAIL = "删除失败";
    /**
     * GET_GOLD, like GOLD_PLUS and GOODWILL_PLUS below, stops where a number belongs, so a caller
     * builds the full message by appending an amount; for example, GOLD_PLUS + 50 gives 金币+50.
     */
    public final static String GET_GOLD = "恭喜您获得了";


    //follow
    public final static String MESSAGE_NULL = "输入消息不能为空~";

    //history
    public final static String VIDEO_FINISH = "今天的视频都播完了，明天再来吧~";
    public final static String VIDEO_ERROR = "您的设备不支持该视频播放~";
    public final static String GOLD_PLUS = "金币+";
    public final static String GOODWILL_PLUS = "好感度+";
    /**
     * The 15-second and 50-coin figures exist here only as text and nothing in this interface
     * enforces them, so a change to the reward rules needs a matching edit to this string.
     */
    public final static String VIDEO_GOLD = "每个视频15秒奖励50金币";
    public final static String NO_VIDEO = "今天没有视频，明天再来吧~";
    public final static String PLAY_ERROR = "播放失败~";
    public final static String PLAY_HALF = "视频未播放完成，无法获取奖励~";
    public final static String VIEW = "观看";

    //memory
    public final static String MEMORY_LOADING = "记忆加载中...";
    public final static String QUESTION_ANSWER_MORE = "问句和答句每个都不能超过50个字哦~";
    /**
     * QUESTION, ANSWER and EXPRESSION each end with a full-width colon, so each reads as a prefix
     * for the value shown after it.
     */
    public final static String QUESTION = "问句：";
    public final static String ANSWER = "答句：";
    public final static String EXPRESSION = "表情：";
    public final static String EXPRESSION_NORMAL = "普通";
    public final static String EXPRESSION_HAPPY = "开心";
    public final static String EXPRESSION_UNHAPPY = "不开心";
    public final static String QUESTION_NULL = "请输入要查找的问句~";
    public final static String QUESTION_ANSWER_NULL = "问句和答句都不能为空哦~";
    public final static String TEACH_TIMES_FULL = "今天的添加次数已达到最大值，明天再继续吧~";

    //robot
    public final static String NO_NET = "网络未连接";
    public final static String ERROR_NO_NETWORK = "网络好像有些问题呢~我听不到你说什么~";
    public final static String NOT_FINISH = "未完成";
    public final static String TASK_NOT_FINISH = "您还没有完成相应的任务哦~";
    public final static String DRAW = "领取";
    public final static String DRAWED = "已领取";
    public final static String USE = "使用";
    public final static String USING = "使用中";
    public final static String BUY = "购买";

    /**
     * The seven daily-gift labels are separate constants rather than an array, so any code that
     * walks them in order must name each one itself.
     */
    public final static String PRESENT_00 = "每日登录礼包";
    public final static String PRESENT_01 = "每日喂食礼包";
    public final static String PRESENT_02 = "每日教学礼包";
    public final static String PRESENT_03 = "每日聊天礼包";
    public final static String PRESENT_04 = "每日换装礼包";
    public final static String PRESENT_05 = "每日换场景礼包";
    public final static String PRESENT_06 = "看视频得金币";

    //robot food
    public final static String RMB = "元";
    public final static String INCLUDE = "内含";

    //pay
    public final static String GOLD = "金币";
    /**
     * The 15 in this message is fixed text and does not follow any actual goodwill amount.
     */
    public final static String GOODWILL_BUY_SUCCESS = "恭喜您获得了15好感度";
    public final static String PAY_TIME = "充值时间:";
    public final static String PAY_MUCH = "充值金额:";
    public final static String BUY_TIPS = "您确定要购买吗？";
    public final static String GOODWILL_NEED = "使用所需好感度";
    public final static String GOLD_COST = "需花费";

    public final static String BUY_SUCCESS = "购买成功";
    public final static String RECHARGE = "是否充值？";
    public final static String RECHARGE_TIPS = "您的金币值不足~";
    public final static String GOLD_TIPS = "您的当前金币为：";
    public final static String PAY_LIST_LOADING = "充值记录加载中...";

    //use submit
    public final static String SUBMIT_ING = "正在提交";
    public final static String SUBMIT_SUCCESS = "提交成功";
    public final static String SUBMIT_FAIL = "提交失败";

    //背景场景名称
    public final static String BG_00 = "游乐场";
    public final static String BG_01 = "樱花林";
    public final static String BG_02 = "海边";
    public final static String BG_03 = "樱花林";
    public final static String BG_04 = "游泳馆";
    public final static String BG_05 = "海滩";

    /**
     * Although it is declared without modifiers, as an interface field it is still implicitly
     * public static final, so it cannot be reassigned at run time.
     */
    public String IMEI = "1986533702213354";
    public final static String GOODWILL_TIPS = "您的当前好感度为：";
    public final static String GOODWILL_NOT_ENOUGH = "您的好感度还没有达到相应的要求哦~继续努力吧O(∩_∩)O~";

    /**
     * The coin amounts are written into the label text, and the prices paid for them are not
     * defined in this interface.
     */
    public static final String PAY_00 = "300金币";
    public static final String PAY_01 = "800金币";
    public static final String PAY_02 = "2000金币";
    public static final String PAY_03 = "5000金币";
    public static final String PAY_04 = "15000金币";
    public static final String PAY_05 = "50000金币";

    public final static String FOOD_00 = "蛋糕";
    public final static String FOOD_01 = "牛奶";
    public final static String FOOD_02 = "肉排";
    public final static String FOOD_03 = "food03";
    public final static String FOOD_04 = "food04";
    public final static String FOOD_04_MORE = "能够唤醒记忆的药水";
    /**
     * The one-hour duration is stated only in this message, so it has to be kept in step with
     * whatever timing the drink effect really uses.
     */
    public final static String DRUNK_STATUS_TIPS = "回忆药水使用成功，将持续1小时，快点击说说试试吧~";

    //叙事时候的吐槽
    public final static String WORDS_FULL_00 = "O(∩_∩)O谢谢~料理很美味，吃的好饱！";
    public final static String WORDS_FULL_01 = "吃饱了，这下又有精神了！";
    public final static String WORDS_FULL_02 = "谢谢你对我这么好(^o^)~~";

    public final static String WORDS_HUNGRY_00 = "我的肚子好饿，能给我些吃的吗(⊙_⊙)？";
    public final static String WORDS_HUNGRY_01 = "人家肚子空空的，什么都不想做！";
    public final static String WORDS_HUNGRY_02 = "我饿了，我要吃东西~";

    public final static String WORDS_NOT_HUNGRY_00 = "谢谢，不过我还不是很饿~";
    public final static String WORDS_NOT_HUNGRY_01 = "人家现在正在减肥呢~不能这样频繁的吃东西~";
    public final static String WORDS_NOT_HUNGRY_02 = "谢谢你对我这么好(^o^)~~但是我现在不想吃东西~";

    //聊天框的吐槽记忆
    public final static String WORDS_NO_ANSWER_00 = "我不明白你在说什么~我什么都不记得了~";
    public final static String WORDS_NO_ANSWER_01 = "我们聊点别的吧~";
    public final static String WORDS_NO_ANSWER_02 = "我不知道该怎么回答你~你教教我吧！";

    public final static String WORDS_TIPS_00 = "我失忆了，什么都不记得了~你可以多给我添加些记忆吗(⊙_⊙)？";
    public final static String WORDS_TIPS_01 = "我还有个妹妹叫kimiko,你认识她吗？";
    public final static String WORDS_TIPS_02 = "工作不要太辛苦了哦~";
    public final static String WORDS_TIPS_03 = "虽然我很喜欢好看的衣服，但是有些衣服我只穿给喜欢的人看哦~";
    public final static String WORDS_TIPS_04 = "其实我很聪明的，只要你告诉过我的事情，我都会记得呢~";
    public final static String WORDS_TIPS_05 = "不要摇手机哦~不然我会站不稳的~";
    public final static String WORDS_TIPS_06 = "我很善变呢~别碰到我的脸，不然我会做出不同的表情，不要吓到哦~";
    public final static String WORDS_TIPS_07 = "虽然我在减肥，不过我还是会饿的，记得在我饿的时候给我做好吃的~不然饿久了我会离家出走的！";
    public final static String WORDS_TIPS_08 = "开始的时候我可能傻傻的，什么都不知道，不过你多教教我就好啦~";
    /**
     * The limit of three additions per day is only stated in this text, so it must match the rule
     * enforced elsewhere.
     */
    public final static String WORDS_TIPS_09 = "虽然你可以给我添加记忆，但是每天只能加三次哦~如果我对你的好感度增加了，次数也会增多呢！";
    public final static String WORDS_TIPS_10 = "和我聊天的话只要点一下下面的按钮，我就会开始倾听你说的话啦~";
    public final static String WORDS_TIPS_11 = "每天都来陪陪我，给我做好吃的，我也许慢慢会爱上你哦~";
    public final static String WORDS_TIPS_12 = "偶尔点些广告支持下我，人家会很感激你的O(∩_∩)O~~";
    public final static String WORDS_TIPS_13 = "在干什么呢？无聊的话让我来陪陪你吧~";
    /**
     * Each greeting starts with a comma, so it reads correctly only when appended after a name,
     * for example ROBOT_NAME + WORDS_TIPS_14_01. The six variants cover late night, early morning,
     * morning, noon, afternoon and evening.
     */
    public final static String WORDS_TIPS_14_00 = ",这么晚了怎么还不睡呢，早点休息吧~(@^_^@)~";
    public final static String WORDS_TIPS_14_01 = ",早上好哦~记得吃早饭~O(∩_∩)O";
    public final static String WORDS_TIPS_14_02 = ",上午好哦~";
    public final static String WORDS_TIPS_14_03 = ",中午好哦~午睡了吗？午睡是个好习惯呢~";
    public final static String WORDS_TIPS_14_04 = ",下午好哦~~";
    public final static String WORDS_TIPS_14_05 = ",晚上好哦~今天辛苦了吧~不要睡太晚o(>﹏<)o";
    public final static String WORDS_TIPS_15 = "你给我起的名字我会记得很牢哦，不信你问问看呢！";

}
