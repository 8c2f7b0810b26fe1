package com.galtaria.app;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int blink = 0x7f01000c;
        public static int layout_animation_right_to_left = 0x7f01001e;
        public static int layout_blink = 0x7f01001f;
        public static int right_to_left = 0x7f010022;
    }

    public static final class array {
        private array() {}

        public static int HomeScreen_Selection = 0x7f030000;
        public static int Player_options = 0x7f030001;
        public static int Player_view_options = 0x7f030002;
        public static int language_options = 0x7f030005;
    }

    public static final class color {
        private color() {}

        public static int Green = 0x7f060000;
        public static int black = 0x7f060022;
        public static int colorAccent = 0x7f06002f;
        public static int colorPrimary = 0x7f060030;
        public static int colorPrimaryDark = 0x7f060031;
        public static int grey = 0x7f06004f;
        public static int ic_banner_background = 0x7f060052;
        public static int ic_launcher_background = 0x7f060053;
        public static int mtrl_textinput_default_box_stroke_color = 0x7f0600ab;
        public static int red = 0x7f0600ba;
        public static int white = 0x7f0600c9;
        public static int white20 = 0x7f0600ca;
        public static int windowBackgroundColor = 0x7f0600cb;
    }

    public static final class drawable {
        private drawable() {}

        public static int animated_logo = 0x7f08005c;
        public static int app_banner = 0x7f08005d;
        public static int app_logo = 0x7f08005e;
        public static int banner_1 = 0x7f080061;
        public static int banner_foreground = 0x7f080062;
        public static int category_select_box = 0x7f08006b;
        public static int category_select_box_focus = 0x7f08006c;
        public static int category_select_box_normal = 0x7f08006d;
        public static int check_box_tint = 0x7f08006e;
        public static int circle_white = 0x7f08006f;
        public static int close = 0x7f080070;
        public static int country_item_background = 0x7f080071;
        public static int curve_shape = 0x7f080072;
        public static int d1_multi = 0x7f080073;
        public static int d1_multi_o = 0x7f080074;
        public static int d1_single = 0x7f080075;
        public static int d1_single_o = 0x7f080076;
        public static int d3_background = 0x7f080077;
        public static int d3_background_selected = 0x7f080078;
        public static int d3_live_background = 0x7f080079;
        public static int d3_live_background_grey = 0x7f08007a;
        public static int d3_sub_background = 0x7f08007b;
        public static int ic_all_flags = 0x7f0800d1;
        public static int ic_all_matches = 0x7f0800d2;
        public static int ic_category = 0x7f0800d4;
        public static int ic_earth = 0x7f0800d5;
        public static int ic_email_sign = 0x7f0800d6;
        public static int ic_error = 0x7f0800d7;
        public static int ic_event_upcoming = 0x7f0800d8;
        public static int ic_exit_to_app = 0x7f0800d9;
        public static int ic_favorite = 0x7f0800da;
        public static int ic_favorite_fill = 0x7f0800db;
        public static int ic_guide = 0x7f0800dc;
        public static int ic_home = 0x7f0800dd;
        public static int ic_list = 0x7f0800de;
        public static int ic_live_tv = 0x7f0800df;
        public static int ic_looks_one = 0x7f0800e0;
        public static int ic_looks_three = 0x7f0800e1;
        public static int ic_looks_two = 0x7f0800e2;
        public static int ic_notifications_active = 0x7f0800e6;
        public static int ic_panorama = 0x7f0800e7;
        public static int ic_pause_block = 0x7f0800e8;
        public static int ic_play_arrow = 0x7f0800e9;
        public static int ic_refresh_fill = 0x7f0800ea;
        public static int ic_search_new = 0x7f0800eb;
        public static int ic_settings = 0x7f0800ec;
        public static int ic_sharp = 0x7f0800ed;
        public static int ic_sports = 0x7f0800ee;
        public static int ic_system_update = 0x7f0800ef;
        public static int ic_telegram = 0x7f0800f0;
        public static int ic_timelapse = 0x7f0800f1;
        public static int ic_tv_empty = 0x7f0800f2;
        public static int ic_twitter = 0x7f0800f3;
        public static int ic_usa = 0x7f0800f4;
        public static int ic_wild = 0x7f0800f5;
        public static int live_card_background = 0x7f080128;
        public static int live_icon = 0x7f080129;
        public static int logo = 0x7f08012a;
        public static int logo_full = 0x7f08012b;
        public static int notification_background = 0x7f080130;
        public static int notification_close = 0x7f080137;
        public static int notification_close_focus = 0x7f080138;
        public static int pause_btn = 0x7f08013e;
        public static int pause_btn_background_focused = 0x7f08013f;
        public static int pause_btn_background_normal = 0x7f080140;
        public static int play_btn = 0x7f080141;
        public static int play_btn_background_focused = 0x7f080142;
        public static int play_btn_background_normal = 0x7f080143;
        public static int popup_background = 0x7f080144;
        public static int round_background_country = 0x7f080145;
        public static int round_background_country_selected = 0x7f080146;
        public static int round_line = 0x7f080147;
        public static int search_btn = 0x7f080148;
        public static int search_btn_background_focused = 0x7f080149;
        public static int search_btn_background_normal = 0x7f08014a;
        public static int select_box = 0x7f08014b;
        public static int select_box_focus = 0x7f08014c;
        public static int select_box_normal = 0x7f08014d;
        public static int select_box_pressed = 0x7f08014e;
        public static int setting_btn = 0x7f08014f;
        public static int setting_btn_background_focused = 0x7f080150;
        public static int setting_btn_background_normal = 0x7f080151;
        public static int side_menu_overlay = 0x7f080152;
        public static int sp_logo_2 = 0x7f080153;
        public static int sp_logo_3 = 0x7f080154;
        public static int top_foreground = 0x7f080157;
        public static int top_menu_background_focused = 0x7f080158;
        public static int top_menu_background_normal = 0x7f080159;
        public static int top_menu_item = 0x7f08015a;
        public static int usa_normal = 0x7f08015b;
        public static int usa_pressed = 0x7f08015c;
    }

    public static final class font {
        private font() {}

        public static int philosopher_bold = 0x7f090000;
        public static int philosopher_bold_italic = 0x7f090001;
        public static int philosopher_italic = 0x7f090002;
        public static int philosopher_regular = 0x7f090003;
        public static int poppin_medium = 0x7f090004;
        public static int poppins_black = 0x7f090005;
        public static int poppins_black_italic = 0x7f090006;
        public static int poppins_bold = 0x7f090007;
        public static int poppins_bold_italic = 0x7f090008;
        public static int poppins_extra_bold = 0x7f090009;
        public static int poppins_extra_bold_italic = 0x7f09000a;
        public static int poppins_extra_light = 0x7f09000b;
        public static int poppins_extra_light_italic = 0x7f09000c;
        public static int poppins_italic = 0x7f09000d;
        public static int poppins_light = 0x7f09000e;
        public static int poppins_light_italic = 0x7f09000f;
        public static int poppins_medium_italic = 0x7f090010;
        public static int poppins_regular = 0x7f090011;
        public static int poppins_semi_bold = 0x7f090012;
        public static int poppins_semi_bold_italic = 0x7f090013;
        public static int poppins_thin = 0x7f090014;
        public static int poppins_thin_italic = 0x7f090015;
    }

    public static final class id {
        private id() {}

        public static int about = 0x7f0b000f;
        public static int ann_checkbox = 0x7f0b0056;
        public static int ann_checkbox_layout = 0x7f0b0057;
        public static int ann_msg = 0x7f0b0058;
        public static int ann_msg_scroll = 0x7f0b0059;
        public static int ann_ok = 0x7f0b005a;
        public static int ann_scroll_hint = 0x7f0b005b;
        public static int ann_title = 0x7f0b005c;
        public static int app_name = 0x7f0b005f;
        public static int back = 0x7f0b0066;
        public static int background = 0x7f0b0067;
        public static int banner_img = 0x7f0b006b;
        public static int bar1 = 0x7f0b006c;
        public static int bar2 = 0x7f0b006d;
        public static int blank = 0x7f0b0074;
        public static int cancel = 0x7f0b008a;
        public static int card = 0x7f0b008c;
        public static int category_icon = 0x7f0b008e;
        public static int category_name = 0x7f0b008f;
        public static int category_switch = 0x7f0b0090;
        public static int change_category_layout = 0x7f0b0097;
        public static int change_category_title = 0x7f0b0098;
        public static int change_country_layout = 0x7f0b0099;
        public static int change_country_title = 0x7f0b009a;
        public static int change_sport_layout = 0x7f0b009b;
        public static int change_sport_title = 0x7f0b009c;
        public static int channel_country = 0x7f0b009d;
        public static int channel_fav = 0x7f0b009e;
        public static int channel_img = 0x7f0b009f;
        public static int channel_name = 0x7f0b00a0;
        public static int channels_layout = 0x7f0b00a1;
        public static int channels_list = 0x7f0b00a2;
        public static int channels_title = 0x7f0b00a3;
        public static int clear_search_history = 0x7f0b00a8;
        public static int clear_watch_list = 0x7f0b00a9;
        public static int controls = 0x7f0b00bb;
        public static int country_flag = 0x7f0b00c2;
        public static int country_name = 0x7f0b00c3;
        public static int current_language = 0x7f0b00c5;
        public static int current_page = 0x7f0b00c6;
        public static int date = 0x7f0b00cb;
        public static int date_time = 0x7f0b00cc;
        public static int description = 0x7f0b00d3;
        public static int dot = 0x7f0b00ec;
        public static int download = 0x7f0b00ed;
        public static int email_link = 0x7f0b00fd;
        public static int email_logo = 0x7f0b00fe;
        public static int empty = 0x7f0b00ff;
        public static int empty_view = 0x7f0b0100;
        public static int end_time = 0x7f0b0103;
        public static int epg = 0x7f0b0106;
        public static int epg_img = 0x7f0b0107;
        public static int epg_view = 0x7f0b0108;
        public static int epgs_list = 0x7f0b0109;
        public static int exoplayer = 0x7f0b013d;
        public static int favorite = 0x7f0b0143;
        public static int favorite_img = 0x7f0b0144;
        public static int featured_layout = 0x7f0b0145;
        public static int featured_list = 0x7f0b0146;
        public static int featured_title = 0x7f0b0147;
        public static int filter_switch = 0x7f0b014c;
        public static int footer = 0x7f0b0152;
        public static int fragment_container = 0x7f0b0155;
        public static int header = 0x7f0b017e;
        public static int header_layout = 0x7f0b017f;
        public static int history_list = 0x7f0b0180;
        public static int language_select = 0x7f0b019c;
        public static int line = 0x7f0b01c1;
        public static int list = 0x7f0b01c5;
        public static int live_layout = 0x7f0b01c8;
        public static int loader = 0x7f0b01c9;
        public static int logo = 0x7f0b01ca;
        public static int m0 = 0x7f0b01cb;
        public static int m0_title = 0x7f0b01cc;
        public static int m1 = 0x7f0b01cd;
        public static int m1_title = 0x7f0b01ce;
        public static int m2 = 0x7f0b01cf;
        public static int m2_title = 0x7f0b01d0;
        public static int m3 = 0x7f0b01d1;
        public static int m3_title = 0x7f0b01d2;
        public static int main_content = 0x7f0b01d5;
        public static int msg = 0x7f0b01ec;
        public static int nProgress = 0x7f0b01f0;
        public static int n_text = 0x7f0b01f1;
        public static int n_view = 0x7f0b01f2;
        public static int name = 0x7f0b01f3;
        public static int no = 0x7f0b01f9;
        public static int page_select = 0x7f0b020d;
        public static int play_pause = 0x7f0b0219;
        public static int progress = 0x7f0b0221;
        public static int progress_bar = 0x7f0b0222;
        public static int progress_size = 0x7f0b0225;
        public static int progress_speed = 0x7f0b0226;
        public static int progress_time_left = 0x7f0b0227;
        public static int progress_title = 0x7f0b0228;
        public static int refresh = 0x7f0b022c;
        public static int related_layout = 0x7f0b022d;
        public static int related_list = 0x7f0b022e;
        public static int related_title = 0x7f0b022f;
        public static int retry_text = 0x7f0b0230;
        public static int root_view = 0x7f0b0235;
        public static int save_category = 0x7f0b0239;
        public static int save_filter = 0x7f0b023a;
        public static int save_search_history = 0x7f0b023e;
        public static int schedule_layout = 0x7f0b0241;
        public static int schedule_list = 0x7f0b0242;
        public static int schedule_title = 0x7f0b0243;
        public static int scroller = 0x7f0b024a;
        public static int search = 0x7f0b024b;
        public static int searchLayout = 0x7f0b024c;
        public static int search_history_switch = 0x7f0b0253;
        public static int search_list = 0x7f0b0254;
        public static int select_category = 0x7f0b025b;
        public static int select_country = 0x7f0b025c;
        public static int select_sport = 0x7f0b025e;
        public static int series_name = 0x7f0b0262;
        public static int settings = 0x7f0b0263;
        public static int side_menu = 0x7f0b026a;
        public static int side_menu_line = 0x7f0b026b;
        public static int side_menu_overlay = 0x7f0b026c;
        public static int side_panel = 0x7f0b026d;
        public static int skip = 0x7f0b026f;
        public static int source = 0x7f0b0276;
        public static int source_img = 0x7f0b0277;
        public static int spacer = 0x7f0b0279;
        public static int splash = 0x7f0b027c;
        public static int splash_logo = 0x7f0b027d;
        public static int sport_icon = 0x7f0b0280;
        public static int sport_name = 0x7f0b0281;
        public static int sports_icon = 0x7f0b0282;
        public static int sports_name = 0x7f0b0283;
        public static int start_time = 0x7f0b028f;
        public static int team2_title = 0x7f0b02a2;
        public static int team_1_layout = 0x7f0b02a3;
        public static int team_1_logo = 0x7f0b02a4;
        public static int team_1_title = 0x7f0b02a5;
        public static int team_2_layout = 0x7f0b02a6;
        public static int team_2_logo = 0x7f0b02a7;
        public static int team_2_title = 0x7f0b02a8;
        public static int telegram_link = 0x7f0b02a9;
        public static int time = 0x7f0b02b6;
        public static int time_container = 0x7f0b02b7;
        public static int timer = 0x7f0b02b8;
        public static int title = 0x7f0b02b9;
        public static int today_layout = 0x7f0b02bf;
        public static int top_panel = 0x7f0b02c3;
        public static int twitter_logo = 0x7f0b02d0;
        public static int update = 0x7f0b02d5;
        public static int version_number = 0x7f0b02d7;
        public static int version_title = 0x7f0b02d8;
        public static int vertical_line = 0x7f0b02d9;
        public static int vs_text = 0x7f0b02e5;
        public static int watch_list_layout = 0x7f0b02e6;
        public static int watch_list_list = 0x7f0b02e7;
        public static int watch_list_title = 0x7f0b02e8;
        public static int web_Site_logo = 0x7f0b02e9;
        public static int web_site_link = 0x7f0b02ea;
        public static int yes = 0x7f0b02f3;
    }

    public static final class layout {
        private layout() {}

        public static int activity_about = 0x7f0e001c;
        public static int activity_app_update_new = 0x7f0e001d;
        public static int activity_home = 0x7f0e001e;
        public static int activity_search_new = 0x7f0e001f;
        public static int activity_setting_new = 0x7f0e0020;
        public static int activity_side_select = 0x7f0e0021;
        public static int activity_video_player = 0x7f0e0022;
        public static int announcment_layout = 0x7f0e0023;
        public static int category_item = 0x7f0e0024;
        public static int channel_epg_row_item = 0x7f0e0025;
        public static int channel_list_item = 0x7f0e0026;
        public static int d1_list_item = 0x7f0e0028;
        public static int d2_list_item = 0x7f0e0029;
        public static int d3_list_item = 0x7f0e002a;
        public static int date_header = 0x7f0e002b;
        public static int dialog_norofire_download = 0x7f0e003a;
        public static int empty_layout_d2 = 0x7f0e003c;
        public static int epg_item = 0x7f0e003d;
        public static int epg_list_item = 0x7f0e003e;
        public static int exit_layout = 0x7f0e003f;
        public static int fragment_channels_new = 0x7f0e004b;
        public static int fragment_epg = 0x7f0e004c;
        public static int fragment_games = 0x7f0e004d;
        public static int fragment_home = 0x7f0e004e;
        public static int fragment_schedule = 0x7f0e004f;
        public static int fragment_watch_list = 0x7f0e0050;
        public static int player_error_layout = 0x7f0e009d;
        public static int schedule_list_item = 0x7f0e009e;
        public static int schedule_list_layout = 0x7f0e009f;
        public static int schedule_list_layout_d2 = 0x7f0e00a0;
        public static int search_history_item = 0x7f0e00a2;
        public static int side_list_item = 0x7f0e00a6;
        public static int update_layout = 0x7f0e00aa;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_banner = 0x7f0f0000;
        public static int ic_banner_foreground = 0x7f0f0001;
        public static int ic_launcher = 0x7f0f0002;
        public static int ic_launcher_foreground = 0x7f0f0003;
        public static int ic_launcher_round = 0x7f0f0004;
    }

    public static final class raw {
        private raw() {}

        public static int nn = 0x7f110005;
    }

    public static final class string {
        private string() {}

        public static int Category = 0x7f120000;
        public static int Documentary = 0x7f120001;
        public static int Entertainment = 0x7f120002;
        public static int Food = 0x7f120003;
        public static int Kids = 0x7f120004;
        public static int Movies = 0x7f120005;
        public static int Music = 0x7f120006;
        public static int News = 0x7f120007;
        public static int Sports = 0x7f120008;
        public static int about = 0x7f120024;
        public static int all_matches = 0x7f120025;
        public static int all_sports = 0x7f120026;
        public static int app_name = 0x7f120028;
        public static int app_update = 0x7f120029;
        public static int are_you_sure = 0x7f12002b;
        public static int back = 0x7f12002c;
        public static int category = 0x7f12002e;
        public static int change_country = 0x7f12002f;
        public static int change_sport = 0x7f120030;
        public static int channel_image = 0x7f120031;
        public static int channel_name = 0x7f120032;
        public static int channel_title = 0x7f120033;
        public static int channels = 0x7f120034;
        public static int check_update = 0x7f120037;
        public static int clear_search_history = 0x7f120038;
        public static int clear_watch_list = 0x7f120039;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f12003a;
        public static int country = 0x7f12003c;
        public static int default_page = 0x7f12003d;
        public static int display_settings = 0x7f12003e;
        public static int download_norofire = 0x7f12003f;
        public static int download_size_placeholder = 0x7f120040;
        public static int download_speed_placeholder = 0x7f120041;
        public static int download_time_placeholder = 0x7f120042;
        public static int download_unknown = 0x7f120043;
        public static int e1 = 0x7f120044;
        public static int english = 0x7f120045;
        public static int epg = 0x7f120046;
        public static int error251 = 0x7f120047;
        public static int error252 = 0x7f120048;
        public static int error253 = 0x7f120049;
        public static int exit = 0x7f12004a;
        public static int featured = 0x7f120080;
        public static int firestick_msg = 0x7f120081;
        public static int game_image = 0x7f120082;
        public static int games = 0x7f120083;
        public static int gcm_defaultSenderId = 0x7f120084;
        public static int google_api_key = 0x7f120085;
        public static int google_app_id = 0x7f120086;
        public static int google_crash_reporting_api_key = 0x7f120087;
        public static int google_storage_bucket = 0x7f120088;
        public static int history_cleared = 0x7f12008a;
        public static int home = 0x7f12008b;
        public static int install_norofire_msg = 0x7f12008c;
        public static int install_norofire_title = 0x7f12008d;
        public static int k1 = 0x7f12008e;
        public static int k2 = 0x7f12008f;
        public static int language = 0x7f120090;
        public static int language_settings = 0x7f120091;
        public static int live = 0x7f1200b8;
        public static int mainP = 0x7f1200b9;
        public static int new_version_text = 0x7f1200bb;
        public static int no = 0x7f1200bc;
        public static int no_update_text = 0x7f1200bd;
        public static int ok = 0x7f1200be;
        public static int oops = 0x7f1200bf;
        public static int p1 = 0x7f1200c1;
        public static int p2 = 0x7f1200c2;
        public static int player_settings = 0x7f1200c8;
        public static int please_wait_while_downloading = 0x7f1200c9;
        public static int project_id = 0x7f1200ca;
        public static int refresh = 0x7f1200cb;
        public static int related = 0x7f1200cc;
        public static int reload = 0x7f1200cd;
        public static int save_category_selection = 0x7f1200ce;
        public static int save_country_selection = 0x7f1200cf;
        public static int save_search_history = 0x7f1200d0;
        public static int schedule = 0x7f1200d1;
        public static int scroll_down_to_read_more = 0x7f1200d2;
        public static int search_channel = 0x7f1200d3;
        public static int search_no_channel = 0x7f1200d5;
        public static int select_category = 0x7f1200d6;
        public static int select_country = 0x7f1200d7;
        public static int select_homescreen = 0x7f1200d8;
        public static int select_language = 0x7f1200d9;
        public static int select_player = 0x7f1200da;
        public static int select_player_view = 0x7f1200db;
        public static int select_sports = 0x7f1200dc;
        public static int settings = 0x7f1200dd;
        public static int skip = 0x7f1200de;
        public static int source = 0x7f1200df;
        public static int stream_fire_logo = 0x7f1200e1;
        public static int today = 0x7f1200e2;
        public static int tomorrow = 0x7f1200e3;
        public static int try_to_reconnect = 0x7f1200e4;
        public static int update = 0x7f1200e5;
        public static int update_error_text = 0x7f1200e6;
        public static int us = 0x7f1200e7;
        public static int version = 0x7f1200e8;
        public static int via_norofire = 0x7f1200e9;
        public static int watch_list_cleared = 0x7f1200ea;
        public static int watchlist = 0x7f1200eb;
        public static int yes = 0x7f1200ec;
    }

    public static final class style {
        private style() {}

        public static int NewDialog = 0x7f1300e7;
        public static int TvTheme = 0x7f1301c4;
        public static int TvTheme_CheckBox = 0x7f1301c5;
        public static int TvTheme_Transparent = 0x7f1301c6;
    }

    public static final class xml {
        private xml() {}

        public static int global_tracker = 0x7f160000;
        public static int network_security_config = 0x7f160001;
        public static int pref_settings = 0x7f160002;
        public static int provider_paths = 0x7f160003;
    }
}
