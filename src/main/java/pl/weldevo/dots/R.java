package pl.weldevo.dots;

public final class R {
    public static final class anim {
        public static final int fade_in_anim = 0x7f040000;
        public static final int fade_out_anim = 0x7f040001;
    }
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonBarButtonStyle = 0x7f010004;
        public static final int buttonBarStyle = 0x7f010003;
        public static final int circleCrop = 0x7f010007;
        public static final int imageAspectRatio = 0x7f010006;
        public static final int imageAspectRatioAdjust = 0x7f010005;
    }
    public static final class color {
        public static final int black = 0x7f080000;
        public static final int black_overlay = 0x7f080001;
        public static final int common_action_bar_splitter = 0x7f080002;
        public static final int common_signin_btn_dark_text_default = 0x7f080003;
        public static final int common_signin_btn_dark_text_disabled = 0x7f080004;
        public static final int common_signin_btn_dark_text_focused = 0x7f080005;
        public static final int common_signin_btn_dark_text_pressed = 0x7f080006;
        public static final int common_signin_btn_default_background = 0x7f080007;
        public static final int common_signin_btn_light_text_default = 0x7f080008;
        public static final int common_signin_btn_light_text_disabled = 0x7f080009;
        public static final int common_signin_btn_light_text_focused = 0x7f08000a;
        public static final int common_signin_btn_light_text_pressed = 0x7f08000b;
        public static final int common_signin_btn_text_dark = 0x7f08000c;
        public static final int common_signin_btn_text_light = 0x7f08000d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f090000;
        public static final int activity_vertical_margin = 0x7f090001;
    }
    public static final class drawable {
        public static final int ads_ramka = 0x7f020000;
        public static final int but_off = 0x7f020001;
        public static final int but_on = 0x7f020002;
        public static final int button_background = 0x7f020003;
        public static final int common_full_open_on_phone = 0x7f020004;
        public static final int common_ic_googleplayservices = 0x7f020005;
        public static final int ic_launcher = 0x7f020006;
        public static final int icon1 = 0x7f020007;
        public static final int icon10 = 0x7f020008;
        public static final int icon11 = 0x7f020009;
        public static final int icon2 = 0x7f02000a;
        public static final int icon3 = 0x7f02000b;
        public static final int icon4 = 0x7f02000c;
        public static final int icon5 = 0x7f02000d;
        public static final int icon6 = 0x7f02000e;
        public static final int icon7 = 0x7f02000f;
        public static final int icon8 = 0x7f020010;
        public static final int icon9 = 0x7f020011;
        public static final int left_arrow = 0x7f020012;
        public static final int loader_bg_landscape = 0x7f020013;
        public static final int loader_logo1 = 0x7f020014;
        public static final int loader_logo10 = 0x7f020015;
        public static final int loader_logo2 = 0x7f020016;
        public static final int loader_logo3 = 0x7f020017;
        public static final int loader_logo4 = 0x7f020018;
        public static final int loader_logo5 = 0x7f020019;
        public static final int loader_logo6 = 0x7f02001a;
        public static final int loader_logo7 = 0x7f02001b;
        public static final int loader_logo8 = 0x7f02001c;
        public static final int loader_logo9 = 0x7f02001d;
        public static final int loader_weldevo = 0x7f02001e;
        public static final int more_games = 0x7f02001f;
        public static final int weldevo_logo = 0x7f020020;
        public static final int panda = 0x7f020021;
        public static final int papuga_menu = 0x7f020022;
        public static final int play = 0x7f020023;
        public static final int popup = 0x7f020024;
        public static final int rate_us = 0x7f020025;
        public static final int right_arrow = 0x7f020026;
        public static final int settings = 0x7f020027;
        public static final int start = 0x7f020028;
        public static final int tlo = 0x7f020029;
    }
    public static final class id {
        public static final int adjust_height = 0x7f0c0000;
        public static final int adjust_width = 0x7f0c0001;
        public static final int adsLayout = 0x7f0c0008;
        public static final int comerceLayout = 0x7f0c0007;
        public static final int end_popup = 0x7f0c000c;
        public static final int evolText = 0x7f0c001e;
        public static final int id_disp_word = 0x7f0c0021;
        public static final int id_done_sound = 0x7f0c0020;
        public static final int id_evol = 0x7f0c001f;
        public static final int id_final_word = 0x7f0c0010;
        public static final int id_left_arrow = 0x7f0c000a;
        public static final int id_mvol = 0x7f0c001d;
        public static final int id_otherapps_top = 0x7f0c0016;
        public static final int id_right_arrow = 0x7f0c000b;
        public static final int id_settings = 0x7f0c001b;
        public static final int koniecButtonPopUp = 0x7f0c000e;
        public static final int leftLayout = 0x7f0c0019;
        public static final int loader_bg = 0x7f0c0004;
        public static final int loader_logo = 0x7f0c0005;
        public static final int loader_weldevo = 0x7f0c0006;
        public static final int loader_root = 0x7f0c0003;
        public static final int mainLayout = 0x7f0c0009;
        public static final int mainScrollLinearLayout = 0x7f0c0018;
        public static final int menu_moregames = 0x7f0c0015;
        public static final int menu_rateus = 0x7f0c0014;
        public static final int menu_settings = 0x7f0c0013;
        public static final int menu_start = 0x7f0c0012;
        public static final int menutab = 0x7f0c0011;
        public static final int mvolText = 0x7f0c001c;
        public static final int none = 0x7f0c0002;
        public static final int restartButtonPopUp = 0x7f0c000d;
        public static final int rightLayout = 0x7f0c001a;
        public static final int scrollView = 0x7f0c0017;
        public static final int tekstKoncowyTextView = 0x7f0c000f;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0a0000;
    }
    public static final class layout {
        public static final int activity_ad_loader = 0x7f030000;
        public static final int dotsgame_layout = 0x7f030001;
        public static final int menu_layout = 0x7f030002;
        public static final int otherapps_layout = 0x7f030003;
        public static final int settings_layout = 0x7f030004;
        public static final int start_layout = 0x7f030005;
    }
    public static final class raw {
        public static final int banana = 0x7f060000;
        public static final int basket_ball = 0x7f060001;
        public static final int cake = 0x7f060002;
        public static final int carrot = 0x7f060003;
        public static final int chestnut = 0x7f060004;
        public static final int click = 0x7f060005;
        public static final int coconut = 0x7f060006;
        public static final int elephant = 0x7f060007;
        public static final int excellent = 0x7f060008;
        public static final int football = 0x7f060009;
        public static final int fungus = 0x7f06000a;
        public static final int good = 0x7f06000b;
        public static final int great = 0x7f06000c;
        public static final int gtm_analytics = 0x7f06000d;
        public static final int hat = 0x7f06000e;
        public static final int horseshoe = 0x7f06000f;
        public static final int kiwi = 0x7f060010;
        public static final int knife = 0x7f060011;
        public static final int leaf = 0x7f060012;
        public static final int leek = 0x7f060013;
        public static final int moon = 0x7f060014;
        public static final int music = 0x7f060015;
        public static final int panda = 0x7f060016;
        public static final int parrot = 0x7f060017;
        public static final int radish = 0x7f060018;
        public static final int scissors = 0x7f060019;
        public static final int shell = 0x7f06001a;
        public static final int snowman = 0x7f06001b;
        public static final int strawberry = 0x7f06001c;
        public static final int tennis_ball = 0x7f06001d;
        public static final int tomato = 0x7f06001e;
        public static final int tree = 0x7f06001f;
        public static final int watermelon = 0x7f060020;
        public static final int welldone = 0x7f060021;
        public static final int yeeeeah = 0x7f060022;
    }
    public static final class string {
        public static final int accept = 0x7f07001e;
        public static final int allaps_url = 0x7f07001f;
        public static final int app_name = 0x7f070020;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f070021;
        public static final int auth_google_play_services_client_google_display_name = 0x7f070022;
        public static final int cancel = 0x7f070023;
        public static final int common_android_wear_notification_needs_update_text = 0x7f070000;
        public static final int common_android_wear_update_text = 0x7f070001;
        public static final int common_android_wear_update_title = 0x7f070002;
        public static final int common_google_play_services_api_unavailable_text = 0x7f070003;
        public static final int common_google_play_services_enable_button = 0x7f070004;
        public static final int common_google_play_services_enable_text = 0x7f070005;
        public static final int common_google_play_services_enable_title = 0x7f070006;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070007;
        public static final int common_google_play_services_install_button = 0x7f070008;
        public static final int common_google_play_services_install_text_phone = 0x7f070009;
        public static final int common_google_play_services_install_text_tablet = 0x7f07000a;
        public static final int common_google_play_services_install_title = 0x7f07000b;
        public static final int common_google_play_services_invalid_account_text = 0x7f07000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f07000d;
        public static final int common_google_play_services_needs_enabling_title = 0x7f07000e;
        public static final int common_google_play_services_network_error_text = 0x7f07000f;
        public static final int common_google_play_services_network_error_title = 0x7f070010;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f070011;
        public static final int common_google_play_services_notification_ticker = 0x7f070012;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f070013;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f070014;
        public static final int common_google_play_services_unknown_issue = 0x7f070015;
        public static final int common_google_play_services_unsupported_text = 0x7f070016;
        public static final int common_google_play_services_unsupported_title = 0x7f070017;
        public static final int common_google_play_services_update_button = 0x7f070018;
        public static final int common_google_play_services_update_text = 0x7f070019;
        public static final int common_google_play_services_update_title = 0x7f07001a;
        public static final int common_google_play_services_updating_text = 0x7f07001b;
        public static final int common_google_play_services_updating_title = 0x7f07001c;
        public static final int common_open_on_phone = 0x7f07001d;
        public static final int create_calendar_message = 0x7f070024;
        public static final int create_calendar_title = 0x7f070025;
        public static final int decline = 0x7f070026;
        public static final int disp_words = 0x7f070027;
        public static final int display_borders = 0x7f070028;
        public static final int easy_snap = 0x7f070029;
        public static final int fx_vol = 0x7f07002a;
        public static final int market_url = 0x7f07002b;
        public static final int menu_exit = 0x7f07002c;
        public static final int menu_exit_title = 0x7f07002d;
        public static final int msg_browsernotfound = 0x7f07002e;
        public static final int music_vol = 0x7f07002f;
        public static final int ok = 0x7f070030;
        public static final int other_apps_info = 0x7f070031;
        public static final int other_title1 = 0x7f070032;
        public static final int other_title10 = 0x7f070033;
        public static final int other_title11 = 0x7f070034;
        public static final int other_title2 = 0x7f070035;
        public static final int other_title3 = 0x7f070036;
        public static final int other_title4 = 0x7f070037;
        public static final int other_title5 = 0x7f070038;
        public static final int other_title6 = 0x7f070039;
        public static final int other_title7 = 0x7f07003a;
        public static final int other_title8 = 0x7f07003b;
        public static final int other_title9 = 0x7f07003c;
        public static final int other_url1 = 0x7f07003d;
        public static final int other_url10 = 0x7f07003e;
        public static final int other_url11 = 0x7f07003f;
        public static final int other_url2 = 0x7f070040;
        public static final int other_url3 = 0x7f070041;
        public static final int other_url4 = 0x7f070042;
        public static final int other_url5 = 0x7f070043;
        public static final int other_url6 = 0x7f070044;
        public static final int other_url7 = 0x7f070045;
        public static final int other_url8 = 0x7f070046;
        public static final int other_url9 = 0x7f070047;
        public static final int play_sound = 0x7f070048;
        public static final int play_voice = 0x7f070049;
        public static final int rate_me_link = 0x7f07004a;
        public static final int setings_name = 0x7f07004b;
        public static final int store_picture_message = 0x7f07004c;
        public static final int store_picture_title = 0x7f07004d;
        public static final int tekst_koncowy = 0x7f07004e;
        public static final int tekst_powitalny = 0x7f07004f;
        public static final int vibrate_drag = 0x7f070050;
        public static final int vibrate_dropx = 0x7f070051;
    }
    public static final class style {
        public static final int ButtonBar = 0x7f0b0000;
        public static final int ButtonBarButton = 0x7f0b0001;
        public static final int FullscreenTheme = 0x7f0b0002;
        public static final int Theme_IAPTheme = 0x7f0b0003;
    }
    public static final class styleable {
        /**  Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize pl.weldevo.dots:adSize}</code></td><td></td></tr>
           
           <tr><td><code>{@link #AdsAttrs_adSizes pl.weldevo.dots:adSizes}</code></td><td></td></tr>
           
           <tr><td><code>{@link #AdsAttrs_adUnitId pl.weldevo.dots:adUnitId}</code></td><td></td></tr>
           
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link pl.weldevo.dots.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name pl.weldevo.dots:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link pl.weldevo.dots.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name pl.weldevo.dots:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link pl.weldevo.dots.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name pl.weldevo.dots:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a ButtonBarContainerTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarButtonStyle pl.weldevo.dots:buttonBarButtonStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarStyle pl.weldevo.dots:buttonBarStyle}</code></td><td></td></tr>
           </table>
           @see #ButtonBarContainerTheme_buttonBarButtonStyle
           @see #ButtonBarContainerTheme_buttonBarStyle
         */
        public static final int[] ButtonBarContainerTheme = {
            0x7f010003, 0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link pl.weldevo.dots.R.attr#buttonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.

          @attr name pl.weldevo.dots:buttonBarButtonStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        /**
          <p>This symbol is the offset where the {@link pl.weldevo.dots.R.attr#buttonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.

          @attr name pl.weldevo.dots:buttonBarStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        /** Attributes that can be used with a LoadingImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #LoadingImageView_circleCrop pl.weldevo.dots:circleCrop}</code></td><td></td></tr>
           <tr><td><code>{@link #LoadingImageView_imageAspectRatio pl.weldevo.dots:imageAspectRatio}</code></td><td></td></tr>
           <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust pl.weldevo.dots:imageAspectRatioAdjust}</code></td><td></td></tr>
           </table>
           @see #LoadingImageView_circleCrop
           @see #LoadingImageView_imageAspectRatio
           @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f010005, 0x7f010006, 0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link pl.weldevo.dots.R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.

          @attr name pl.weldevo.dots:circleCrop
        */
        public static final int LoadingImageView_circleCrop = 2;
        /**
          <p>This symbol is the offset where the {@link pl.weldevo.dots.R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.

          @attr name pl.weldevo.dots:imageAspectRatio
        */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
          <p>This symbol is the offset where the {@link pl.weldevo.dots.R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.

          @attr name pl.weldevo.dots:imageAspectRatioAdjust
        */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    };
    public static final class xml {
        public static final int app_tracker = 0x7f050000;
    };
};
