/*
 * Gathers constants shared across the app: view coordinate bounds and scale limits, background
 * drawable IDs, priority levels, motion group, hit area and expression names, the model asset path
 * and debug switches. Most are static final, while the three debug flags are plain static fields
 * that can be changed at run time.
 */
package com.wellalor.live.base;

import com.kimiko.xm.R;

public class LAppDefine {
    /**
     * The outer bounds span -2 to 2 on each axis, twice the -1 to 1 range given by
     * VIEW_LOGICAL_LEFT and VIEW_LOGICAL_RIGHT.
     */
    public static final float VIEW_LOGICAL_MAX_LEFT = -2.0f;
    public static final float VIEW_LOGICAL_MAX_RIGHT = 2.0f;
    public static final float VIEW_LOGICAL_MAX_TOP = 2.0f;
    public static final float VIEW_LOGICAL_MAX_BOTTOM = -2.0f;
    public static final float VIEW_LOGICAL_LEFT = -1.0f;
    public static final float VIEW_LOGICAL_RIGHT = 1.0f;
    /**
     * Both limits are 1.0, so the allowed scale range holds only that one value.
     */
    public static final float VIEW_MAX_SCALE = 1.0f;
    public static final float VIEW_MIN_SCALE = 1.0f;
    public static final int DRUNK_BY_HOUR = 1;
    public static final int HUNGRY_BY_HOUR = 8;

    public static final int BACK_IMAGE_NAME_00 = R.drawable.bg_00;
    public static final int BACK_IMAGE_NAME_01 = R.drawable.bg_01;
    public static final int BACK_IMAGE_NAME_02 = R.drawable.bg_02;

    /**
     * Levels run upward from 0 for NONE to 3 for FORCE.
     */
    public static final int PRIORITY_NONE = 0;
    public static final int PRIORITY_IDLE = 1;
    public static final int PRIORITY_NORMAL = 2;
    public static final int PRIORITY_FORCE = 3;

    /**
     * These names have package access, so only classes in this package can use them, while the
     * sound groups below are public.
     */
    static final String MOTION_GROUP_IDLE = "idle";
    static final String MOTION_GROUP_TAP_BODY = "tap_body";
    static final String MOTION_GROUP_FLICK_HEAD = "flick_head";
    static final String MOTION_GROUP_PINCH_IN = "pinch_in";
    static final String MOTION_GROUP_PINCH_OUT = "pinch_out";
    static final String MOTION_GROUP_SHAKE = "shake";
    static final String MOTION_GROUP_HUNGRY = "hungry";

    public static final String MOTION_GROUP_SOUND_NORMAL= "sound_normal";
    public static final String MOTION_GROUP_SOUND_HAPPY= "sound_happy";
    public static final String MOTION_GROUP_SOUND_UNHAPPY= "sound_unhappy";


    static final String HIT_AREA_HEAD= "head";
    static final String HIT_AREA_BODY= "body";
    static final String HIT_AREA_PRIVATE = "private";

    // モデル
    public static final String MODEL_00 = "live2d/xm/xm_00.koi";

    public static final String EXPRESSION_NAME_00 = "F00";
    public static final String EXPRESSION_NAME_01 = "F01";
    public static final String EXPRESSION_NAME_02 = "F02";
    public static final String EXPRESSION_NAME_03 = "F03";
    public static final String EXPRESSION_NAME_04 = "F04";
    public static final String EXPRESSION_NAME_05 = "F05";
    public static final String EXPRESSION_NAME_06 = "F06";
    public static final String EXPRESSION_NAME_07 = "F07";


    /**
     * Not final, so these can be switched on while the app runs; all three start as false.
     */
    public static boolean DEBUG_LOG = false;
    public static boolean DEBUG_TOUCH_LOG = false;

    public static boolean DEBUG_DRAW_HIT_AREA = false;
}
