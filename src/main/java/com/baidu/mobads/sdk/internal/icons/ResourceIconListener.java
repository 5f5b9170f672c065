/*
 * Answers an ad event by finding an Android drawable resource id for an icon name carried in the
 * event's data map, then writing that id back into the same map. The run method reads the event
 * type and the name. It picks a resolver by comparing the type against decoded constants and puts
 * the resolver's result, or null, under a result key. The drawable resolver walks a long chain of
 * comparisons, decoding each candidate name on demand and returning the first matching R.drawable
 * id. The map is the only channel back to the caller, so the caller reads the result key after run
 * returns.
 */
package com.baidu.mobads.sdk.internal.icons;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

/**
 * Keeps no fields, so all per-event state lives in locals of run and in the map supplied by each
 * event; nothing carries over from one event to the next.
 */
public class ResourceIconListener implements IOAdEventListener {
    // Looks up the resource id for the icon name in the event data and stores it back into the data.
    @Override
    public void run(IOAdEvent event) {
        // A null event returns before anything is read or written, so the caller's map is
        // untouched. The check must come first because every later step dereferences the event.
        if (event == null) {
            return;
        }

        // The type only steers which resolver runs below and is never written back into the map.
        String type = event.getType();
        // This map is both input and output: the name is read from it here and the resolved id is
        // put into it at the end. It must therefore accept puts, and the caller must hold the same
        // map reference to see the result.
        Map<String, Object> data = event.getData();
        // The cast requires the stored value to be a String or absent; any other type throws
        // ClassCastException before any lookup runs. An absent key yields a null name, which then
        // matches no constant and ends as a null result.
        String iconName = (String) data.get(NativeStringDecoder.decodeString(new byte[]{},
                248));
        // Starts as null so that a type matching none of the four branches still leads to an
        // explicit null being written under the result key rather than the write being skipped.
        Integer iconId = null;

        // The decoded constant is the receiver of equals, so a null type is only ever the argument
        // and makes each test false rather than throwing. Branches are tried in order and only the
        // first equal one runs. For example, a type equal to the StringDecodeKt constant for
        // argument 40 routes the name to resolveDrawable, and the remaining three type constants
        // are never decoded on that call.
        if (StringDecodeKt.decodeString(new byte[]{}, 40).equals(
                type)) {
            // Only this branch consults the drawable table; a null return from it means the name
            // was not recognised.
            iconId = resolveDrawable(iconName);
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                6).equals(type)) {
            // The other three types each go to their own resolver, and whatever it returns,
            // including null, is stored in exactly the same way as the drawable result.
            iconId = resolveTypeSix(iconName);
        } else if (StringDecodeKt.decodeString(new byte[]{},
                245).equals(type)) {
            iconId = resolveTypeTwoFortyFive(iconName);
        } else if (StringDecodeKt.decodeString(new byte[]{},
                185).equals(type)) {
            iconId = resolveTypeOneEightyFive(iconName);
        }

        // The write is unconditional, so any earlier value under this key is replaced even when no
        // id was found. Continuing the example, a name equal to the StringDecodeKt constant for
        // argument 47 makes resolveDrawable return R.drawable.bd_bg_blur_white, and that id is
        // what lands here.
        data.put(StringDecodeKt.decodeString(new byte[]{}, 179),
                iconId);
    }

    private Integer resolveTypeSix(String iconName) {
        return null;
    }

    private Integer resolveTypeTwoFortyFive(String iconName) {
        return null;
    }

    private Integer resolveTypeOneEightyFive(String iconName) {
        return null;
    }

    /**
     * Maps an icon name to a drawable resource id by comparing it with one decoded constant after
     * another and returning on the first match; a null or unknown name falls through to null. Each
     * comparison decodes its constant anew on every call, so the cost grows with how far down the
     * chain the name sits. Because earlier branches win, moving or inserting a branch can change
     * which id a name receives whenever two tests produce the same text.
     */
    private Integer resolveDrawable(String iconName) {

        if (StringDecodeKt.decodeString(new byte[]{}, 47).equals
                (iconName)) {
            // Returned as a boxed Integer so that the method can signal no match with null instead
            // of reserving some resource id as a sentinel.
            return R.drawable.bd_bg_blur_white;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                106).equals(iconName)) {
            return R.drawable.bd_bg_app_icon;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                102).equals(iconName)) {
            return R.drawable.bd_bg_hot_recommendation;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 30).equals
                (iconName)) {
            return R.drawable.bd_bg_black_round_rectangle;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                130).equals(iconName)) {
            return R.drawable.bd_bg_red_rect;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                154).equals(iconName)) {
            return R.drawable.bd_bg_red_circle;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                114).equals(iconName)) {
            return R.drawable.bd_bg_red_ribbon_rect;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                60).equals(iconName)) {
            return R.drawable.bd_bg_red_ribbon_circle;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 153).equals
                (iconName)) {
            return R.drawable.bd_ic_video_play;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                224).equals(iconName)) {
            return R.drawable.bd_ic_stars;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                91).equals(iconName)) {
            return R.drawable.bd_ic_fallback;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                245).equals(iconName)) {
            return R.drawable.bd_ic_guide_circle;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 129).equals
                (iconName)) {
            return R.drawable.bd_ic_guide_finger;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                126).equals(iconName)) {
            return R.drawable.bd_ic_white_play;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                8).equals(iconName)) {
            return R.drawable.bd_ic_white_pause;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                75).equals(iconName)) {
            return R.drawable.bd_ic_white_apo;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                130).equals(iconName)) {
            // This test uses argument 130 with NativeStringDecoder, while the test before
            // bd_bg_red_rect uses 130 with StringDecodeKt. The decoder and the argument together
            // pick the constant, so an entry is identified by that pair and not by the number
            // alone.
            return R.drawable.bd_ic_white_dl;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                127).equals(iconName)) {
            return R.drawable.bd_ic_white_link;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                144).equals(iconName)) {
            return R.drawable.bd_ic_white_fullscreen_shrink;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                35).equals(iconName)) {
            return R.drawable.bd_ic_white_fullscreen_stretch;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 212).equals
                (iconName)) {
            // Cross icons in several colours and backgrounds follow, each behind its own constant,
            // so supporting another variant means adding a branch whose decoder call yields the
            // new name.
            return R.drawable.bd_ic_black_cross;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 85).equals
                (iconName)) {
            return R.drawable.bd_ic_white_cross_dark_round;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                187).equals(iconName)) {
            return R.drawable.bd_rsp_big_red_heart;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                179).equals(iconName)) {
            // Argument 179 goes to NativeStringDecoder here, whereas the result key in run uses
            // 179 with StringDecodeKt; the two calls are separate constants with separate roles.
            return R.drawable.bd_rsp_small_red_heart;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 152).equals
                (iconName)) {
            return R.drawable.bd_ic_gray_cross;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                33).equals(iconName)) {
            return R.drawable.bd_ic_light_gray_cross;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                173).equals(iconName)) {
            return R.drawable.bd_ic_white_cross;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 195).equals
                (iconName)) {
            return R.drawable.bd_ic_gray_complaints;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 238).equals
                (iconName)) {
            return R.drawable.bd_ic_gray_low_quality;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 200).equals
                (iconName)) {
            return R.drawable.bd_ic_gray_repeat;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                192).equals(iconName)) {
            return R.drawable.bd_ic_gray_unlike;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                242).equals(iconName)) {
            return R.drawable.bd_ic_white_ad_logo_gray_bg;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                195).equals(iconName)) {
            return R.drawable.bd_ic_white_bqt_logo_gray_bg;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 109).equals
                (iconName)) {
            return R.drawable.bd_ic_white_shake_gesture;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                222).equals(iconName)) {
            return R.drawable.bd_ic_arrow_up;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 17).equals
                (iconName)) {
            return R.drawable.bd_ic_blue_no_ad;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 78).equals
                (iconName)) {
            // Argument 78 goes to StringDecodeKt here, while the test before
            // bd_ic_white_pause_gray_round further down uses 78 with NativeStringDecoder, so these
            // are distinct tests despite the shared number.
            return R.drawable.bd_ic_fallback_gray;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                254).equals(iconName)) {
            return R.drawable.bd_ic_gift_box;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                64).equals(iconName)) {
            return R.drawable.bd_ic_gift_ribbon;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                14).equals(iconName)) {
            return R.drawable.bd_ic_gold_star;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                236).equals(iconName)) {
            return R.drawable.bd_ic_gray_left_quot;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                188).equals(iconName)) {
            return R.drawable.bd_ic_gray_right_quot;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                57).equals(iconName)) {
            return R.drawable.bd_ic_gray_star;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                11).equals(iconName)) {
            return R.drawable.bd_ic_half_gold_star;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 85).equals
                (iconName)) {
            return R.drawable.bd_ic_orange_cross;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                147).equals(iconName)) {
            return R.drawable.bd_ic_twist_phone;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 98).equals
                (iconName)) {
            return R.drawable.bd_ic_white_ad_logo;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                11).equals(iconName)) {
            return R.drawable.bd_ic_white_answer_error;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 248).equals
                (iconName)) {
            return R.drawable.bd_ic_white_answer_right;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                214).equals(iconName)) {
            return R.drawable.bd_ic_white_cross_in_circle;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 215).equals
                (iconName)) {
            return R.drawable.bd_ic_black_arrow_left;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 244).equals
                (iconName)) {
            return R.drawable.bd_ic_black_three_points;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                195).equals(iconName)) {
            return R.drawable.bd_ic_gray_ad;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 69).equals
                (iconName)) {
            return R.drawable.bd_ic_gray_ad_logo;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                48).equals(iconName)) {
            return R.drawable.bd_ic_gray_bqt_logo;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 241).equals
                (iconName)) {
            return R.drawable.bd_ic_gray_cross_black_round;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                73).equals(iconName)) {
            return R.drawable.bd_ic_gray_cross_white_oval;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 25).equals
                (iconName)) {
            return R.drawable.bd_ic_gray_logo;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                147).equals(iconName)) {
            return R.drawable.bd_ic_slide_arrow_duplicate;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                144).equals(iconName)) {
            return R.drawable.bd_ic_slide_arrow_point;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                175).equals(iconName)) {
            return R.drawable.bd_ic_white_ad_gray_bg;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                0).equals(iconName)) {
            return R.drawable.bd_ic_white_arrow_left;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                159).equals(iconName)) {
            return R.drawable.bd_ic_white_arrow_right;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                77).equals(iconName)) {
            return R.drawable.bd_ic_white_bqt_gray_bg;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 29).equals
                (iconName)) {
            return R.drawable.bd_ic_white_bqt_logo;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                70).equals(iconName)) {
            return R.drawable.bd_ic_white_comments;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                177).equals(iconName)) {
            return R.drawable.bd_ic_white_cross_circle_shadow;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                189).equals(iconName)) {
            return R.drawable.bd_ic_white_finger_shadow;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                161).equals(iconName)) {
            return R.drawable.bd_ic_white_logo;
        } else if (StringDecodeKt.decodeString(new byte[]{},
                113).equals(iconName)) {
            return R.drawable.bd_ic_white_logo_gray_bg;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                78).equals(iconName)) {
            return R.drawable.bd_ic_white_pause_gray_round;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                118).equals(iconName)) {
            return R.drawable.bd_ic_white_replay;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                39).equals(iconName)) {
            return R.drawable.bd_ic_white_replay_gray_round;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                174).equals(iconName)) {
            // The playback-speed icons sit in adjacent branches; grouping them has no effect on
            // matching, which depends only on which test first returns true.
            return R.drawable.bd_ic_white_speed075;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                116).equals(iconName)) {
            return R.drawable.bd_ic_white_speed100;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                27).equals(iconName)) {
            return R.drawable.bd_ic_white_speed125;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                37).equals(iconName)) {
            return R.drawable.bd_ic_white_speed150;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                8).equals(iconName)) {
            return R.drawable.bd_ic_white_speed175;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 197).equals
                (iconName)) {
            return R.drawable.bd_ic_white_speed200;
        } else if (StringDecodeKt.decodeString(new byte[]{}, 141).equals
                (iconName)) {
            return R.drawable.bd_ic_white_three_points;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                54).equals(iconName)) {
            return R.drawable.bd_ic_white_voice;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                162).equals(iconName)) {
            return R.drawable.bd_ic_white_voice_mute;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                226).equals(iconName)) {
            return R.drawable.bd_ic_yellow_dl_black_bg;
        } else if (NativeStringDecoder.decodeString(new byte[]{},
                253).equals(iconName)) {
            // Last recognised entry. A name added after it is tested only once every earlier
            // constant has been decoded and compared, so frequently requested names are cheaper
            // near the top.
            return R.drawable.bd_ic_yellow_lp_black_bg;
        }

        // Reached when no constant equals the name, including when the name is null; run then
        // stores this null under the result key.
        return null;
    }

    /**
     * Holds public constants that are decoded once, when this nested class is first initialized,
     * unlike the comparisons above, which decode on every call. Reading any one field triggers
     * decoding of all of them. An exception thrown by a decoder during that step would surface as
     * an initialization error on first access.
     */
    public static class StringKeys {

        /**
         * Each field is fixed at initialization and never reassigned. Fields built from the same
         * decoder and argument, such as keyT, keyUpperB and keyAy with StringDecodeKt and 159, are
         * still computed by separate calls.
         */
        public static final String keyA = StringDecodeKt.decodeString(new byte[]{}, 102);
        public static final String keyB = StringDecodeKt.decodeString(new byte[]{}, 60);
        public static final String keyC = NativeStringDecoder.decodeString(new byte[]{},
                191);
        public static final String keyD = NativeStringDecoder.decodeString(new byte[]{},
                62);
        public static final String keyE = StringDecodeKt.decodeString(new byte[]{}, 11);
        public static final String keyF = StringDecodeKt.decodeString(new byte[]{}, 227);
        public static final String keyG = NativeStringDecoder.decodeString(new byte[]{}, 120);
        public static final String keyH = StringDecodeKt.decodeString(new byte[]{}, 171);
        public static final String keyI = NativeStringDecoder.decodeString(new byte[]{}, 209);
        public static final String keyJ = NativeStringDecoder.decodeString(new byte[]{}, 99);
        public static final String keyK = StringDecodeKt.decodeString(new byte[]{}, 55);
        public static final String keyL = NativeStringDecoder.decodeString(new byte[]{}, 194);
        public static final String keyM = StringDecodeKt.decodeString(new byte[]{}, 0);
        public static final String keyN = NativeStringDecoder.decodeString(new byte[]{}, 224);
        public static final String keyO = NativeStringDecoder.decodeString(new byte[]{}, 80);
        public static final String keyP = NativeStringDecoder.decodeString(new byte[]{}, 221);
        public static final String keyQ = StringDecodeKt.decodeString(new byte[]{}, 128);
        public static final String keyR = StringDecodeKt.decodeString(new byte[]{}, 22);
        public static final String keyS = StringDecodeKt.decodeString(new byte[]{}, 61);
        public static final String keyT = StringDecodeKt.decodeString(new byte[]{}, 159);
        public static final String keyU = NativeStringDecoder.decodeString(new byte[]{}, 170);
        public static final String keyV = StringDecodeKt.decodeString(new byte[]{}, 167);
        public static final String keyW = NativeStringDecoder.decodeString(new byte[]{}, 212);
        public static final String keyX = StringDecodeKt.decodeString(new byte[]{}, 228);
        public static final String keyY = NativeStringDecoder.decodeString(new byte[]{},
                14);
        public static final String keyZ = StringDecodeKt.decodeString(new byte[]{}, 18);

        /**
         * Like the lowercase group, these fields mix both decoders. keyUpperE repeats keyC's call,
         * NativeStringDecoder with 191, while keyUpperG and keyA share the number 102 but use
         * different decoders, so only the first pair makes the same call.
         */
        public static final String keyUpperA = NativeStringDecoder.decodeString(new byte[]{}, 166);
        public static final String keyUpperB = StringDecodeKt.decodeString(new byte[]{}, 159);
        public static final String keyUpperC = StringDecodeKt.decodeString(new byte[]{}, 114);
        public static final String keyUpperD = StringDecodeKt.decodeString(new byte[]{}, 103);
        public static final String keyUpperE = NativeStringDecoder.decodeString(new byte[]{}, 191);
        public static final String keyUpperF = StringDecodeKt.decodeString(new byte[]{}, 194);
        public static final String keyUpperG = NativeStringDecoder.decodeString(new byte[]{}, 102);
        public static final String keyUpperH = NativeStringDecoder.decodeString(new byte[]{}, 119);
        public static final String keyUpperI = NativeStringDecoder.decodeString(new byte[]{}, 141);
        public static final String keyUpperJ = StringDecodeKt.decodeString(new byte[]{}, 69);
        public static final String keyUpperK = StringDecodeKt.decodeString(new byte[]{}, 179);
        public static final String keyUpperL = NativeStringDecoder.decodeString(new byte[]{}, 58);
        public static final String keyUpperM = StringDecodeKt.decodeString(new byte[]{}, 83);
        public static final String keyUpperN = NativeStringDecoder.decodeString(new byte[]{},
                252);
        public static final String keyUpperO = StringDecodeKt.decodeString(new byte[]{}, 215);
        public static final String keyUpperP = NativeStringDecoder.decodeString(new byte[]{}, 203);
        public static final String keyUpperQ = StringDecodeKt.decodeString(new byte[]{}, 39);
        public static final String keyUpperR = NativeStringDecoder.decodeString(new byte[]{}, 116);
        public static final String keyUpperS = StringDecodeKt.decodeString(new byte[]{}, 20);
        public static final String keyUpperT = NativeStringDecoder.decodeString(new byte[]{}, 206);
        public static final String keyUpperU = NativeStringDecoder.decodeString(new byte[]{}, 87);
        public static final String keyUpperV = NativeStringDecoder.decodeString(new byte[]{}, 62);
        public static final String keyUpperW = StringDecodeKt.decodeString(new byte[]{}, 115);
        public static final String keyUpperX = NativeStringDecoder.decodeString(new byte[]{}, 80);
        public static final String keyUpperY = StringDecodeKt.decodeString(new byte[]{}, 182);
        public static final String keyUpperZ = NativeStringDecoder.decodeString(new byte[]{}, 135);

        /**
         * This group follows the same pattern. keyAn and keyAt both call NativeStringDecoder with
         * 91, which is also the call behind the bd_ic_fallback test; resolveDrawable decodes its
         * own copy rather than reading these fields.
         */
        public static final String keyAa = NativeStringDecoder.decodeString(new byte[]{}, 85);
        public static final String keyAb = StringDecodeKt.decodeString(new byte[]{}, 48);
        public static final String keyAc = StringDecodeKt.decodeString(new byte[]{}, 155);
        public static final String keyAd = StringDecodeKt.decodeString(new byte[]{}, 17);
        public static final String keyAe = NativeStringDecoder.decodeString(new byte[]{}, 197);
        public static final String keyAf = NativeStringDecoder.decodeString(new byte[]{},
                33);
        public static final String keyAg = NativeStringDecoder.decodeString(new byte[]{}, 137);
        public static final String keyAh = StringDecodeKt.decodeString(new byte[]{}, 200);
        public static final String keyAi = StringDecodeKt.decodeString(new byte[]{}, 47);
        public static final String keyAj = NativeStringDecoder.decodeString(new byte[]{}, 127);
        public static final String keyAk = NativeStringDecoder.decodeString(new byte[]{}, 245);
        public static final String keyAl = NativeStringDecoder.decodeString(new byte[]{}, 151);
        public static final String keyAm = NativeStringDecoder.decodeString(new byte[]{}, 128);
        public static final String keyAn = NativeStringDecoder.decodeString(new byte[]{}, 91);
        public static final String keyAo = NativeStringDecoder.decodeString(new byte[]{}, 101);
        public static final String keyAp = NativeStringDecoder.decodeString(new byte[]{}, 74);
        public static final String keyAq = NativeStringDecoder.decodeString(new byte[]{}, 131);
        public static final String keyAr = NativeStringDecoder.decodeString(new byte[]{}, 113);
        public static final String keyAs = StringDecodeKt.decodeString(new byte[]{}, 165);
        public static final String keyAt = NativeStringDecoder.decodeString(new byte[]{}, 91);
        public static final String keyAu = NativeStringDecoder.decodeString(new byte[]{}, 108);
        public static final String keyAv = StringDecodeKt.decodeString(new byte[]{}, 126);
        public static final String keyAw = NativeStringDecoder.decodeString(new byte[]{}, 141);
        public static final String keyAx = StringDecodeKt.decodeString(new byte[]{}, 240);
        public static final String keyAy = StringDecodeKt.decodeString(new byte[]{}, 159);
        public static final String keyAz = StringDecodeKt.decodeString(new byte[]{}, 165);

        /**
         * The final fields reuse pairs seen earlier: keyFUpper calls StringDecodeKt with 128 like
         * keyQ, and keyBUpper calls StringDecodeKt with 55 like keyK.
         */
        public static final String keyAUpper = StringDecodeKt.decodeString(new byte[]{}, 95);
        public static final String keyBUpper = StringDecodeKt.decodeString(new byte[]{}, 55);
        public static final String keyCUpper = StringDecodeKt.decodeString(new byte[]{}, 196);
        public static final String keyDUpper = NativeStringDecoder.decodeString(new byte[]{}, 180);
        public static final String keyEUpper = NativeStringDecoder.decodeString(new byte[]{}, 89);
        public static final String keyFUpper = StringDecodeKt.decodeString(new byte[]{}, 128);
    }
}
