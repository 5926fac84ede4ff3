package com.mivotro.ningbowisdom.ui;

public final class R {

	public static final class anim {
		public static final int custom_progressbar = 0x7f040000;
		public static final int custom_progressbar_animation_in = 0x7f040001;
		public static final int custom_progressbar_animation_out = 0x7f040002;
		public static final int detail_in_anim = 0x7f040003;
		public static final int detail_out_anim = 0x7f040004;
		public static final int dialog_enter = 0x7f040005;
		public static final int dialog_exit = 0x7f040006;
		public static final int mic_anim = 0x7f040007;
		public static final int normal_progressbar_animation_out = 0x7f040008;
		public static final int shake_anim = 0x7f040009;
		public static final int shake_umeng_socialize_cycle_5 = 0x7f04000a;
		public static final int shake_umeng_socialize_dlg_alpha = 0x7f04000b;
		public static final int shake_umeng_socialize_dlg_scale = 0x7f04000c;
		public static final int shake_umeng_socialize_edit_anim = 0x7f04000d;
		public static final int shake_umeng_socialize_imageview_rotate = 0x7f04000e;
		public static final int shake_umeng_socialize_scrshot_dlg = 0x7f04000f;
		public static final int slide_in_from_bottom = 0x7f040010;
		public static final int slide_in_from_top = 0x7f040011;
		public static final int slide_out_to_bottom = 0x7f040012;
		public static final int slide_out_to_top = 0x7f040013;
		public static final int umeng_socialize_fade_in = 0x7f040014;
		public static final int umeng_socialize_fade_out = 0x7f040015;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040016;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f040017;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f040018;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f040019;
	}

	public static final class attr {

		/** 底部圆点的颜色 
		*/
		public static final int activeColor=0x7f010014;

		public static final int activeRadius=0x7f01001c;

		/** 底部圆点的类型 
		*/
		public static final int activeType=0x7f01001a;

		/** 锁定图片的宽高比 
		*/
		public static final int aspect=0x7f01001d;

		public static final int centered=0x7f010017;

		public static final int circleSeparation=0x7f01001b;

		/** 底部圆点颜色渐变    
		*/
		public static final int fadeOut=0x7f010018;

		/** 底部圆点的颜色 
		*/
		public static final int inactiveColor=0x7f010015;

		/** 底部圆点的类型 
		*/
		public static final int inactiveType=0x7f010019;

		/*
		  可刷新视图的背景色
		 */
		public static final int ptrAdapterViewBackground=0x7f010010;

		/*
		  头部下拉刷新动画的样式
		 */
		public static final int ptrAnimationStyle=0x7f01000c;

		public static final int ptrDrawable=0x7f010006;

		public static final int ptrDrawableBottom=0x7f010012;

		public static final int ptrDrawableEnd=0x7f010008;

		public static final int ptrDrawableStart=0x7f010007;

		public static final int ptrHeaderBackground=0x7f010001;

		/*
		  刷新头显示的时间文本颜色
		 */
		public static final int ptrHeaderSubTextColor=0x7f010003;

		/*
		  头部标题的颜色
		 */
		public static final int ptrHeaderTextColor=0x7f010002;

		/*
		  触发PullToRefresh的方向 - 上拉，下拉或者都触发。
		 */
		public static final int ptrMode=0x7f010004;

		/*
		  如果是False 不显示刷新提示指示，True 显示刷新提示指示。
		 */
		public static final int ptrShowIndicator=0x7f010005;

		public static final int ptrOverScroll=0x7f010009;

		public static final int ptrRefreshableViewBackground=0x7f010000;

		public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;

		public static final int ptrListViewExtrasEnabled=0x7f01000e;

		/*
		  指示是否能够旋转的Drawable
		 */
		public static final int ptrRotateDrawableWhilePulling=0x7f01000f;

		public static final int ptrHeaderTextAppearance=0x7f01000a;

		/*
		  刷新时候小标题的显示样式
		 */
		public static final int ptrSubHeaderTextAppearance=0x7f01000b;

		/** 底部圆点圆的大小 
		*/
		public static final int radius=0x7f010016;

		public static final int ptrDrawableTop=0x7f010011;

		public static final int sidebuffer=0x7f010013;
	}

	public static final class color {
		public static final int aliceblue=0x7f08002f;
		public static final int antiquewhite=0x7f080025;
		public static final int aqua=0x7f080083;
		public static final int aquamarine=0x7f080065;
		public static final int azure=0x7f08002d;
		public static final int beige=0x7f08002a;
		public static final int bg_gray=0x7f0800c1;
		public static final int bisque=0x7f080010;
		public static final int black=0x7f080092;
		public static final int black_text=0x7f0800ae;
		public static final int black_translucent=0x7f080002;
		public static final int blanchedalmond=0x7f08000e;
		public static final int blue=0x7f08008e;
		public static final int blueviolet=0x7f08005e;
		public static final int brown=0x7f080053;
		public static final int buff=0x7f0800a1;
		public static final int burlywood=0x7f080037;
		public static final int button_bg_color=0x7f0800a7;
		public static final int cadetblue=0x7f080072;
		public static final int cameralist_gray=0x7f0800b7;
		public static final int channel_item_bg=0x7f0800b3;
		public static final int chartreuse=0x7f080066;
		public static final int chocolate=0x7f080042;
		public static final int city_blue=0x7f0800bd;
		public static final int common_bg=0x7f0800af;
		public static final int communidetail_yellow=0x7f0800b9;
		public static final int communilist_green=0x7f0800b8;
		public static final int coral=0x7f08001a;
		public static final int cornflowerblue=0x7f080071;
		public static final int cornsilk=0x7f08000a;
		public static final int crimson=0x7f08003a;
		public static final int cyan=0x7f080084;
		public static final int darkblue=0x7f080090;
		public static final int darkcyan=0x7f08008a;
		public static final int darkgoldenrod=0x7f08004a;
		public static final int darkgray=0x7f080051;
		public static final int darkgreen=0x7f08008d;
		public static final int darkgrey=0x7f080052;
		public static final int darkkhaki=0x7f080047;
		public static final int darkmagenta=0x7f08005c;
		public static final int darkolivegreen=0x7f080073;
		public static final int darkorange=0x7f080019;
		public static final int darkorchid=0x7f080055;
		public static final int darkred=0x7f08005d;
		public static final int darksalmon=0x7f080034;
		public static final int darkseagreen=0x7f08005a;
		public static final int darkslateblue=0x7f080076;
		public static final int darkslategray=0x7f08007c;
		public static final int darkslategrey=0x7f08007d;
		public static final int darkturquoise=0x7f080088;
		public static final int darkviolet=0x7f080057;
		public static final int deeppink=0x7f08001e;
		public static final int deepskyblue=0x7f080089;
		public static final int dimgray=0x7f08006e;
		public static final int dimgrey=0x7f08006f;
		public static final int dodgerblue=0x7f080081;
		public static final int find_purple=0x7f0800be;
		public static final int firebrick=0x7f08004b;
		public static final int first_line_gray=0x7f0800bb;
		public static final int first_orange=0x7f0800bc;
		public static final int floralwhite=0x7f080008;
		public static final int forestgreen=0x7f08007f;
		public static final int fuchsia=0x7f08001f;
		public static final int gainsboro=0x7f080039;
		public static final int ghostwhite=0x7f080027;
		public static final int gold=0x7f080014;
		public static final int goldenrod=0x7f08003c;
		public static final int gray=0x7f080061;
		public static final int gray_bg=0x7f0800ad;
		public static final int gray_line=0x7f0800c4;
		public static final int green=0x7f08008c;
		public static final int greenyellow=0x7f08004f;
		public static final int honeydew=0x7f08002e;
		public static final int hotmovie_list_bg_color=0x7f0800a5;
		public static final int hotmovie_name_color=0x7f0800a4;
		public static final int hotpink=0x7f08001b;
		public static final int img_blew=0x7f0800a0;
		public static final int indianred=0x7f080044;
		public static final int indigo=0x7f080074;
		public static final int ivory=0x7f080004;
		public static final int khaki=0x7f080030;
		public static final int lavender=0x7f080035;
		public static final int lavenderblush=0x7f08000c;
		public static final int lawngreen=0x7f080067;
		public static final int layout_backgroud_color=0x7f0800aa;
		public static final int layout_zhuhong_color=0x7f0800ab;
		public static final int leavemessage_gray=0x7f0800b6;
		public static final int leavemessage_text_color=0x7f0800b4;
		public static final int leavemessage_time_text_color=0x7f0800b5;
		public static final int lemonchiffon=0x7f080009;
		public static final int lightblue=0x7f080050;
		public static final int lightcoral=0x7f080031;
		public static final int lightcyan=0x7f080036;
		public static final int lightgoldenrodyellow=0x7f080023;
		public static final int lightgray=0x7f08003f;
		public static final int lightgreen=0x7f080059;
		public static final int lightgrey=0x7f080040;
		public static final int lightpink=0x7f080016;
		public static final int lightsalmon=0x7f080018;
		public static final int lightseagreen=0x7f080080;
		public static final int lightskyblue=0x7f08005f;
		public static final int lightslategray=0x7f080069;
		public static final int lightsteelblue=0x7f08004d;
		public static final int lightyellow=0x7f080005;
		public static final int lime=0x7f080086;
		public static final int limegreen=0x7f08007b;
		public static final int line_gray=0x7f0800c2;
		public static final int linen=0x7f080024;
		public static final int list_item_content_color=0x7f0800a9;
		public static final int list_item_title_color=0x7f0800a8;
		public static final int magenta=0x7f080020;
		public static final int main_bgcolor=0x7f0800a2;
		public static final int main_orange=0x7f0800ba;
		public static final int maroon=0x7f080064;
		public static final int mediumaquamarine=0x7f080070;
		public static final int mediumblue=0x7f08008f;
		public static final int mediumorchid=0x7f080049;
		public static final int mediumpurple=0x7f080058;
		public static final int mediumseagreen=0x7f08007a;
		public static final int mediumslateblue=0x7f080068;
		public static final int mediumspringgreen=0x7f080087;
		public static final int mediumturquoise=0x7f080075;
		public static final int mediumvioletred=0x7f080045;
		public static final int message_bg=0x7f0800b0;
		public static final int message_button_text=0x7f0800b1;
		public static final int midnightblue=0x7f080082;
		public static final int mintcream=0x7f080028;
		public static final int mistyrose=0x7f08000f;
		public static final int moccasin=0x7f080011;
		public static final int movie_top_bgcolor=0x7f0800a3;
		public static final int my_gray=0x7f0800c0;
		public static final int navajowhite=0x7f080012;
		public static final int navy=0x7f080091;
		public static final int oldlace=0x7f080022;
		public static final int olive=0x7f080062;
		public static final int olivedrab=0x7f08006c;
		public static final int orange=0x7f080017;
		public static final int orangered=0x7f08001d;
		public static final int orchid=0x7f08003d;
		public static final int palegoldenrod=0x7f080032;
		public static final int palegreen=0x7f080056;
		public static final int paleturquoise=0x7f08004e;
		public static final int palevioletred=0x7f08003b;
		public static final int papayawhip=0x7f08000d;
		public static final int peachpuff=0x7f080013;
		public static final int peru=0x7f080043;
		public static final int pink=0x7f080015;
		public static final int play_translucent_bg=0x7f0800b2;
		public static final int plum=0x7f080038;
		public static final int possible_result_points=0x7f0800c9;
		public static final int powderblue=0x7f08004c;
		public static final int purple=0x7f080063;
		public static final int red=0x7f080021;
		public static final int result_view=0x7f0800c8;
		public static final int rosybrown=0x7f080048;
		public static final int royalblue=0x7f080078;
		public static final int saddlebrown=0x7f08005b;
		public static final int salmon=0x7f080026;
		public static final int sandybrown=0x7f08002c;
		public static final int seaShell=0x7f08000b;
		public static final int seagreen=0x7f08007e;
		public static final int search_timing=0x7f0800c3;
		public static final int sienna=0x7f080054;
		public static final int silver=0x7f080046;
		public static final int skyblue=0x7f080060;
		public static final int slateblue=0x7f08006d;
		public static final int slategray=0x7f08006a;
		public static final int slategrey=0x7f08006b;
		public static final int snow=0x7f080007;
		public static final int springgreen=0x7f080085;
		public static final int steelblue=0x7f080077;
		public static final int tan=0x7f080041;
		public static final int teal=0x7f08008b;
		public static final int text_tv=0x7f0800ac;
		public static final int thistle=0x7f08003e;
		public static final int ticket_cinema_txt_color=0x7f0800a6;
		public static final int tomato=0x7f08001c;
		public static final int translucent=0x7f080001;
		public static final int transparent=0x7f080000;
		public static final int turquoise=0x7f080079;
		public static final int umeng_socialize_color_group=0x7f080094;
		public static final int umeng_socialize_comments_bg=0x7f080093;
		public static final int umeng_socialize_divider=0x7f080097;
		public static final int umeng_socialize_edit_bg=0x7f08009e;
		public static final int umeng_socialize_grid_divider_line=0x7f08009f;
		public static final int umeng_socialize_list_item_bgcolor=0x7f080096;
		public static final int umeng_socialize_list_item_textcolor=0x7f080095;
		public static final int umeng_socialize_text_friends_list=0x7f08009a;
		public static final int umeng_socialize_text_share_content=0x7f08009b;
		public static final int umeng_socialize_text_time=0x7f080098;
		public static final int umeng_socialize_text_title=0x7f080099;
		public static final int umeng_socialize_text_ucenter=0x7f08009d;
		public static final int umeng_socialize_ucenter_bg=0x7f08009c;
		public static final int viewfinder_frame=0x7f0800c5;
		public static final int viewfinder_laser=0x7f0800c6;
		public static final int viewfinder_mask=0x7f0800c7;
		public static final int violet=0x7f080033;
		public static final int wheat=0x7f08002b;
		public static final int white=0x7f080003;
		public static final int whitesmoke=0x7f080029;
		public static final int yellow=0x7f080006;
		public static final int zhuti_green=0x7f0800bf;
	}

	public static final class dimen {

		/** Default screen margins, per the Android Design guidelines. 
         */
		public static final int activity_horizontal_margin=0x7f090008;
		public static final int activity_vertical_margin=0x7f090009;

		public static final int alphabet_size=0x7f090005;
		public static final int dim_header_appTitle=0x7f09000a;

		/** 头部和尾部的左右间距
		*/
		public static final int header_footer_left_right_padding=0x7f090003;

		/** 头部和尾部的上下间距
		 
		*/
		public static final int header_footer_top_bottom_padding=0x7f090004;

		public static final int indicator_corner_radius=0x7f090001;

		public static final int indicator_internal_padding=0x7f090002;

		public static final int indicator_right_padding=0x7f090000;
		public static final int list_padding=0x7f09000c;
		public static final int shadow_width=0x7f09000d;
		public static final int slidingmenu_offset=0x7f09000b;

		public static final int umeng_socialize_pad_window_height=0x7f090006;
		public static final int umeng_socialize_pad_window_width=0x7f090007;




	}

	public static final class drawable {
		public static final int a_00=0x7f020000;
		public static final int actionbar=0x7f020001;
		public static final int actionbar_backbutton=0x7f020002;
		public static final int actionbar_backbutton_pressed=0x7f020003;
		public static final int actionbar_backbutton_selector=0x7f020004;
		public static final int area_arrow_bg=0x7f020005;
		public static final int area_arrow_imgg=0x7f020006;
		public static final int area_back_img=0x7f020007;
		public static final int area_down_img=0x7f020008;
		public static final int area_my_img=0x7f020009;
		public static final int area_quyu_bg=0x7f02000a;
		public static final int area_search_bg=0x7f02000b;
		public static final int area_search_img=0x7f02000c;
		public static final int back_img=0x7f02000d;
		public static final int back_line_img=0x7f02000e;
		public static final int bg_btn_red=0x7f02000f;
		public static final int bg_bus_cancel=0x7f020010;
		public static final int bg_bus_end=0x7f020011;
		public static final int bg_bus_save=0x7f020012;
		public static final int bg_bus_searchword=0x7f020013;
		public static final int bg_bus_searchword_result=0x7f020014;
		public static final int bg_bus_start=0x7f020015;
		public static final int bg_header_normal=0x7f020016;
		public static final int bg_remen_result=0x7f020017;
		public static final int bg_voice_search=0x7f020018;
		public static final int bg_word_white_high=0x7f020019;
		public static final int bg_word_white_low=0x7f02001a;
		public static final int bus_change_red_img=0x7f02001b;
		public static final int bus_end_red_img=0x7f02001c;
		public static final int bus_start_red_img=0x7f02001d;
		public static final int busradio=0x7f02001e;
		public static final int city_back_img=0x7f02001f;
		public static final int default_ptr_flip=0x7f020020;
		public static final int default_ptr_rotate=0x7f020021;
		public static final int delete_img=0x7f020022;
		public static final int dialog_bg=0x7f020023;
		public static final int draw_circular_blue_bg=0x7f020024;
		public static final int drawer_shadow=0x7f020025;
		public static final int edt_search_gray_img=0x7f020026;
		public static final int edt_search_red_img=0x7f020027;
		public static final int empty_photo=0x7f020028;
		public static final int find_foot_img=0x7f020029;
		public static final int find_gongjiao_app_img=0x7f02002a;
		public static final int find_item_type_bank_img=0x7f02002b;
		public static final int find_item_type_education_img=0x7f02002c;
		public static final int find_item_type_food_img=0x7f02002d;
		public static final int find_item_type_hotel_img=0x7f02002e;
		public static final int find_item_type_life_img=0x7f02002f;
		public static final int find_item_type_medical_img=0x7f020030;
		public static final int find_item_type_play_img=0x7f020031;
		public static final int find_item_type_scenic_img=0x7f020032;
		public static final int find_item_type_shopping_img=0x7f020033;
		public static final int find_item_type_traffic_img=0x7f020034;
		public static final int find_item_whitepoint_img=0x7f020035;
		public static final int find_itemselector=0x7f020036;
		public static final int find_jddetail_bg=0x7f020037;
		public static final int find_keyun_app_img=0x7f020038;
		public static final int find_list_img=0x7f020039;
		public static final int find_nodata_bg=0x7f02003a;
		public static final int find_route_back_img=0x7f02003b;
		public static final int find_route_dline_img=0x7f02003c;
		public static final int find_route_downrow_img=0x7f02003d;
		public static final int find_route_item_bg=0x7f02003e;
		public static final int find_route_row_bg=0x7f02003f;
		public static final int find_route_uprow_img=0x7f020040;
		public static final int find_route_word_img=0x7f020041;
		public static final int find_type_atm_img=0x7f020042;
		public static final int find_type_bank_img=0x7f020043;
		public static final int find_type_bike_img=0x7f020044;
		public static final int find_type_bookhouse_img=0x7f020045;
		public static final int find_type_buspoint_img=0x7f020046;
		public static final int find_type_busstation_img=0x7f020047;
		public static final int find_type_carmarket_img=0x7f020048;
		public static final int find_type_cvs_img=0x7f020049;
		public static final int find_type_food_img=0x7f02004a;
		public static final int find_type_gas_img=0x7f02004b;
		public static final int find_type_gym_img=0x7f02004c;
		public static final int find_type_hospital_img=0x7f02004d;
		public static final int find_type_hotel_img=0x7f02004e;
		public static final int find_type_housekeeping_img=0x7f02004f;
		public static final int find_type_img=0x7f020050;
		public static final int find_type_interbar_img=0x7f020051;
		public static final int find_type_item_hline_img=0x7f020052;
		public static final int find_type_item_sline_img=0x7f020053;
		public static final int find_type_ktv_img=0x7f020054;
		public static final int find_type_medical_img=0x7f020055;
		public static final int find_type_move_img=0x7f020056;
		public static final int find_type_movie_img=0x7f020057;
		public static final int find_type_park_img=0x7f020058;
		public static final int find_type_playhouse_img=0x7f020059;
		public static final int find_type_scenic_img=0x7f02005a;
		public static final int find_type_shopping_img=0x7f02005b;
		public static final int find_type_subway_img=0x7f02005c;
		public static final int find_type_wc_img=0x7f02005d;
		public static final int find_updata_img=0x7f02005e;
		public static final int find_view_down_bg=0x7f02005f;
		public static final int find_view_down_right_bg=0x7f020060;
		public static final int find_view_up_bg=0x7f020061;
		public static final int find_view_up_right_bg=0x7f020062;
		public static final int find_walk_end_img=0x7f020063;
		public static final int find_walk_go_img=0x7f020064;
		public static final int find_walk_left_img=0x7f020065;
		public static final int find_walk_leftgo_img=0x7f020066;
		public static final int find_walk_right_img=0x7f020067;
		public static final int find_walk_rightgo_img=0x7f020068;
		public static final int find_walk_start_img=0x7f020069;
		public static final int find_yidong_app_img=0x7f02006a;
		public static final int find_yingpiao_app_img=0x7f02006b;
		public static final int find_yiyuan_app_img=0x7f02006c;
		public static final int first_bus_busnum_img=0x7f02006d;
		public static final int first_bus_change_img=0x7f02006e;
		public static final int first_bus_check_img=0x7f02006f;
		public static final int first_bus_end_img=0x7f020070;
		public static final int first_bus_img=0x7f020071;
		public static final int first_bus_mystation_bg=0x7f020072;
		public static final int first_bus_mystation_close_img=0x7f020073;
		public static final int first_bus_mystation_delete_img=0x7f020074;
		public static final int first_bus_mystation_img=0x7f020075;
		public static final int first_bus_nocheck_img=0x7f020076;
		public static final int first_bus_set_img=0x7f020077;
		public static final int first_bus_start_img=0x7f020078;
		public static final int first_bus_station_img=0x7f020079;
		public static final int first_busfront_sure=0x7f02007a;
		public static final int first_gh_img=0x7f02007b;
		public static final int first_hui_connect_img=0x7f02007c;
		public static final int first_hui_img=0x7f02007d;
		public static final int first_more_img=0x7f02007e;
		public static final int first_mybus_img=0x7f02007f;
		public static final int first_note_clock_img=0x7f020080;
		public static final int first_note_img=0x7f020081;
		public static final int first_roadvide_img=0x7f020082;
		public static final int first_tcontrol_img=0x7f020083;
		public static final int first_tcontrol_tomap_img=0x7f020084;
		public static final int first_wz_img=0x7f020085;
		public static final int gray_backgroud_img=0x7f020086;
		public static final int header_bg=0x7f020087;
		public static final int hot_car_img=0x7f020088;
		public static final int hot_happy_img=0x7f020089;
		public static final int hot_home_img=0x7f02008a;
		public static final int hot_out_img=0x7f02008b;
		public static final int ic_action_back=0x7f02008c;
		public static final int ic_action_back_disable=0x7f02008d;
		public static final int ic_action_back_selector=0x7f02008e;
		public static final int ic_action_close=0x7f02008f;
		public static final int ic_action_foward=0x7f020090;
		public static final int ic_action_foward_disable=0x7f020091;
		public static final int ic_action_foward_selector=0x7f020092;
		public static final int ic_action_refresh=0x7f020093;
		public static final int ic_launcher=0x7f020094;
		public static final int icon_en=0x7f020095;
		public static final int icon_gcoding=0x7f020096;
		public static final int icon_geo=0x7f020097;
		public static final int icon_st=0x7f020098;
		public static final int img_bus_row_right_bg=0x7f020099;
		public static final int img_my_versopm_red=0x7f02009a;
		public static final int img_new_version=0x7f02009b;
		public static final int indicator_arrow=0x7f02009c;
		public static final int indicator_bg_bottom=0x7f02009d;
		public static final int indicator_bg_top=0x7f02009e;
		public static final int item1_bg=0x7f02009f;
		public static final int item2_bg=0x7f0200a0;
		public static final int item3_bg=0x7f0200a1;
		public static final int item4_bg=0x7f0200a2;



		public static final int keyword_img=0x7f0200a3;
		public static final int list_driver=0x7f0200a4;


		public static final int loading=0x7f0200a5;
		public static final int loading00=0x7f0200a6;
		public static final int loading01=0x7f0200a7;
		public static final int loading02=0x7f0200a8;
		public static final int loading03=0x7f0200a9;
		public static final int loading04=0x7f0200aa;
		public static final int loading05=0x7f0200ab;
		public static final int loading06=0x7f0200ac;
		public static final int loading07=0x7f0200ad;

		public static final int loding01=0x7f0200ae;
		public static final int loding02=0x7f0200af;
		public static final int main_bottom_bg=0x7f0200b0;
		public static final int main_bottonbg=0x7f0200b1;
		public static final int main_city_img=0x7f0200b2;

		public static final int main_edt_bg=0x7f0200b3;


		public static final int main_find_img=0x7f0200b4;
		public static final int main_first_img=0x7f0200b5;
		public static final int main_glass_img=0x7f0200b6;



		public static final int main_lb_img=0x7f0200b7;
		public static final int main_line_img=0x7f0200b8;

		public static final int main_my_img=0x7f0200b9;
		public static final int main_myplace_img=0x7f0200ba;
		public static final int main_updata_img=0x7f0200bb;
		public static final int main_zhuti_img=0x7f0200bc;

		public static final int map=0x7f0200bd;
		public static final int mic0_img=0x7f0200be;

		public static final int mic10_img=0x7f0200bf;
		public static final int mic1_img=0x7f0200c0;
		public static final int mic2_img=0x7f0200c1;
		public static final int mic3_img=0x7f0200c2;
		public static final int mic4_img=0x7f0200c3;
		public static final int mic5_img=0x7f0200c4;
		public static final int mic6_img=0x7f0200c5;
		public static final int mic7_img=0x7f0200c6;
		public static final int mic8_img=0x7f0200c7;
		public static final int mic9_img=0x7f0200c8;
		public static final int mic_bg=0x7f0200c9;

		public static final int mic_circle_img=0x7f0200ca;
		public static final int mic_green_img=0x7f0200cb;
		public static final int mic_red_img=0x7f0200cc;
		public static final int more_itemselector=0x7f0200cd;
		public static final int my_close_img=0x7f0200ce;
		public static final int my_code_big_img=0x7f0200cf;
		public static final int my_code_img=0x7f0200d0;
		public static final int my_location_img=0x7f0200d1;
		public static final int my_msg_img=0x7f0200d2;
		public static final int my_mycard_img=0x7f0200d3;
		public static final int my_mynote_img=0x7f0200d4;
		public static final int my_open_img=0x7f0200d5;
		public static final int my_shape_dialog_bg=0x7f0200d6;
		public static final int my_wx_img=0x7f0200d7;
		public static final int my_wxquan_img=0x7f0200d8;



		public static final int next_=0x7f0200d9;
		public static final int ningbologo=0x7f0200da;


		public static final int operation_img=0x7f0200db;
		public static final int page_icon_empty=0x7f0200dc;
		public static final int page_icon_network=0x7f0200dd;
		public static final int page_item1=0x7f0200de;
		public static final int page_item2=0x7f0200df;
		public static final int page_item3=0x7f0200e0;
		public static final int pagefailed_bg=0x7f0200e1;
		public static final int popup1=0x7f0200e2;
		public static final int pre_=0x7f0200e3;


		public static final int progress_bg=0x7f0200e4;
		public static final int progress_green_bg=0x7f0200e5;
		public static final int progress_style_bg=0x7f0200e6;
		public static final int progressloading=0x7f0200e7;



		public static final int search_again_btn=0x7f0200e8;
		public static final int search_back_img=0x7f0200e9;
		public static final int search_heard_bg=0x7f0200ea;
		public static final int search_line=0x7f0200eb;
		public static final int shadow=0x7f0200ec;
		public static final int shadowright=0x7f0200ed;
		public static final int shake_umeng_socialize_close=0x7f0200ee;
		public static final int shake_umeng_socialize_close_button_style=0x7f0200ef;
		public static final int shake_umeng_socialize_close_pressed=0x7f0200f0;
		public static final int shake_umeng_socialize_edittext_corner=0x7f0200f1;
		public static final int shake_umeng_socialize_imgview_border=0x7f0200f2;
		public static final int shake_umeng_socialize_preview_edit_corners_style=0x7f0200f3;
		public static final int shake_umeng_socialize_shake_layout_corner=0x7f0200f4;
		public static final int shake_umeng_socialize_share_btn_style=0x7f0200f5;

		public static final int shape_dialog=0x7f0200f6;

		public static final int shape_dialog_bg=0x7f0200f7;


		public static final int splash_img=0x7f0200f8;


		public static final int tag=0x7f0200f9;
		public static final int tag_video_img=0x7f0200fa;

		public static final int tag_video_select_img=0x7f0200fb;
		public static final int timing_bg=0x7f0200fc;
		public static final int timing_num1_img=0x7f0200fd;
		public static final int timing_num2_img=0x7f0200fe;
		public static final int timing_num3_img=0x7f0200ff;
		public static final int toolbar_icon_background=0x7f020100;
		public static final int toolbar_icon_background_selector=0x7f020101;


		public static final int umeng_common_gradient_green=0x7f020102;
		public static final int umeng_common_gradient_orange=0x7f020103;
		public static final int umeng_common_gradient_red=0x7f020104;
		public static final int umeng_socialize_action_back=0x7f020105;
		public static final int umeng_socialize_action_back_normal=0x7f020106;
		public static final int umeng_socialize_action_back_selected=0x7f020107;
		public static final int umeng_socialize_action_comment_normal=0x7f020108;
		public static final int umeng_socialize_action_comment_selected=0x7f020109;
		public static final int umeng_socialize_action_item_bg=0x7f02010a;
		public static final int umeng_socialize_action_like=0x7f02010b;
		public static final int umeng_socialize_action_personal_icon=0x7f02010c;
		public static final int umeng_socialize_action_personal_normal=0x7f02010d;
		public static final int umeng_socialize_action_personal_selected=0x7f02010e;
		public static final int umeng_socialize_action_share_icon=0x7f02010f;
		public static final int umeng_socialize_action_share_normal=0x7f020110;
		public static final int umeng_socialize_action_share_selected=0x7f020111;
		public static final int umeng_socialize_action_unlike=0x7f020112;
		public static final int umeng_socialize_actionbar_bg=0x7f020113;
		public static final int umeng_socialize_at_button=0x7f020114;
		public static final int umeng_socialize_at_label_bg=0x7f020115;
		public static final int umeng_socialize_at_normal=0x7f020116;
		public static final int umeng_socialize_at_search_bg=0x7f020117;
		public static final int umeng_socialize_at_selected=0x7f020118;
		public static final int umeng_socialize_bind_bg=0x7f020119;
		public static final int umeng_socialize_bind_bt=0x7f02011a;
		public static final int umeng_socialize_bind_select_bg=0x7f02011b;
		public static final int umeng_socialize_button_blue=0x7f02011c;
		public static final int umeng_socialize_button_grey=0x7f02011d;
		public static final int umeng_socialize_button_grey_blue=0x7f02011e;
		public static final int umeng_socialize_button_login=0x7f02011f;
		public static final int umeng_socialize_button_login_normal=0x7f020120;
		public static final int umeng_socialize_button_login_pressed=0x7f020121;
		public static final int umeng_socialize_button_red=0x7f020122;
		public static final int umeng_socialize_button_red_blue=0x7f020123;
		public static final int umeng_socialize_button_white=0x7f020124;
		public static final int umeng_socialize_button_white_blue=0x7f020125;
		public static final int umeng_socialize_checked=0x7f020126;
		public static final int umeng_socialize_comment_bg=0x7f020127;
		public static final int umeng_socialize_comment_icon=0x7f020128;
		public static final int umeng_socialize_comment_item_bg_shape=0x7f020129;
		public static final int umeng_socialize_comment_normal=0x7f02012a;
		public static final int umeng_socialize_comment_selected=0x7f02012b;
		public static final int umeng_socialize_commnet_header_bg=0x7f02012c;
		public static final int umeng_socialize_default_avatar=0x7f02012d;
		public static final int umeng_socialize_divider_line=0x7f02012e;
		public static final int umeng_socialize_douban_off=0x7f02012f;
		public static final int umeng_socialize_douban_on=0x7f020130;
		public static final int umeng_socialize_facebook=0x7f020131;
		public static final int umeng_socialize_facebook_close=0x7f020132;
		public static final int umeng_socialize_facebook_off=0x7f020133;
		public static final int umeng_socialize_fetch_image=0x7f020134;
		public static final int umeng_socialize_fetch_image_disabled=0x7f020135;
		public static final int umeng_socialize_fetch_location=0x7f020136;
		public static final int umeng_socialize_fetch_location_disabled=0x7f020137;
		public static final int umeng_socialize_follow_check=0x7f020138;
		public static final int umeng_socialize_follow_off=0x7f020139;
		public static final int umeng_socialize_follow_on=0x7f02013a;
		public static final int umeng_socialize_gmail=0x7f02013b;
		public static final int umeng_socialize_gmail_off=0x7f02013c;
		public static final int umeng_socialize_google=0x7f02013d;
		public static final int umeng_socialize_google_off=0x7f02013e;
		public static final int umeng_socialize_input_bar=0x7f02013f;
		public static final int umeng_socialize_laiwang=0x7f020140;
		public static final int umeng_socialize_laiwang_dynamic=0x7f020141;
		public static final int umeng_socialize_laiwang_dynamic_gray=0x7f020142;
		public static final int umeng_socialize_laiwang_gray=0x7f020143;
		public static final int umeng_socialize_light_bar_bg=0x7f020144;
		public static final int umeng_socialize_light_bar_bg_pad=0x7f020145;
		public static final int umeng_socialize_location_grey=0x7f020146;
		public static final int umeng_socialize_location_ic=0x7f020147;
		public static final int umeng_socialize_location_mark=0x7f020148;
		public static final int umeng_socialize_location_off=0x7f020149;
		public static final int umeng_socialize_location_on=0x7f02014a;
		public static final int umeng_socialize_nav_bar_bg=0x7f02014b;
		public static final int umeng_socialize_nav_bar_bg_pad=0x7f02014c;
		public static final int umeng_socialize_oauth_check=0x7f02014d;
		public static final int umeng_socialize_oauth_check_off=0x7f02014e;
		public static final int umeng_socialize_oauth_check_on=0x7f02014f;
		public static final int umeng_socialize_pulltorefresh_arrow=0x7f020150;
		public static final int umeng_socialize_pv=0x7f020151;
		public static final int umeng_socialize_qq_login=0x7f020152;
		public static final int umeng_socialize_qq_off=0x7f020153;
		public static final int umeng_socialize_qq_on=0x7f020154;
		public static final int umeng_socialize_qzone_off=0x7f020155;
		public static final int umeng_socialize_qzone_on=0x7f020156;
		public static final int umeng_socialize_refersh=0x7f020157;
		public static final int umeng_socialize_renren_off=0x7f020158;
		public static final int umeng_socialize_renren_on=0x7f020159;
		public static final int umeng_socialize_search_icon=0x7f02015a;
		public static final int umeng_socialize_shape_bt=0x7f02015b;
		public static final int umeng_socialize_shape_cyan=0x7f02015c;
		public static final int umeng_socialize_shape_hollow_grey=0x7f02015d;
		public static final int umeng_socialize_shape_red=0x7f02015e;
		public static final int umeng_socialize_shape_solid_black=0x7f02015f;
		public static final int umeng_socialize_shape_solid_grey=0x7f020160;
		public static final int umeng_socialize_shape_yellow=0x7f020161;
		public static final int umeng_socialize_share_music=0x7f020162;
		public static final int umeng_socialize_share_pic=0x7f020163;
		public static final int umeng_socialize_share_to_button=0x7f020164;
		public static final int umeng_socialize_share_transparent_corner=0x7f020165;
		public static final int umeng_socialize_share_video=0x7f020166;
		public static final int umeng_socialize_shareboard_item_background=0x7f020167;
		public static final int umeng_socialize_sidebar_normal=0x7f020168;
		public static final int umeng_socialize_sidebar_selected=0x7f020169;
		public static final int umeng_socialize_sidebar_selector=0x7f02016a;
		public static final int umeng_socialize_sina_off=0x7f02016b;
		public static final int umeng_socialize_sina_on=0x7f02016c;
		public static final int umeng_socialize_slate_bg=0x7f02016d;
		public static final int umeng_socialize_sms=0x7f02016e;
		public static final int umeng_socialize_sms_off=0x7f02016f;
		public static final int umeng_socialize_switchbutton_bottom=0x7f020170;
		public static final int umeng_socialize_switchbutton_btn_pressed=0x7f020171;
		public static final int umeng_socialize_switchbutton_btn_unpressed=0x7f020172;
		public static final int umeng_socialize_switchbutton_frame=0x7f020173;
		public static final int umeng_socialize_switchbutton_mask=0x7f020174;
		public static final int umeng_socialize_switchimage_choose=0x7f020175;
		public static final int umeng_socialize_switchimage_unchoose=0x7f020176;
		public static final int umeng_socialize_title_back_bt=0x7f020177;
		public static final int umeng_socialize_title_back_bt_normal=0x7f020178;
		public static final int umeng_socialize_title_back_bt_selected=0x7f020179;
		public static final int umeng_socialize_title_right_bt=0x7f02017a;
		public static final int umeng_socialize_title_right_bt_normal=0x7f02017b;
		public static final int umeng_socialize_title_right_bt_selected=0x7f02017c;
		public static final int umeng_socialize_title_tab_button_left=0x7f02017d;
		public static final int umeng_socialize_title_tab_button_right=0x7f02017e;
		public static final int umeng_socialize_title_tab_left_normal=0x7f02017f;
		public static final int umeng_socialize_title_tab_left_pressed=0x7f020180;
		public static final int umeng_socialize_title_tab_right_normal=0x7f020181;
		public static final int umeng_socialize_title_tab_right_pressed=0x7f020182;
		public static final int umeng_socialize_twitter=0x7f020183;
		public static final int umeng_socialize_twitter_off=0x7f020184;
		public static final int umeng_socialize_tx_off=0x7f020185;
		public static final int umeng_socialize_tx_on=0x7f020186;
		public static final int umeng_socialize_ucenter_hbg=0x7f020187;
		public static final int umeng_socialize_wechat=0x7f020188;
		public static final int umeng_socialize_wechat_gray=0x7f020189;
		public static final int umeng_socialize_window_shadow_pad=0x7f02018a;
		public static final int umeng_socialize_wxcircle=0x7f02018b;
		public static final int umeng_socialize_wxcircle_gray=0x7f02018c;
		public static final int umeng_socialize_x_button=0x7f02018d;
		public static final int umeng_socialize_yixin=0x7f02018e;
		public static final int umeng_socialize_yixin_circle=0x7f02018f;
		public static final int umeng_socialize_yixin_circle_gray=0x7f020190;
		public static final int umeng_socialize_yixin_gray=0x7f020191;
		public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020192;
		public static final int umeng_update_btn_check_off_holo_light=0x7f020193;
		public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020194;
		public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020195;
		public static final int umeng_update_btn_check_on_holo_light=0x7f020196;
		public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020197;
		public static final int umeng_update_button_cancel_bg_focused=0x7f020198;
		public static final int umeng_update_button_cancel_bg_normal=0x7f020199;
		public static final int umeng_update_button_cancel_bg_selector=0x7f02019a;
		public static final int umeng_update_button_cancel_bg_tap=0x7f02019b;
		public static final int umeng_update_button_check_selector=0x7f02019c;
		public static final int umeng_update_button_close_bg_selector=0x7f02019d;
		public static final int umeng_update_button_ok_bg_focused=0x7f02019e;
		public static final int umeng_update_button_ok_bg_normal=0x7f02019f;
		public static final int umeng_update_button_ok_bg_selector=0x7f0201a0;


		public static final int umeng_update_button_ok_bg_tap=0x7f0201a1;
		public static final int umeng_update_close_bg_normal=0x7f0201a2;
		public static final int umeng_update_close_bg_tap=0x7f0201a3;
		public static final int umeng_update_dialog_bg=0x7f0201a4;
		public static final int umeng_update_title_bg=0x7f0201a5;
		public static final int umeng_update_wifi_disable=0x7f0201a6;

		public static final int video_camra_img=0x7f0201a7;







	}

	public static final class id {
		public static final int ControlLayout=0x7f06010d;
		public static final int SurfaceViewLayout=0x7f060109;
		public static final int about_txt=0x7f0600c6;
		public static final int about_version_txt=0x7f060029;
		public static final int action_websearch=0x7f0601c2;
		public static final int add_txt=0x7f060058;
		public static final int advice_fl=0x7f06001c;
		public static final int advice_txt=0x7f0600c4;
		public static final int animProgress=0x7f0600bb;
		public static final int appTitle_txt=0x7f06002d;
		public static final int appversion_layout=0x7f0600c7;
		public static final int area_header=0x7f0600a7;
		public static final int area_layout=0x7f060106;
		public static final int area_list=0x7f0600b8;
		public static final int area_txt=0x7f0600aa;
		public static final int arrow_img=0x7f060107;
		public static final int auto_focus=0x7f06000e;
		public static final int back_btn=0x7f06002c;
		public static final int back_img=0x7f06004f;
		public static final int back_txt=0x7f0600a8;
		public static final int both=0x7f060003;
		public static final int btnClose=0x7f060033;
		public static final int btnGoBack=0x7f060030;
		public static final int btnGoForward=0x7f060031;
		public static final int btnRefresh=0x7f060032;
		public static final int bus_layout=0x7f06006d;
		public static final int buschange_img=0x7f06003a;
		public static final int busend_txt=0x7f060073;
		public static final int buslist=0x7f060037;
		public static final int busmsg_layout=0x7f060038;
		public static final int busname_txt=0x7f060070;
		public static final int busnum_edt=0x7f060053;
		public static final int busnum_txt=0x7f0600ac;
		public static final int bussearch_edt=0x7f060034;
		public static final int busstart_txt=0x7f060071;
		public static final int camera_surface=0x7f06005c;
		public static final int cancelBtn=0x7f060133;
		public static final int cancel_txt=0x7f060042;
		public static final int changebus_img=0x7f060072;
		public static final int choose_layout=0x7f060105;
		public static final int choose_txt=0x7f0600a0;
		public static final int city_layout=0x7f060021;
		public static final int city_txt=0x7f060022;
		public static final int cityback_img=0x7f0600cb;
		public static final int close_img=0x7f060050;
		public static final int closebus_layout=0x7f060076;
		public static final int closebus_txt=0x7f060075;
		public static final int closedao_txt=0x7f060079;
		public static final int closehave_txt=0x7f060077;
		public static final int cloud_area=0x7f06010a;
		public static final int cloud_ctrl_txt=0x7f060114;
		public static final int code_img=0x7f060043;
		public static final int com_facebook_login_activity_progress_bar=0x7f060179;
		public static final int container_view=0x7f06004d;
		public static final int contentBtnLayout=0x7f060132;
		public static final int contentEdit=0x7f06013a;
		public static final int contentLayout=0x7f060131;
		public static final int cplace_txt=0x7f06008a;
		public static final int ctime_txt=0x7f060089;
		public static final int decode=0x7f06000f;
		public static final int decode_failed=0x7f060010;
		public static final int decode_succeeded=0x7f060011;
		public static final int delete_img=0x7f060036;
		public static final int detail_txt=0x7f0600d5;
		public static final int dialog_cancle_btn=0x7f06004c;
		public static final int dialog_frm=0x7f060045;
		public static final int dialog_intro_txt=0x7f060049;
		public static final int dialog_sure_btn=0x7f06004b;
		public static final int dialog_txt=0x7f06004a;
		public static final int disabled=0x7f060000;
		public static final int distan=0x7f060126;
		public static final int distance_txt=0x7f0600af;
		public static final int downline_img=0x7f0600ab;
		public static final int drawer_layout=0x7f06001a;
		public static final int dsnum_txt=0x7f06008b;
		public static final int edt_delete_img=0x7f0600db;
		public static final int encode_failed=0x7f060012;
		public static final int encode_succeeded=0x7f060013;
		public static final int end_edt=0x7f060057;
		public static final int end_txt=0x7f06003b;
		public static final int fb_edt=0x7f06005a;
		public static final int fb_submit_btn=0x7f06005b;
		public static final int fill=0x7f06000d;
		public static final int find_layout=0x7f06001f;
		public static final int find_txt=0x7f060020;
		public static final int first_layout=0x7f06001d;
		public static final int first_txt=0x7f06001e;
		public static final int fl_inner=0x7f060128;
		public static final int flip=0x7f060008;
		public static final int framelayout=0x7f060068;
		public static final int front_ayout=0x7f060052;
		public static final int goapp_txt=0x7f060060;
		public static final int gobus_img=0x7f060054;
		public static final int gohere_layout=0x7f060061;
		public static final int gowork_rbtn=0x7f06003f;
		public static final int gridView=0x7f060066;
		public static final int gridview=0x7f060009;
		public static final int guahao_txt=0x7f06008e;
		public static final int guide_Viewpager=0x7f060095;
		public static final int half_textview=0x7f060130;
		public static final int havebus_layout=0x7f060074;
		public static final int head_layout=0x7f060063;
		public static final int header=0x7f060178;
		public static final int header_layout=0x7f060097;
		public static final int hot_car_btn=0x7f0600e1;
		public static final int hot_happy_btn=0x7f0600e3;
		public static final int hot_home_btn=0x7f0600e2;
		public static final int hot_out_btn=0x7f0600e0;
		public static final int hui_layout=0x7f060091;
		public static final int hui_txt=0x7f060092;
		public static final int id_tv_loadingmsg=0x7f060048;
		public static final int image=0x7f0600ce;
		public static final int imgView=0x7f0600bd;
		public static final int img_error_layout=0x7f0600ba;
		public static final int info_layout=0x7f0600fb;
		public static final int introduce_layout=0x7f0600de;
		public static final int introduce_txt=0x7f0600df;
		public static final int item_layout=0x7f060127;
		public static final int itemlfet_layout=0x7f06011d;
		public static final int itemright_layout=0x7f060122;
		public static final int jdaddress_txt=0x7f06005f;
		public static final int jddetail_layout=0x7f06005d;
		public static final int jdname_txt=0x7f06005e;
		public static final int jinge=0x7f0600d1;
		public static final int jlRingProgress=0x7f06002f;
		public static final int keyword_edt=0x7f060108;
		public static final int launch_product_query=0x7f060014;
		public static final int left_drawer=0x7f0600b3;
		public static final int left_layout=0x7f06011b;
		public static final int listView=0x7f060051;
		public static final int liveAudioBtn=0x7f060112;
		public static final int liveCaptureBtn=0x7f060110;
		public static final int liveProgressBar=0x7f06010c;
		public static final int liveRecordBtn=0x7f060111;
		public static final int liveStartBtn=0x7f06010e;
		public static final int liveStopBtn=0x7f06010f;
		public static final int loading=0x7f0600cf;
		public static final int loadingImageView=0x7f060046;
		public static final int loadingImage_View=0x7f060047;
		public static final int lunbo=0x7f06006a;
		public static final int magRadio=0x7f06011a;
		public static final int mainRadio=0x7f060118;
		public static final int main_gridview=0x7f060094;
		public static final int main_layout=0x7f06001b;
		public static final int main_wb=0x7f060093;
		public static final int manualOnly=0x7f060004;
		public static final int mapView=0x7f060104;
		public static final int mic_anim=0x7f0600f7;
		public static final int mic_cancle_btn=0x7f0600f8;
		public static final int mic_circle_img=0x7f0600f6;
		public static final int mic_layout=0x7f0600f4;
		public static final int mic_over_btn=0x7f0600f9;
		public static final int mic_title_txt=0x7f0600f5;
		public static final int more_txt=0x7f060082;
		public static final int msg_img=0x7f0600c3;
		public static final int my_img=0x7f060026;
		public static final int my_layout=0x7f060025;
		public static final int my_txt=0x7f060028;
		public static final int myarea_txt=0x7f0600b5;
		public static final int mybus_img=0x7f060055;
		public static final int mycard_layout=0x7f0600be;
		public static final int mylocation_txt=0x7f0600b4;
		public static final int mymapView=0x7f0600d6;
		public static final int mynote_layout=0x7f0600bf;
		public static final int mynote_txt=0x7f060090;
		public static final int mynote_wb=0x7f0600ca;
		public static final int myplace_txt=0x7f0600a4;
		public static final int myroad_txt=0x7f0600b6;
		public static final int mystation_txt=0x7f06003c;
		public static final int name=0x7f060123;
		public static final int new_img=0x7f0600c8;
		public static final int newstoast_img=0x7f0600c5;
		public static final int next_txt=0x7f060084;
		public static final int nextbus_layout=0x7f06007d;
		public static final int nextbus_txt=0x7f06007c;
		public static final int nextdao_txt=0x7f060080;
		public static final int nexthave_txt=0x7f06007e;
		public static final int nexthavebus_layout=0x7f06007b;
		public static final int nexttoend_txt=0x7f060081;
		public static final int nexttonum_txt=0x7f06007f;
		public static final int noresult_layout=0x7f0600e7;
		public static final int noresulttoremen_txt=0x7f0600f0;
		public static final int nowtime_ch=0x7f060088;
		public static final int offwork_rbtn=0x7f060040;
		public static final int open_img=0x7f0600b7;
		public static final int page_img=0x7f060096;
		public static final int phone_edt=0x7f060059;
		public static final int phote_indicator=0x7f0600cd;
		public static final int photo_Viewpager=0x7f0600cc;
		public static final int place_layout=0x7f060098;
		public static final int place_txt=0x7f0600b2;
		public static final int platform_btn1=0x7f060134;
		public static final int platform_btn2=0x7f060135;
		public static final int platform_btn3=0x7f060136;
		public static final int platform_btn4=0x7f060137;
		public static final int platform_btn5=0x7f060138;
		public static final int plece_img=0x7f0600a2;
		public static final int pointleft_img=0x7f06011c;
		public static final int pointright_img=0x7f060125;
		public static final int popup_listview=0x7f0600d0;
		public static final int preview_view=0x7f06002a;
		public static final int progress_bar_parent=0x7f060188;
		public static final int progress_txt=0x7f0600d4;
		public static final int progressbar_Horizontal=0x7f0600d3;
		public static final int progressbar_text=0x7f0600d2;
		public static final int pullDownFromTop=0x7f060005;
		public static final int pullFromEnd=0x7f060002;
		public static final int pullFromStart=0x7f060001;
		public static final int pullUpFromBottom=0x7f060006;
		public static final int pull_refresh_scrollview=0x7f060067;
		public static final int pull_to_refresh_image=0x7f060129;
		public static final int pull_to_refresh_progress=0x7f06012a;
		public static final int pull_to_refresh_sub_text=0x7f06012c;
		public static final int pull_to_refresh_text=0x7f06012b;
		public static final int pull_to_refresh_updated_at=0x7f0601a0;
		public static final int quit=0x7f060015;
		public static final int radioGroup=0x7f060117;
		public static final int redpoint_img=0x7f060027;
		public static final int res_action_txt=0x7f0600fc;
		public static final int res_app_img=0x7f0600fe;
		public static final int res_app_layout=0x7f0600fd;
		public static final int res_app_txt=0x7f0600ff;
		public static final int res_layout=0x7f0600fa;
		public static final int restart_preview=0x7f060016;
		public static final int result_action_txt=0x7f0600e8;
		public static final int result_grid_layout=0x7f0600ef;
		public static final int result_gridview=0x7f0600f3;
		public static final int result_keyword_txt=0x7f0600e6;
		public static final int result_layout=0x7f0600e5;
		public static final int result_mic=0x7f0600f1;
		public static final int result_target_txt=0x7f0600e9;
		public static final int result_timing_layout=0x7f0600ea;
		public static final int return_scan_result=0x7f060017;
		public static final int right_layout=0x7f060121;
		public static final int roadvideo_txt=0x7f06008d;
		public static final int rotate=0x7f060007;
		public static final int row_img=0x7f0600d8;
		public static final int row_layout=0x7f0600d7;
		public static final int row_list=0x7f0600b9;
		public static final int row_txt=0x7f0600b0;
		public static final int save_txt=0x7f060041;
		public static final int screen_snapshot_imageview=0x7f06012d;
		public static final int scrollview=0x7f06000b;
		public static final int scrshot_previewImg=0x7f06012e;
		public static final int search_back_btn=0x7f0600d9;
		public static final int search_book_contents_failed=0x7f060018;
		public static final int search_book_contents_succeeded=0x7f060019;
		public static final int search_btn=0x7f0600dc;
		public static final int search_edt=0x7f0600da;
		public static final int search_hot_layout=0x7f0600dd;
		public static final int search_img=0x7f060035;
		public static final int search_layout=0x7f06009d;
		public static final int search_mic=0x7f06009f;
		public static final int search_text=0x7f060158;
		public static final int search_txt=0x7f06009e;
		public static final int section=0x7f060154;
		public static final int selectionArea=0x7f060113;
		public static final int sendBtn=0x7f060139;
		public static final int setbus_img=0x7f06006f;
		public static final int setnote_img=0x7f06008f;
		public static final int share_layout=0x7f0600c0;
		public static final int slideBar=0x7f060159;
		public static final int slidingmenumain=0x7f060044;
		public static final int start_ctrl=0x7f060115;
		public static final int start_edt=0x7f060056;
		public static final int start_txt=0x7f060039;
		public static final int station_txt=0x7f0600ad;
		public static final int stationlist=0x7f06003d;
		public static final int stoe_txt=0x7f0600b1;
		public static final int stop_ctrl=0x7f060116;
		public static final int stroke=0x7f06000c;
		public static final int subRadio=0x7f060119;
		public static final int surfaceView=0x7f06010b;
		public static final int tcontrol_layout=0x7f060087;
		public static final int temp_img=0x7f06009c;
		public static final int temp_layout=0x7f06009a;
		public static final int temp_txt=0x7f06009b;
		public static final int ticket_txt=0x7f060085;
		public static final int time_ch=0x7f060103;
		public static final int time_txt=0x7f060062;
		public static final int timing_again_btn=0x7f0600ee;
		public static final int timing_frame=0x7f0600eb;
		public static final int timing_num_img=0x7f0600ed;
		public static final int timing_view=0x7f0600ec;
		public static final int title=0x7f06006b;
		public static final int title_txt=0x7f0600a1;
		public static final int toend_txt=0x7f06007a;
		public static final int tomap_txt=0x7f060086;
		public static final int tongxing_txt=0x7f06008c;
		public static final int tonum_txt=0x7f060078;
		public static final int toolbar_layout=0x7f06012f;
		public static final int tv_distan=0x7f060120;
		public static final int tv_error_layout=0x7f0600bc;
		public static final int tv_name=0x7f06011f;
		public static final int txt2_layout=0x7f0600f2;
		public static final int txt_layout=0x7f0600e4;
		public static final int type_img=0x7f0600a3;
		public static final int typeleft_img=0x7f06011e;
		public static final int typeright_img=0x7f060124;
		public static final int umeng_common_icon_view=0x7f06013b;
		public static final int umeng_common_notification=0x7f06013f;
		public static final int umeng_common_notification_controller=0x7f06013c;
		public static final int umeng_common_progress_bar=0x7f060142;
		public static final int umeng_common_progress_text=0x7f060141;
		public static final int umeng_common_rich_notification_cancel=0x7f06013e;
		public static final int umeng_common_rich_notification_continue=0x7f06013d;
		public static final int umeng_common_title=0x7f060140;
		public static final int umeng_socialize_action_comment_im=0x7f060145;
		public static final int umeng_socialize_action_comment_tv=0x7f060146;
		public static final int umeng_socialize_action_like_tv=0x7f06014a;
		public static final int umeng_socialize_action_pv_im=0x7f060152;
		public static final int umeng_socialize_action_pv_tv=0x7f060153;
		public static final int umeng_socialize_action_share_im=0x7f06014d;
		public static final int umeng_socialize_action_share_tv=0x7f06014e;
		public static final int umeng_socialize_action_user_center_im=0x7f060150;
		public static final int umeng_socialize_action_user_center_tv=0x7f060151;
		public static final int umeng_socialize_alert_body=0x7f06015c;
		public static final int umeng_socialize_alert_button=0x7f06015e;
		public static final int umeng_socialize_alert_footer=0x7f06015d;
		public static final int umeng_socialize_avatar_imv=0x7f060155;
		public static final int umeng_socialize_bind_cancel=0x7f060165;
		public static final int umeng_socialize_bind_douban=0x7f060163;
		public static final int umeng_socialize_bind_no_tip=0x7f060164;
		public static final int umeng_socialize_bind_qzone=0x7f06015f;
		public static final int umeng_socialize_bind_renren=0x7f060162;
		public static final int umeng_socialize_bind_sina=0x7f060161;
		public static final int umeng_socialize_bind_tel=0x7f060160;
		public static final int umeng_socialize_comment_avatar=0x7f060168;
		public static final int umeng_socialize_comment_bt=0x7f060144;
		public static final int umeng_socialize_comment_item=0x7f060166;
		public static final int umeng_socialize_comment_item_content=0x7f06016a;
		public static final int umeng_socialize_comment_item_has_location=0x7f06016c;
		public static final int umeng_socialize_comment_item_name=0x7f060169;
		public static final int umeng_socialize_comment_item_profile_gp=0x7f060167;
		public static final int umeng_socialize_comment_item_time=0x7f06016b;
		public static final int umeng_socialize_comment_list=0x7f060176;
		public static final int umeng_socialize_comment_list_progress=0x7f060177;
		public static final int umeng_socialize_comment_more_root=0x7f060170;
		public static final int umeng_socialize_comment_write=0x7f060175;
		public static final int umeng_socialize_content=0x7f060171;
		public static final int umeng_socialize_divider=0x7f0601ba;
		public static final int umeng_socialize_first_area=0x7f06017d;
		public static final int umeng_socialize_first_area_title=0x7f06017c;
		public static final int umeng_socialize_follow=0x7f060185;
		public static final int umeng_socialize_follow_check=0x7f060186;
		public static final int umeng_socialize_follow_layout=0x7f060198;
		public static final int umeng_socialize_full_alert_dialog_divider=0x7f060183;
		public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f060180;
		public static final int umeng_socialize_full_alert_dialog_item_status=0x7f060182;
		public static final int umeng_socialize_full_alert_dialog_item_text=0x7f060181;
		public static final int umeng_socialize_funcation_area=0x7f060143;
		public static final int umeng_socialize_ic=0x7f0601ae;
		public static final int umeng_socialize_icon=0x7f0601b7;
		public static final int umeng_socialize_info=0x7f06016f;
		public static final int umeng_socialize_like_bt=0x7f060147;
		public static final int umeng_socialize_like_bt_progress=0x7f06014b;
		public static final int umeng_socialize_like_bt_show=0x7f060148;
		public static final int umeng_socialize_like_icon=0x7f060149;
		public static final int umeng_socialize_line_edit=0x7f060174;
		public static final int umeng_socialize_line_serach=0x7f060157;
		public static final int umeng_socialize_load_error=0x7f0601ac;
		public static final int umeng_socialize_location_ic=0x7f06018e;
		public static final int umeng_socialize_location_progressbar=0x7f06018f;
		public static final int umeng_socialize_loginAddr=0x7f0601b3;
		public static final int umeng_socialize_loginButton=0x7f0601b2;
		public static final int umeng_socialize_loginNm=0x7f0601b0;
		public static final int umeng_socialize_login_switch=0x7f0601b1;
		public static final int umeng_socialize_map=0x7f06016d;
		public static final int umeng_socialize_map_invisable=0x7f06016e;
		public static final int umeng_socialize_msg=0x7f0601b8;
		public static final int umeng_socialize_pb=0x7f060173;
		public static final int umeng_socialize_post_comment_bottom_area=0x7f06018a;
		public static final int umeng_socialize_post_comment_edittext=0x7f060191;
		public static final int umeng_socialize_post_comment_fetch_img=0x7f06018b;
		public static final int umeng_socialize_post_comment_location=0x7f06018c;
		public static final int umeng_socialize_post_comment_previewImg=0x7f06018d;
		public static final int umeng_socialize_post_comment_titlebar=0x7f060189;
		public static final int umeng_socialize_post_cws_ic=0x7f060192;
		public static final int umeng_socialize_post_cws_selected=0x7f060193;
		public static final int umeng_socialize_post_fetch_image=0x7f060197;
		public static final int umeng_socialize_post_ws_area=0x7f060190;
		public static final int umeng_socialize_progress=0x7f06015a;
		public static final int umeng_socialize_second_area=0x7f06017f;
		public static final int umeng_socialize_second_area_title=0x7f06017e;
		public static final int umeng_socialize_share_area=0x7f0601b4;
		public static final int umeng_socialize_share_at=0x7f06019a;
		public static final int umeng_socialize_share_bottom_area=0x7f060196;
		public static final int umeng_socialize_share_bt=0x7f06014c;
		public static final int umeng_socialize_share_config_area=0x7f0601b6;
		public static final int umeng_socialize_share_edittext=0x7f06019e;
		public static final int umeng_socialize_share_location=0x7f060199;
		public static final int umeng_socialize_share_previewImg=0x7f06019b;
		public static final int umeng_socialize_share_previewImg_progressbar=0x7f06019d;
		public static final int umeng_socialize_share_previewImg_remove=0x7f06019c;
		public static final int umeng_socialize_share_root=0x7f060194;
		public static final int umeng_socialize_share_titlebar=0x7f060195;
		public static final int umeng_socialize_share_tv=0x7f0601b5;
		public static final int umeng_socialize_share_word_num=0x7f06019f;
		public static final int umeng_socialize_shareboard_image=0x7f0601a1;
		public static final int umeng_socialize_shareboard_pltform_name=0x7f0601a2;
		public static final int umeng_socialize_spinner_img=0x7f0601a3;
		public static final int umeng_socialize_spinner_txt=0x7f0601a4;
		public static final int umeng_socialize_text=0x7f060172;
		public static final int umeng_socialize_text_view=0x7f060156;
		public static final int umeng_socialize_tipinfo=0x7f06015b;
		public static final int umeng_socialize_title=0x7f06017a;
		public static final int umeng_socialize_title_bar_leftBt=0x7f0601a5;
		public static final int umeng_socialize_title_bar_middleTv=0x7f0601a6;
		public static final int umeng_socialize_title_bar_middle_tab=0x7f0601a7;
		public static final int umeng_socialize_title_bar_rightBt=0x7f0601aa;
		public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0601ab;
		public static final int umeng_socialize_title_middle_left=0x7f0601a8;
		public static final int umeng_socialize_title_middle_right=0x7f0601a9;
		public static final int umeng_socialize_title_tv=0x7f0601af;
		public static final int umeng_socialize_titlebar=0x7f060184;
		public static final int umeng_socialize_toggle=0x7f0601b9;
		public static final int umeng_socialize_ucenter_info=0x7f0601ad;
		public static final int umeng_socialize_user_center_bt=0x7f06014f;
		public static final int umeng_update_content=0x7f0601bd;
		public static final int umeng_update_id_cancel=0x7f0601c0;
		public static final int umeng_update_id_check=0x7f0601be;
		public static final int umeng_update_id_close=0x7f0601bc;
		public static final int umeng_update_id_ignore=0x7f0601c1;
		public static final int umeng_update_id_ok=0x7f0601bf;
		public static final int umeng_update_wifi_indicator=0x7f0601bb;
		public static final int umeng_xp_ScrollView=0x7f06017b;
		public static final int updata_img=0x7f060065;
		public static final int updata_layout=0x7f060064;
		public static final int updatatime_txt=0x7f060083;
		public static final int update_img=0x7f0600a5;
		public static final int upline_img=0x7f0600a9;
		public static final int uptime_ch=0x7f06006e;
		public static final int version_txt=0x7f0600c9;
		public static final int verso_ayout=0x7f06004e;
		public static final int video_img=0x7f0600a6;
		public static final int viewfinder_view=0x7f06002b;
		public static final int viewflow=0x7f060069;
		public static final int viewflowindic=0x7f06006c;
		public static final int webView=0x7f060187;
		public static final int webview=0x7f06000a;
		public static final int webviewContent=0x7f06002e;
		public static final int work_rg=0x7f06003e;
		public static final int work_txt=0x7f0600ae;
		public static final int wx_img=0x7f0600c1;
		public static final int wxquan_img=0x7f0600c2;
		public static final int yh_img=0x7f060101;
		public static final int yh_layout=0x7f060100;
		public static final int yh_txt=0x7f060102;
		public static final int zhtitle_txt=0x7f060099;
		public static final int zhuti_layout=0x7f060023;
		public static final int zhuti_txt=0x7f060024;
	}

	public static final class layout {
		public static final int activity_first=0x7f030000;
		public static final int activity_main=0x7f030001;

		public static final int drawer_list_item=0x7f030002;
		public static final int layout_aboutus=0x7f030003;
		public static final int layout_barcode_carema=0x7f030004;
		public static final int layout_browser=0x7f030005;
		public static final int layout_bus_list=0x7f030006;
		public static final int layout_bus_mylist=0x7f030007;
		public static final int layout_codeshare_dialog=0x7f030008;
		public static final int layout_common_slidingmenu_main=0x7f030009;
		public static final int layout_dialog_bar=0x7f03000a;
		public static final int layout_dialog_down=0x7f03000b;
		public static final int layout_dialogitem_busset=0x7f03000c;

		public static final int layout_feedback=0x7f03000d;
		public static final int layout_find=0x7f03000e;
		public static final int layout_find_placelist=0x7f03000f;
		public static final int layout_first=0x7f030010;
		public static final int layout_gridview=0x7f030011;
		public static final int layout_guide=0x7f030012;
		public static final int layout_guide_item=0x7f030013;
		public static final int layout_head=0x7f030014;
		public static final int layout_head_back=0x7f030015;

		public static final int layout_head_find=0x7f030016;
		public static final int layout_head_video_back=0x7f030017;
		public static final int layout_header=0x7f030018;
		public static final int layout_item_area=0x7f030019;
		public static final int layout_item_busitem=0x7f03001a;
		public static final int layout_item_findtype=0x7f03001b;
		public static final int layout_item_mystation=0x7f03001c;
		public static final int layout_item_place=0x7f03001d;
		public static final int layout_item_row=0x7f03001e;
		public static final int layout_item_start_end=0x7f03001f;
		public static final int layout_item_station=0x7f030020;


		public static final int layout_left_area=0x7f030021;
		public static final int layout_list=0x7f030022;
		public static final int layout_loading=0x7f030023;

		public static final int layout_lunboimage_item=0x7f030024;
		public static final int layout_my=0x7f030025;
		public static final int layout_my_mynote=0x7f030026;
		public static final int layout_mydialog_bar=0x7f030027;

		public static final int layout_normaldialog_bar=0x7f030028;
		public static final int layout_phoneview_dialog=0x7f030029;
		public static final int layout_phoneview_image=0x7f03002a;
		public static final int layout_popup=0x7f03002b;
		public static final int layout_popup_item=0x7f03002c;
		public static final int layout_progress_dialog=0x7f03002d;
		public static final int layout_scenic_map=0x7f03002e;

		public static final int layout_search=0x7f03002f;
		public static final int layout_search_mic=0x7f030030;
		public static final int layout_search_res_item=0x7f030031;


		public static final int layout_splash=0x7f030032;

		public static final int layout_video_item_place=0x7f030033;
		public static final int layout_video_main=0x7f030034;
		public static final int live=0x7f030035;
		public static final int myprogressdialog=0x7f030036;

		public static final int popmuene=0x7f030037;
		public static final int popmuene_right=0x7f030038;
		public static final int pull_to_refresh_header_horizontal=0x7f030039;
		public static final int pull_to_refresh_header_vertical=0x7f03003a;
		public static final int shake_umeng_socialize_scrshot_snapshot=0x7f03003b;
		public static final int shake_umeng_socialize_share_dlg=0x7f03003c;
		public static final int umeng_common_download_notification=0x7f03003d;

		public static final int umeng_socialize_actionbar=0x7f03003e;
		public static final int umeng_socialize_at_item=0x7f03003f;
		public static final int umeng_socialize_at_overlay=0x7f030040;
		public static final int umeng_socialize_at_view=0x7f030041;
		public static final int umeng_socialize_base_alert_dialog=0x7f030042;
		public static final int umeng_socialize_base_alert_dialog_button=0x7f030043;
		public static final int umeng_socialize_bind_select_dialog=0x7f030044;
		public static final int umeng_socialize_comment_content=0x7f030045;
		public static final int umeng_socialize_comment_detail=0x7f030046;
		public static final int umeng_socialize_comment_detail_nomap=0x7f030047;
		public static final int umeng_socialize_comment_item=0x7f030048;
		public static final int umeng_socialize_comment_more=0x7f030049;
		public static final int umeng_socialize_comment_view=0x7f03004a;
		public static final int umeng_socialize_composer_header=0x7f03004b;
		public static final int umeng_socialize_facebook_login_activity_layout=0x7f03004c;
		public static final int umeng_socialize_failed_load_page=0x7f03004d;
		public static final int umeng_socialize_full_alert_dialog=0x7f03004e;
		public static final int umeng_socialize_full_alert_dialog_item=0x7f03004f;
		public static final int umeng_socialize_full_curtain=0x7f030050;
		public static final int umeng_socialize_oauth_dialog=0x7f030051;
		public static final int umeng_socialize_post_comment=0x7f030052;
		public static final int umeng_socialize_post_comment_platform=0x7f030053;
		public static final int umeng_socialize_post_share=0x7f030054;
		public static final int umeng_socialize_pull_to_refresh_header=0x7f030055;
		public static final int umeng_socialize_shareboard_item=0x7f030056;
		public static final int umeng_socialize_simple_spinner_item=0x7f030057;
		public static final int umeng_socialize_titile_bar=0x7f030058;
		public static final int umeng_socialize_titile_bar_comment=0x7f030059;
		public static final int umeng_socialize_ucenter=0x7f03005a;
		public static final int umeng_socialize_ucenter_platform_item=0x7f03005b;
		public static final int umeng_update_dialog=0x7f03005c;
	}

	public static final class menu {
		public static final int main=0x7f0b0000;
	}

	public static final class raw {
		public static final int area=0x7f050000;
		public static final int beep=0x7f050001;
		public static final int findapp=0x7f050002;
		public static final int paizhao=0x7f050003;
		public static final int search_over=0x7f050004;
		public static final int shake_sound=0x7f050005;
		public static final int voice_over=0x7f050006;
	}

	public static final class string {
		public static final int UMAppUpdate=0x7f0a001b;
		public static final int UMBreak_Network=0x7f0a0013;
		public static final int UMNewVersion=0x7f0a0015;
		public static final int UMUpdateContent=0x7f0a0016;
		public static final int UMUpdateSize=0x7f0a0017;
		public static final int UMTargetSize=0x7f0a0018;
		public static final int UMGprsCondition=0x7f0a0019;
		public static final int UMUpdateNow=0x7f0a001a;
		public static final int UMIgnore=0x7f0a001d;
		public static final int UMNotNow=0x7f0a001c;
		public static final int UMDialog_InstallAPK=0x7f0a001f;
		public static final int UMToast_IsUpdating=0x7f0a001e;
		public static final int UMUpdateTitle=0x7f0a0014;
		public static final int UMUpdateCheck=0x7f0a0020;
		public static final int action_settings=0x7f0a007a;
		public static final int app_id=0x7f0a007c;
		public static final int app_name=0x7f0a0000;
		public static final int com_facebook_choose_friends=0x7f0a0030;
		public static final int com_facebook_dialogloginactivity_ok_button=0x7f0a0021;
		public static final int com_facebook_internet_permission_error_message=0x7f0a0033;
		public static final int com_facebook_internet_permission_error_title=0x7f0a0032;
		public static final int com_facebook_loading=0x7f0a0076;
		public static final int com_facebook_loginview_cancel_action=0x7f0a0027;
		public static final int com_facebook_loginview_log_in_button=0x7f0a0023;
		public static final int com_facebook_loginview_log_out_action=0x7f0a0026;
		public static final int com_facebook_loginview_log_out_button=0x7f0a0022;
		public static final int com_facebook_loginview_logged_in_as=0x7f0a0024;
		public static final int com_facebook_loginview_logged_in_using_facebook=0x7f0a0025;
		public static final int com_facebook_logo_content_description=0x7f0a0028;
		public static final int com_facebook_nearby=0x7f0a0031;
		public static final int com_facebook_picker_done_button_text=0x7f0a002f;
		public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f0a002d;
		public static final int com_facebook_placepicker_subtitle_format=0x7f0a002c;
		public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f0a002e;
		public static final int com_facebook_requesterror_password_changed=0x7f0a0036;
		public static final int com_facebook_requesterror_permissions=0x7f0a0038;
		public static final int com_facebook_requesterror_reconnect=0x7f0a0037;
		public static final int com_facebook_requesterror_relogin=0x7f0a0035;
		public static final int com_facebook_requesterror_web_login=0x7f0a0034;
		public static final int com_facebook_usersettingsfragment_log_in_button=0x7f0a0029;
		public static final int com_facebook_usersettingsfragment_logged_in=0x7f0a002a;
		public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f0a002b;
		public static final int hello_world=0x7f0a007b;
		public static final int map_key=0x7f0a0002;
		public static final int no_search_res=0x7f0a007f;
		public static final int pull_to_refresh_from_bottom_pull_label=0x7f0a0077;
		public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0a0079;
		public static final int pull_to_refresh_from_bottom_release_label=0x7f0a0078;
		public static final int pull_to_refresh_pull_label=0x7f0a003c;
		public static final int pull_to_refresh_refreshing_label=0x7f0a003e;
		public static final int pull_to_refresh_release_label=0x7f0a003d;
		public static final int pull_to_refresh_tap_label=0x7f0a003f;
		public static final int serverurl=0x7f0a0080;
		public static final int serverurlbl=0x7f0a0087;
		public static final int serverurlcx=0x7f0a0081;
		public static final int serverurlfh=0x7f0a0088;
		public static final int serverurlhs=0x7f0a0086;
		public static final int serverurljb=0x7f0a0083;
		public static final int serverurljd=0x7f0a0085;
		public static final int serverurlnh=0x7f0a008b;
		public static final int serverurlxs=0x7f0a008a;
		public static final int serverurlyy=0x7f0a0082;
		public static final int serverurlyz=0x7f0a0089;
		public static final int serverurlzh=0x7f0a0084;
		public static final int string_data_loading=0x7f0a008c;
		public static final int string_loading=0x7f0a0001;
		public static final int string_not_network=0x7f0a007e;
		public static final int string_not_network_data=0x7f0a007d;
		public static final int string_photoview_dialog_indicator=0x7f0a0003;
		public static final int umeng_common_action_cancel=0x7f0a0008;
		public static final int umeng_common_action_continue=0x7f0a0007;
		public static final int umeng_common_action_info_exist=0x7f0a0004;
		public static final int umeng_common_action_pause=0x7f0a0006;
		public static final int umeng_common_download_failed=0x7f0a000e;
		public static final int umeng_common_download_finish=0x7f0a000f;
		public static final int umeng_common_download_notification_prefix=0x7f0a0009;
		public static final int umeng_common_icon=0x7f0a0012;
		public static final int umeng_common_info_interrupt=0x7f0a0005;
		public static final int umeng_common_network_break_alert=0x7f0a000d;
		public static final int umeng_common_patch_finish=0x7f0a0010;
		public static final int umeng_common_pause_notification_prefix=0x7f0a000a;
		public static final int umeng_common_silent_download_finish=0x7f0a0011;
		public static final int umeng_common_start_download_notification=0x7f0a000b;
		public static final int umeng_common_start_patch_notification=0x7f0a000c;
		public static final int umeng_example_home_btn_plus=0x7f0a006f;
		public static final int umeng_socialize_back=0x7f0a0043;
		public static final int umeng_socialize_cancel_btn_str=0x7f0a0072;
		public static final int umeng_socialize_comment=0x7f0a0041;
		public static final int umeng_socialize_comment_detail=0x7f0a0042;
		public static final int umeng_socialize_content_hint=0x7f0a0071;
		public static final int umeng_socialize_friends=0x7f0a0045;
		public static final int umeng_socialize_img_des=0x7f0a0074;
		public static final int umeng_socialize_laiwang_default_content=0x7f0a003b;
		public static final int umeng_socialize_login=0x7f0a0050;
		public static final int umeng_socialize_login_qq=0x7f0a004f;
		public static final int umeng_socialize_msg_hor=0x7f0a004b;
		public static final int umeng_socialize_msg_min=0x7f0a004a;
		public static final int umeng_socialize_msg_sec=0x7f0a0049;
		public static final int umeng_socialize_near_At=0x7f0a0044;
		public static final int umeng_socialize_network_break_alert=0x7f0a0040;
		public static final int umeng_socialize_send=0x7f0a0046;
		public static final int umeng_socialize_send_btn_str=0x7f0a0073;
		public static final int umeng_socialize_share=0x7f0a0075;
		public static final int umeng_socialize_share_content=0x7f0a004e;
		public static final int umeng_socialize_text_add_custom_platform=0x7f0a006e;
		public static final int umeng_socialize_text_authorize=0x7f0a0052;
		public static final int umeng_socialize_text_choose_account=0x7f0a0051;
		public static final int umeng_socialize_text_comment_hint=0x7f0a0056;
		public static final int umeng_socialize_text_douban_key=0x7f0a006b;
		public static final int umeng_socialize_text_friend_list=0x7f0a0057;
		public static final int umeng_socialize_text_laiwang_dynamic_key=0x7f0a003a;
		public static final int umeng_socialize_text_laiwang_key=0x7f0a0039;
		public static final int umeng_socialize_text_loading_message=0x7f0a0065;
		public static final int umeng_socialize_text_login_fail=0x7f0a0055;
		public static final int umeng_socialize_text_qq_key=0x7f0a0068;
		public static final int umeng_socialize_text_qq_zone_key=0x7f0a0069;
		public static final int umeng_socialize_text_renren_key=0x7f0a006a;
		public static final int umeng_socialize_text_sina_key=0x7f0a0067;
		public static final int umeng_socialize_text_tencent_key=0x7f0a0066;
		public static final int umeng_socialize_text_tencent_no_connection=0x7f0a0059;
		public static final int umeng_socialize_text_tencent_no_install=0x7f0a005c;
		public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0a005a;
		public static final int umeng_socialize_text_tencent_version_no_match=0x7f0a005b;
		public static final int umeng_socialize_text_ucenter=0x7f0a0054;
		public static final int umeng_socialize_text_unauthorize=0x7f0a0053;
		public static final int umeng_socialize_text_visitor=0x7f0a0058;
		public static final int umeng_socialize_text_waitting=0x7f0a005d;
		public static final int umeng_socialize_text_waitting_message=0x7f0a0064;
		public static final int umeng_socialize_text_waitting_qq=0x7f0a0062;
		public static final int umeng_socialize_text_waitting_redirect=0x7f0a0063;
		public static final int umeng_socialize_text_waitting_share=0x7f0a0070;
		public static final int umeng_socialize_text_waitting_weixin=0x7f0a005e;
		public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0a005f;
		public static final int umeng_socialize_text_waitting_yixin=0x7f0a0060;
		public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0a0061;
		public static final int umeng_socialize_text_weixin_circle_key=0x7f0a006d;
		public static final int umeng_socialize_text_weixin_key=0x7f0a006c;
		public static final int umeng_socialize_tip_blacklist=0x7f0a0047;
		public static final int umeng_socialize_tip_loginfailed=0x7f0a0048;
		public static final int umeng_socialize_ucenter_login_title_guide=0x7f0a004c;
		public static final int umeng_socialize_ucenter_login_title_platform=0x7f0a004d;
	}

	public static final class style {
		public static final int AppBaseTheme=0x7f070025;
		public static final int AppTheme=0x7f07000a;
		public static final int Dialog_Fullscreen=0x7f070016;
		public static final int MyProgressTheme=0x7f070010;
		public static final int Notitle_Fullscreen=0x7f070017;
		public static final int ProgressRound=0x7f07000f;
		public static final int Theme_UMDefault=0x7f070021;
		public static final int Theme_UMDialog=0x7f070020;
		public static final int actionBar=0x7f070001;
		public static final int actionBar_appTitle=0x7f070003;
		public static final int actionBar_backBtn=0x7f070002;
		public static final int browserWrapper=0x7f070000;
		public static final int dialogStyle=0x7f070011;
		public static final int lan_DialogWindowAnim=0x7f070013;
		public static final int layoutMatchMatch=0x7f07000b;
		public static final int layoutMatchWrap=0x7f07000c;
		public static final int layoutWrapMatch=0x7f07000d;
		public static final int layoutWrapWrap=0x7f07000e;
		public static final int loading=0x7f070026;
		public static final int mainFrameLayout=0x7f070004;
		public static final int mainFrameLayout_jlRingProgress=0x7f070006;
		public static final int mainFrameLayout_webView=0x7f070005;
		public static final int notitleDialog=0x7f070015;
		/* 自定义对话框 
		*/
		public static final int scrshot_dlg_style=0x7f070012;
		public static final int snapshotDialogWindowAnim=0x7f070014;
		public static final int toolBar=0x7f070007;
		public static final int toolBar_toolBarButton=0x7f070009;
		public static final int toolBar_toolBarFlexibleSpace=0x7f070008;
		public static final int umeng_socialize_action_bar_item_im=0x7f070019;
		public static final int umeng_socialize_action_bar_item_tv=0x7f07001a;
		public static final int umeng_socialize_action_bar_itemlayout=0x7f070018;
		public static final int umeng_socialize_dialog_anim_fade=0x7f07001e;
		public static final int umeng_socialize_dialog_animations=0x7f07001d;
		public static final int umeng_socialize_divider=0x7f070022;
		public static final int umeng_socialize_edit_padding=0x7f070024;
		public static final int umeng_socialize_list_item=0x7f070023;
		public static final int umeng_socialize_popup_dialog=0x7f07001c;
		public static final int umeng_socialize_popup_dialog_anim=0x7f07001b;
		public static final int umeng_socialize_shareboard_animation=0x7f07001f;
	}

	public static final class styleable {
		public static final int[] CircleFlowIndicator={
			0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
			0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
			0x7f01001c
		};





		/** 底部圆点的颜色        
        @attr link #CircleFlowIndicator_activeColor
			*/
		public static final int CircleFlowIndicator_activeColor=0;

		public static final int CircleFlowIndicator_activeRadius=8;

		/** 底部圆点的类型        
        @attr link #CircleFlowIndicator_activeType
			*/
		public static final int CircleFlowIndicator_activeType=6;

		public static final int CircleFlowIndicator_circleSeparation=7;

		public static final int CircleFlowIndicator_centered=3;

		/** 底部圆点颜色渐变      
        @attr link #CircleFlowIndicator_fadeOut
			*/
		public static final int CircleFlowIndicator_fadeOut=4;

		/** 底部圆点的颜色         
        @attr link #CircleFlowIndicator_inactiveColor
			*/
		public static final int CircleFlowIndicator_inactiveColor=1;

		/** Attribute used to set the `inactive` drawable type.
			*/
		public static final int CircleFlowIndicator_inactiveType=5;

		/** 底部圆点圆的大小         
        @attr link #CircleFlowIndicator_radius
			*/
		public static final int CircleFlowIndicator_radius=2;
		public static final int[] LockPatternView={
			0x7f01001d
		};





		public static final int LockPatternView_aspect=0;
		public static final int[] PullToRefresh={
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
			0x7f010010, 0x7f010011, 0x7f010012
		};
		public static final int[] ViewFlow={
			0x7f010013
		};






		public static final int PullToRefresh_ptrAdapterViewBackground=16;

		public static final int PullToRefresh_ptrAnimationStyle=12;

		/**
         * Used to provide a custom Drawable that will be shown when the View is
         * being pulled.
         * 
         * 
         * @attr link #PullToRefresh_ptrDrawable
*/
		public static final int PullToRefresh_ptrDrawable=6;

		/**
         * Used to provide a custom Drawable that will be shown when the View is
         * being pulled.
         * 
         * 
         * @attr link #PullToRefresh_ptrDrawableBottom
*/
		public static final int PullToRefresh_ptrDrawableBottom=18;

		/**
         * Used to provide a custom Drawable that will be shown when the View is
         * being pulled.
         * 
         * 
         * @attr link #PullToRefresh_ptrDrawableEnd
*/
		public static final int PullToRefresh_ptrDrawableEnd=8;

		/**
         * Used to provide a custom Drawable that will be shown when the View is
         * being pulled.
         * 
         * 
         * @attr link #PullToRefresh_ptrDrawableStart
*/
		public static final int PullToRefresh_ptrDrawableStart=7;

		public static final int PullToRefresh_ptrDrawableTop=17;

		public static final int PullToRefresh_ptrHeaderBackground=1;

		public static final int PullToRefresh_ptrHeaderSubTextColor=3;

		public static final int PullToRefresh_ptrHeaderTextAppearance=10;

		public static final int PullToRefresh_ptrHeaderTextColor=2;

		/**
         * Whether ListView should be allowed to actually create the extra item
         * for the Headers/Footers.
         * 
         * 
         * @attr link #PullToRefresh_ptrListViewExtrasEnabled
*/
		public static final int PullToRefresh_ptrListViewExtrasEnabled=14;

		public static final int PullToRefresh_ptrMode=4;

		public static final int PullToRefresh_ptrOverScroll=9;

		public static final int PullToRefresh_ptrRefreshableViewBackground=0;

		/**
         * Whether the indicator overlay should rotate depending on the users
         * scroll position.
         * 
         * 
         * @attr link #PullToRefresh_ptrRotateDrawableWhilePulling
*/
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;

		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;

		public static final int PullToRefresh_ptrShowIndicator=5;

		public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;

		public static final int ViewFlow_sidebuffer=0;
	};
}
