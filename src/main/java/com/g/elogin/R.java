package com.g.elogin;

public final class R {

    private R() {}

    public static final class anim {

        private anim() {}

        public static final int umcsdk_anim_loading = 0x7f010029;
    }

    public static final class dimen {

        private dimen() {}

        public static final int umcsdk_btn_height = 0x7f050255;
        public static final int umcsdk_capaids_margin = 0x7f050256;
        public static final int umcsdk_dimen_eight = 0x7f050257;
        public static final int umcsdk_dimen_fifteen = 0x7f050258;
        public static final int umcsdk_dimen_ten = 0x7f050259;
        public static final int umcsdk_dimen_twenty = 0x7f05025a;
        public static final int umcsdk_font_eighteen = 0x7f05025b;
        public static final int umcsdk_font_eleven = 0x7f05025c;
        public static final int umcsdk_font_fourteen = 0x7f05025d;
        public static final int umcsdk_font_seventeen = 0x7f05025e;
        public static final int umcsdk_font_sixteen = 0x7f05025f;
        public static final int umcsdk_font_ten = 0x7f050260;
        public static final int umcsdk_font_thirteen = 0x7f050261;
        public static final int umcsdk_font_twenteen = 0x7f050262;
        public static final int umcsdk_loginbtn_left = 0x7f050263;
        public static final int umcsdk_loginbtn_margin = 0x7f050264;
        public static final int umcsdk_min_width = 0x7f050265;
        public static final int umcsdk_mobilelogo_margin = 0x7f050266;
        public static final int umcsdk_padding_account = 0x7f050267;
        public static final int umcsdk_padding_container = 0x7f050268;
        public static final int umcsdk_server_checkbox_size = 0x7f050269;
        public static final int umcsdk_server_clause_margin = 0x7f05026a;
        public static final int umcsdk_smscode_login_margin = 0x7f05026b;
        public static final int umcsdk_smscode_margin = 0x7f05026c;
        public static final int umcsdk_title_height = 0x7f05026d;
        public static final int umcsdk_version_margin = 0x7f05026e;
    }

    public static final class drawable {

        private drawable() {}

        public static final int dialog_loading = 0x7f06008c;
        public static final int gt_one_login_bg = 0x7f0600d6;
        public static final int gt_one_login_btn_normal = 0x7f0600d7;
        public static final int gt_one_login_checked = 0x7f0600d8;
        public static final int gt_one_login_ic_chevron_left_black = 0x7f0600d9;
        public static final int gt_one_login_logo = 0x7f0600da;
        public static final int gt_one_login_unchecked = 0x7f0600db;
        public static final int gy_logo = 0x7f0600e2;
        public static final int loading = 0x7f06014c;
        public static final int umcsdk_check_image = 0x7f060198;
        public static final int umcsdk_exception_bg = 0x7f060199;
        public static final int umcsdk_exception_icon = 0x7f06019a;
        public static final int umcsdk_get_smscode_btn_bg = 0x7f06019b;
        public static final int umcsdk_load_complete_w = 0x7f06019c;
        public static final int umcsdk_load_dot_white = 0x7f06019d;
        public static final int umcsdk_login_btn_bg = 0x7f06019e;
        public static final int umcsdk_login_btn_normal = 0x7f06019f;
        public static final int umcsdk_login_btn_press = 0x7f0601a0;
        public static final int umcsdk_login_btn_unable = 0x7f0601a1;
        public static final int umcsdk_mobile_logo = 0x7f0601a2;
        public static final int umcsdk_return_bg = 0x7f0601a3;
        public static final int umcsdk_shape_input = 0x7f0601a4;
        public static final int umcsdk_sms_normal = 0x7f0601a5;
        public static final int umcsdk_sms_press = 0x7f0601a6;
        public static final int umcsdk_sms_unable = 0x7f0601a7;
        public static final int umcsdk_toast_bg = 0x7f0601a8;
        public static final int umcsdk_uncheck_image = 0x7f0601a9;
    }

    public static final class id {

        private id() {}

        public static final int gt_one_login_nav_iv = 0x7f0700ce;
        public static final int gt_one_login_nav_title = 0x7f0700cf;
    }

    public static final class layout {

        private layout() {}

        public static final int gt_one_login_nav = 0x7f0a0061;
    }

    public static final class string {

        private string() {}

        public static final int app_name = 0x7f0c001f;
        public static final int gt_one_login_switch_tv = 0x7f0c0040;
        public static final int umcsdk_account_login = 0x7f0c00a7;
        public static final int umcsdk_account_name = 0x7f0c00a8;
        public static final int umcsdk_auto_login = 0x7f0c00a9;
        public static final int umcsdk_auto_login_ing = 0x7f0c00aa;
        public static final int umcsdk_capability = 0x7f0c00ab;
        public static final int umcsdk_capaids_text = 0x7f0c00ac;
        public static final int umcsdk_cmcc_wap = 0x7f0c00ae;
        public static final int umcsdk_cmcc_wifi = 0x7f0c00af;
        public static final int umcsdk_get = 0x7f0c00b0;
        public static final int umcsdk_get_sms_code = 0x7f0c00b1;
        public static final int umcsdk_getphonenumber_timeout = 0x7f0c00b2;
        public static final int umcsdk_getsmscode_failure = 0x7f0c00b3;
        public static final int umcsdk_hint_passwd = 0x7f0c00b4;
        public static final int umcsdk_hint_username = 0x7f0c00b5;
        public static final int umcsdk_local_mobile = 0x7f0c00b6;
        public static final int umcsdk_login = 0x7f0c00b7;
        public static final int umcsdk_login_account_info_expire = 0x7f0c00b8;
        public static final int umcsdk_login_failure = 0x7f0c00b9;
        public static final int umcsdk_login_ing = 0x7f0c00ba;
        public static final int umcsdk_login_limit = 0x7f0c00bb;
        public static final int umcsdk_login_other_number = 0x7f0c00bc;
        public static final int umcsdk_login_owner_number = 0x7f0c00bd;
        public static final int umcsdk_login_success = 0x7f0c00be;
        public static final int umcsdk_network_error = 0x7f0c00bf;
        public static final int umcsdk_oauth_version_name = 0x7f0c00c0;
        public static final int umcsdk_openapi_error = 0x7f0c00c1;
        public static final int umcsdk_other_wap = 0x7f0c00c2;
        public static final int umcsdk_other_wifi = 0x7f0c00c3;
        public static final int umcsdk_permission = 0x7f0c00c4;
        public static final int umcsdk_permission_no = 0x7f0c00c5;
        public static final int umcsdk_permission_ok = 0x7f0c00c6;
        public static final int umcsdk_permission_tips = 0x7f0c00c7;
        public static final int umcsdk_phonenumber_failure = 0x7f0c00c8;
        public static final int umcsdk_pref_about = 0x7f0c00c9;
        public static final int umcsdk_pref_item1 = 0x7f0c00ca;
        public static final int umcsdk_pref_item2 = 0x7f0c00cb;
        public static final int umcsdk_pref_value1 = 0x7f0c00cc;
        public static final int umcsdk_pref_value2 = 0x7f0c00cd;
        public static final int umcsdk_sms_login = 0x7f0c00ce;
        public static final int umcsdk_smscode_error = 0x7f0c00cf;
        public static final int umcsdk_smscode_wait_time = 0x7f0c00d0;
        public static final int umcsdk_smslogin_failure = 0x7f0c00d1;
        public static final int umcsdk_sure = 0x7f0c00d2;
        public static final int umcsdk_switch_account = 0x7f0c00d3;
        public static final int umcsdk_verify_identity = 0x7f0c00d4;
        public static final int umcsdk_version_name = 0x7f0c00d5;
    }
}
