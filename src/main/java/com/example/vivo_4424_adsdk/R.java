package com.example.vivo_4424_adsdk;

public final class R {

    public static final class anim {
        public static final int clickbtn_scale = 2130771993;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int adlogo = 2131230799;
        public static final int bg_detail_btn = 2131230954;
        public static final int click_round_red_bg = 2131231025;
        public static final int close_24x24 = 2131231026;
        public static final int detail_bn_normal = 2131231070;
        public static final int detail_bn_pressed = 2131231071;
        public static final int native_flag_rounded_corners_shape = 2131231515;
        public static final int vector_drawable_close = 2131231894;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_install = 2131362015;
        public static final int click_bn = 2131362048;
        public static final int close1 = 2131362057;
        public static final int closeTv = 2131362058;
        public static final int desc_tv = 2131362099;
        public static final int img_iv = 2131362335;
        public static final int lin_txt = 2131362415;
        public static final int logo_iv = 2131362445;
        public static final int rcbtnView = 2131362946;
        public static final int title_tv = 2131363089;
        public static final int top_rl = 2131363095;
        public static final int video_container = 2131363621;
        public static final int view_ad_container = 2131363626;
        public static final int view_ad_logo = 2131363627;
        public static final int view_ad_view = 2131363628;

        private id() {
        }
    }

    public static final class layout {
        public static final int nativa_ad_large = 2131558724;
        public static final int nativa_ad_large_landsacpe = 2131558725;
        public static final int nativa_ad_large_mix = 2131558726;
        public static final int native_ad_small = 2131558727;
        public static final int native_ad_small_landscape = 2131558728;
        public static final int native_close_zone = 2131558729;

        private layout() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132082688;
        public static final int mimo_file_paths = 2132082690;
        public static final int network_security_config = 2132082692;

        private xml() {
        }
    }

    private R() {
    }
}
