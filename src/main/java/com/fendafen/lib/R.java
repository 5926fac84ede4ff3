package com.fendafen.lib;

public final class R {
    public static final class anim {
        public static final int custom_progressbar_animation_in;
        public static final int custom_progressbar_animation_out;
        public static final int dialog_enter = 2130968581;
        public static final int dialog_exit = 2130968582;
        public static final int slide_in_from_bottom = 2130968592;
        public static final int slide_in_from_top = 2130968593;
        public static final int slide_out_to_bottom = 2130968594;
        public static final int slide_out_to_top = 2130968595;

        static {
            custom_progressbar_animation_in = 2130968577;
            custom_progressbar_animation_out = 2130968578;
        }
    }
    public static final class attr {
        public static final int ptrAdapterViewBackground = 2130771984;
        public static final int ptrAnimationStyle = 2130771980;
        public static final int ptrDrawable = 2130771974;
        public static final int ptrDrawableBottom = 2130771986;
        public static final int ptrDrawableEnd = 2130771976;
        public static final int ptrDrawableStart = 2130771975;
        public static final int ptrDrawableTop = 2130771985;
        public static final int ptrHeaderBackground = 2130771969;
        public static final int ptrHeaderSubTextColor = 2130771971;
        public static final int ptrHeaderTextAppearance = 2130771978;
        public static final int ptrHeaderTextColor = 2130771970;
        public static final int ptrListViewExtrasEnabled = 2130771982;
        public static final int ptrMode = 2130771972;
        public static final int ptrOverScroll = 2130771977;
        public static final int ptrRefreshableViewBackground = 2130771968;
        public static final int ptrRotateDrawableWhilePulling = 2130771983;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
        public static final int ptrShowIndicator = 2130771973;
        public static final int ptrSubHeaderTextAppearance = 2130771979;
    }
    public static final class color {
        public static final int aliceblue = 2131230767;
        public static final int antiquewhite = 2131230757;
        public static final int aqua = 2131230851;
        public static final int aquamarine = 2131230821;
        public static final int azure = 2131230765;
        public static final int beige = 2131230762;
        public static final int bisque = 2131230736;
        public static final int black = 2131230866;
        public static final int black_translucent = 2131230722;
        public static final int blanchedalmond = 2131230734;
        public static final int blue = 2131230862;
        public static final int blueviolet = 2131230814;
        public static final int brown = 2131230803;
        public static final int burlywood = 2131230775;
        public static final int cadetblue = 2131230834;
        public static final int chartreuse = 2131230822;
        public static final int chocolate = 2131230786;
        public static final int coral = 2131230746;
        public static final int cornflowerblue = 2131230833;
        public static final int cornsilk = 2131230730;
        public static final int crimson = 2131230778;
        public static final int cyan = 2131230852;
        public static final int darkblue = 2131230864;
        public static final int darkcyan = 2131230858;
        public static final int darkgoldenrod = 2131230794;
        public static final int darkgray = 2131230801;
        public static final int darkgreen = 2131230861;
        public static final int darkgrey = 2131230802;
        public static final int darkkhaki = 2131230791;
        public static final int darkmagenta = 2131230812;
        public static final int darkolivegreen = 2131230835;
        public static final int darkorange = 2131230745;
        public static final int darkorchid = 2131230805;
        public static final int darkred = 2131230813;
        public static final int darksalmon = 2131230772;
        public static final int darkseagreen = 2131230810;
        public static final int darkslateblue = 2131230838;
        public static final int darkslategray = 2131230844;
        public static final int darkslategrey = 2131230845;
        public static final int darkturquoise = 2131230856;
        public static final int darkviolet = 2131230807;
        public static final int deeppink = 2131230750;
        public static final int deepskyblue = 2131230857;
        public static final int dimgray = 2131230830;
        public static final int dimgrey = 2131230831;
        public static final int dodgerblue = 2131230849;
        public static final int firebrick = 2131230795;
        public static final int floralwhite = 2131230728;
        public static final int forestgreen = 2131230847;
        public static final int fuchsia = 2131230751;
        public static final int gainsboro = 2131230777;
        public static final int ghostwhite = 2131230759;
        public static final int gold = 2131230740;
        public static final int goldenrod = 2131230780;
        public static final int gray = 2131230817;
        public static final int green = 2131230860;
        public static final int greenyellow = 2131230799;
        public static final int honeydew = 2131230766;
        public static final int hotpink = 2131230747;
        public static final int indianred = 2131230788;
        public static final int indigo = 2131230836;
        public static final int ivory = 2131230724;
        public static final int khaki = 2131230768;
        public static final int lavender = 2131230773;
        public static final int lavenderblush = 2131230732;
        public static final int lawngreen = 2131230823;
        public static final int lemonchiffon = 2131230729;
        public static final int lightblue = 2131230800;
        public static final int lightcoral = 2131230769;
        public static final int lightcyan = 2131230774;
        public static final int lightgoldenrodyellow = 2131230755;
        public static final int lightgray = 2131230783;
        public static final int lightgreen = 2131230809;
        public static final int lightgrey = 2131230784;
        public static final int lightpink = 2131230742;
        public static final int lightsalmon = 2131230744;
        public static final int lightseagreen = 2131230848;
        public static final int lightskyblue = 2131230815;
        public static final int lightslategray = 2131230825;
        public static final int lightsteelblue = 2131230797;
        public static final int lightyellow = 2131230725;
        public static final int lime = 2131230854;
        public static final int limegreen = 2131230843;
        public static final int linen = 2131230756;
        public static final int magenta = 2131230752;
        public static final int maroon = 2131230820;
        public static final int mediumaquamarine = 2131230832;
        public static final int mediumblue = 2131230863;
        public static final int mediumorchid = 2131230793;
        public static final int mediumpurple = 2131230808;
        public static final int mediumseagreen = 2131230842;
        public static final int mediumslateblue = 2131230824;
        public static final int mediumspringgreen = 2131230855;
        public static final int mediumturquoise = 2131230837;
        public static final int mediumvioletred = 2131230789;
        public static final int midnightblue = 2131230850;
        public static final int mintcream = 2131230760;
        public static final int mistyrose = 2131230735;
        public static final int moccasin = 2131230737;
        public static final int navajowhite = 2131230738;
        public static final int navy = 2131230865;
        public static final int oldlace = 2131230754;
        public static final int olive = 2131230818;
        public static final int olivedrab = 2131230828;
        public static final int orange = 2131230743;
        public static final int orangered = 2131230749;
        public static final int orchid = 2131230781;
        public static final int palegoldenrod = 2131230770;
        public static final int palegreen = 2131230806;
        public static final int paleturquoise = 2131230798;
        public static final int palevioletred = 2131230779;
        public static final int papayawhip = 2131230733;
        public static final int peachpuff = 2131230739;
        public static final int peru = 2131230787;
        public static final int pink = 2131230741;
        public static final int plum = 2131230776;
        public static final int powderblue = 2131230796;
        public static final int purple = 2131230819;
        public static final int red = 2131230753;
        public static final int rosybrown = 2131230792;
        public static final int royalblue = 2131230840;
        public static final int saddlebrown = 2131230811;
        public static final int salmon = 2131230758;
        public static final int sandybrown = 2131230764;
        public static final int seaShell = 2131230731;
        public static final int seagreen = 2131230846;
        public static final int sienna = 2131230804;
        public static final int silver = 2131230790;
        public static final int skyblue = 2131230816;
        public static final int slateblue = 2131230829;
        public static final int slategray = 2131230826;
        public static final int slategrey = 2131230827;
        public static final int snow = 2131230727;
        public static final int springgreen = 2131230853;
        public static final int steelblue = 2131230839;
        public static final int tan = 2131230785;
        public static final int teal = 2131230859;
        public static final int thistle = 2131230782;
        public static final int tomato = 2131230748;
        public static final int translucent = 2131230721;
        public static final int transparent = 2131230720;
        public static final int turquoise = 2131230841;
        public static final int violet = 2131230771;
        public static final int wheat = 2131230763;
        public static final int white = 2131230723;
        public static final int whitesmoke = 2131230761;
        public static final int yellow = 2131230726;
    }
    public static final class dimen {
        public static final int header_footer_left_right_padding = 2131296259;
        public static final int header_footer_top_bottom_padding = 2131296260;
        public static final int indicator_corner_radius = 2131296257;
        public static final int indicator_internal_padding = 2131296258;
        public static final int indicator_right_padding = 2131296256;
    }
    public static final class drawable {
        public static final int actionbar = 2130837505;
        public static final int actionbar_backbutton = 2130837506;
        public static final int actionbar_backbutton_pressed = 2130837507;
        public static final int actionbar_backbutton_selector = 2130837508;
        public static final int default_ptr_flip = 2130837536;
        public static final int default_ptr_rotate = 2130837537;
        public static final int empty_photo;
        public static final int header_bg = 2130837639;
        public static final int ic_action_back = 2130837644;
        public static final int ic_action_back_disable = 2130837645;
        public static final int ic_action_back_selector = 2130837646;
        public static final int ic_action_close = 2130837647;
        public static final int ic_action_foward = 2130837648;
        public static final int ic_action_foward_disable = 2130837649;
        public static final int ic_action_foward_selector = 2130837650;
        public static final int ic_action_refresh = 2130837651;
        public static final int ic_launcher;
        public static final int indicator_arrow = 2130837660;
        public static final int indicator_bg_bottom = 2130837661;
        public static final int indicator_bg_top = 2130837662;
        public static final int loding01 = 2130837678;
        public static final int main_bottonbg = 2130837681;
        public static final int shape_dialog = 2130837750;
        public static final int toolbar_icon_background = 2130837760;
        public static final int toolbar_icon_background_selector = 2130837761;
        public static final int umeng_common_gradient_green = 2130837762;
        public static final int umeng_common_gradient_orange = 2130837763;
        public static final int umeng_common_gradient_red = 2130837764;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837906;
        public static final int umeng_update_btn_check_off_holo_light = 2130837907;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837908;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837909;
        public static final int umeng_update_btn_check_on_holo_light = 2130837910;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837911;
        public static final int umeng_update_button_cancel_bg_focused = 2130837912;
        public static final int umeng_update_button_cancel_bg_normal = 2130837913;
        public static final int umeng_update_button_cancel_bg_selector = 2130837914;
        public static final int umeng_update_button_cancel_bg_tap = 2130837915;
        public static final int umeng_update_button_check_selector = 2130837916;
        public static final int umeng_update_button_close_bg_selector = 2130837917;
        public static final int umeng_update_button_ok_bg_focused = 2130837918;
        public static final int umeng_update_button_ok_bg_normal = 2130837919;
        public static final int umeng_update_button_ok_bg_selector = 2130837920;
        public static final int umeng_update_button_ok_bg_tap = 2130837921;
        public static final int umeng_update_close_bg_normal = 2130837922;
        public static final int umeng_update_close_bg_tap = 2130837923;
        public static final int umeng_update_dialog_bg = 2130837924;
        public static final int umeng_update_title_bg = 2130837925;
        public static final int umeng_update_wifi_disable = 2130837926;

        static {
            empty_photo = 2130837544;
            ic_launcher = 2130837652;
        }
    }
    public static final class id {
        public static final int appTitle_txt;
        public static final int back_btn;
        public static final int both = 2131099651;
        public static final int btnClose;
        public static final int btnGoBack;
        public static final int btnGoForward;
        public static final int btnRefresh;
        public static final int dialog_frm = 2131099717;
        public static final int disabled = 2131099648;
        public static final int fl_inner = 2131099944;
        public static final int flip = 2131099656;
        public static final int gridview = 2131099657;
        public static final int id_tv_loadingmsg;
        public static final int image;
        public static final int jlRingProgress;
        public static final int loading;
        public static final int loadingImageView;
        public static final int loadingImage_View;
        public static final int manualOnly = 2131099652;
        public static final int phote_indicator;
        public static final int photo_Viewpager;
        public static final int pullDownFromTop = 2131099653;
        public static final int pullFromEnd = 2131099650;
        public static final int pullFromStart = 2131099649;
        public static final int pullUpFromBottom = 2131099654;
        public static final int pull_to_refresh_image = 2131099945;
        public static final int pull_to_refresh_progress = 2131099946;
        public static final int pull_to_refresh_sub_text = 2131099948;
        public static final int pull_to_refresh_text = 2131099947;
        public static final int rotate = 2131099655;
        public static final int scrollview = 2131099659;
        public static final int slidingmenumain = 2131099716;
        public static final int umeng_common_icon_view = 2131099963;
        public static final int umeng_common_notification = 2131099967;
        public static final int umeng_common_notification_controller = 2131099964;
        public static final int umeng_common_progress_bar = 2131099970;
        public static final int umeng_common_progress_text = 2131099969;
        public static final int umeng_common_rich_notification_cancel = 2131099966;
        public static final int umeng_common_rich_notification_continue = 2131099965;
        public static final int umeng_common_title = 2131099968;
        public static final int umeng_update_content = 2131100093;
        public static final int umeng_update_id_cancel = 2131100096;
        public static final int umeng_update_id_check = 2131100094;
        public static final int umeng_update_id_close = 2131100092;
        public static final int umeng_update_id_ignore = 2131100097;
        public static final int umeng_update_id_ok = 2131100095;
        public static final int umeng_update_wifi_indicator = 2131100091;
        public static final int webview = 2131099658;
        public static final int webviewContent;

        static {
            appTitle_txt = 2131099693;
            back_btn = 2131099692;
            btnClose = 2131099699;
            btnGoBack = 2131099696;
            btnGoForward = 2131099697;
            btnRefresh = 2131099698;
            id_tv_loadingmsg = 2131099720;
            image = 2131099854;
            jlRingProgress = 2131099695;
            loading = 2131099855;
            loadingImageView = 2131099718;
            loadingImage_View = 2131099719;
            phote_indicator = 2131099853;
            photo_Viewpager = 2131099852;
            webviewContent = 2131099694;
        }
    }
    public static final class layout {
        public static final int layout_browser;
        public static final int layout_common_slidingmenu_main = 2130903049;
        public static final int layout_dialog_bar;
        public static final int layout_phoneview_dialog;
        public static final int layout_phoneview_image;
        public static final int pull_to_refresh_header_horizontal = 2130903097;
        public static final int pull_to_refresh_header_vertical = 2130903098;
        public static final int umeng_common_download_notification = 2130903101;
        public static final int umeng_update_dialog = 2130903132;

        static {
            layout_browser = 2130903045;
            layout_dialog_bar = 2130903050;
            layout_phoneview_dialog = 2130903081;
            layout_phoneview_image = 2130903082;
        }
    }
    public static final class string {
        public static final int UMAppUpdate = 2131361819;
        public static final int UMBreak_Network = 2131361811;
        public static final int UMDialog_InstallAPK = 2131361823;
        public static final int UMGprsCondition = 2131361817;
        public static final int UMIgnore = 2131361821;
        public static final int UMNewVersion = 2131361813;
        public static final int UMNotNow = 2131361820;
        public static final int UMTargetSize = 2131361816;
        public static final int UMToast_IsUpdating = 2131361822;
        public static final int UMUpdateCheck = 2131361824;
        public static final int UMUpdateContent = 2131361814;
        public static final int UMUpdateNow = 2131361818;
        public static final int UMUpdateSize = 2131361815;
        public static final int UMUpdateTitle = 2131361812;
        public static final int app_name;
        public static final int map_key = 2131361794;
        public static final int string_loading;
        public static final int string_photoview_dialog_indicator;
        public static final int umeng_common_action_cancel = 2131361800;
        public static final int umeng_common_action_continue = 2131361799;
        public static final int umeng_common_action_info_exist = 2131361796;
        public static final int umeng_common_action_pause = 2131361798;
        public static final int umeng_common_download_failed = 2131361806;
        public static final int umeng_common_download_finish = 2131361807;
        public static final int umeng_common_download_notification_prefix = 2131361801;
        public static final int umeng_common_icon = 2131361810;
        public static final int umeng_common_info_interrupt = 2131361797;
        public static final int umeng_common_network_break_alert = 2131361805;
        public static final int umeng_common_patch_finish = 2131361808;
        public static final int umeng_common_pause_notification_prefix = 2131361802;
        public static final int umeng_common_silent_download_finish = 2131361809;
        public static final int umeng_common_start_download_notification = 2131361803;
        public static final int umeng_common_start_patch_notification = 2131361804;

        static {
            app_name = 2131361792;
            string_loading = 2131361793;
            string_photoview_dialog_indicator = 2131361795;
        }
    }
    public static final class style {
        public static final int AppTheme = 2131165194;
        public static final int MyProgressTheme;
        public static final int ProgressRound = 2131165199;
        public static final int actionBar = 2131165185;
        public static final int actionBar_appTitle = 2131165187;
        public static final int actionBar_backBtn = 2131165186;
        public static final int browserWrapper = 2131165184;
        public static final int dialogStyle = 2131165201;
        public static final int layoutMatchMatch = 2131165195;
        public static final int layoutMatchWrap = 2131165196;
        public static final int layoutWrapMatch = 2131165197;
        public static final int layoutWrapWrap = 2131165198;
        public static final int mainFrameLayout = 2131165188;
        public static final int mainFrameLayout_jlRingProgress = 2131165190;
        public static final int mainFrameLayout_webView = 2131165189;
        public static final int toolBar = 2131165191;
        public static final int toolBar_toolBarButton = 2131165193;
        public static final int toolBar_toolBarFlexibleSpace = 2131165192;

        static {
            MyProgressTheme = 2131165200;
        }
    }
    public static final class styleable {
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int[] PullToRefresh = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
    }
}
