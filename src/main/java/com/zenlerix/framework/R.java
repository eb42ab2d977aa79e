package com.zenlerix.framework;

public final class R {
    public static final class attr {
        public static final int confirm_logout=2130772012;
        public static final int done_button_background=2130772006;
        public static final int done_button_text=2130772004;
        public static final int extra_fields=2130772001;
        public static final int fetch_user_info=2130772013;
        public static final int is_cropped=2130772017;
        public static final int login_text=2130772014;
        public static final int logout_text=2130772015;
        public static final int multi_select=2130772007;
        public static final int preset_size=2130772016;
        public static final int radius_in_meters=2130772008;
        public static final int results_limit=2130772009;
        public static final int search_text=2130772010;
        public static final int show_pictures=2130772000;
        public static final int show_search_box=2130772011;
        public static final int show_title_bar=2130772002;
        public static final int title_bar_background=2130772005;
        public static final int title_text=2130772003;
    }
    public static final class color {
        public static final int com_facebook_blue=2131034137;
        public static final int com_facebook_loginview_text_color=2131034141;
        public static final int com_facebook_picker_search_bar_background=2131034135;
        public static final int com_facebook_picker_search_bar_text=2131034136;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=2131034139;
        public static final int com_facebook_usersettingsfragment_connected_text_color=2131034138;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=2131034140;
        public static final int transparent_background=2131034142;
    }
    public static final class dimen {
        public static final int com_facebook_loginview_compound_drawable_padding=2131296264;
        public static final int com_facebook_loginview_padding_bottom=2131296263;
        public static final int com_facebook_loginview_padding_left=2131296260;
        public static final int com_facebook_loginview_padding_right=2131296261;
        public static final int com_facebook_loginview_padding_top=2131296262;
        public static final int com_facebook_loginview_text_size=2131296265;
        public static final int com_facebook_picker_divider_width=2131296257;
        public static final int com_facebook_picker_place_image_size=2131296256;
        public static final int com_facebook_profilepictureview_preset_size_large=2131296268;
        public static final int com_facebook_profilepictureview_preset_size_normal=2131296267;
        public static final int com_facebook_profilepictureview_preset_size_small=2131296266;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=2131296259;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=2131296258;
    }
    public static final class drawable {
        public static final int bg_btn=2130837504;
        public static final int bg_btn_land=2130837505;
        public static final int bh_logo;
        public static final int bh_top_bg;
        public static final int com_facebook_button_blue=2130837508;
        public static final int com_facebook_button_blue_focused=2130837509;
        public static final int com_facebook_button_blue_normal=2130837510;
        public static final int com_facebook_button_blue_pressed=2130837511;
        public static final int com_facebook_button_check=2130837512;
        public static final int com_facebook_button_check_off=2130837513;
        public static final int com_facebook_button_check_on=2130837514;
        public static final int com_facebook_button_grey_focused=2130837515;
        public static final int com_facebook_button_grey_normal=2130837516;
        public static final int com_facebook_button_grey_pressed=2130837517;
        public static final int com_facebook_close=2130837518;
        public static final int com_facebook_icon=2130837519;
        public static final int com_facebook_inverse_icon=2130837520;
        public static final int com_facebook_list_divider=2130837521;
        public static final int com_facebook_list_section_header_background=2130837522;
        public static final int com_facebook_loginbutton_blue=2130837523;
        public static final int com_facebook_loginbutton_blue_focused=2130837524;
        public static final int com_facebook_loginbutton_blue_normal=2130837525;
        public static final int com_facebook_loginbutton_blue_pressed=2130837526;
        public static final int com_facebook_loginbutton_silver=2130837527;
        public static final int com_facebook_logo=2130837528;
        public static final int com_facebook_picker_default_separator_color=2130837599;
        public static final int com_facebook_picker_item_background=2130837529;
        public static final int com_facebook_picker_list_focused=2130837530;
        public static final int com_facebook_picker_list_longpressed=2130837531;
        public static final int com_facebook_picker_list_pressed=2130837532;
        public static final int com_facebook_picker_list_selector=2130837533;
        public static final int com_facebook_picker_list_selector_background_transition=2130837534;
        public static final int com_facebook_picker_list_selector_disabled=2130837535;
        public static final int com_facebook_picker_magnifier=2130837536;
        public static final int com_facebook_picker_top_button=2130837537;
        public static final int com_facebook_place_default_icon=2130837538;
        public static final int com_facebook_profile_default_icon=2130837539;
        public static final int com_facebook_profile_picture_blank_portrait=2130837540;
        public static final int com_facebook_profile_picture_blank_square=2130837541;
        public static final int com_facebook_top_background=2130837542;
        public static final int com_facebook_top_button=2130837543;
        public static final int com_facebook_usersettingsfragment_background_gradient=2130837544;
        public static final int dialog_bg=2130837569;
        public static final int dialog_btn=2130837570;
        public static final int favorite_signal_blank=2130837571;
        public static final int fm_log_bg;
        public static final int fm_logo;
        public static final int ic_action_search=2130837574;
        public static final int ic_launcher=2130837575;
        public static final int jjl_logo;
        public static final int jjl_top_bg;
        public static final int kf_logo;
        public static final int kf_logo_bg;
        public static final int maker_top_bg;
        public static final int makerlogo;
        public static final int mc_logo;
        public static final int mc_logo_bg;
        public static final int more_games_logo=2130837589;
        public static final int more_games_top_bg=2130837590;
        public static final int shake_logo;
        public static final int shake_top_bg;
        public static final int transparent=2130837595;
        public static final int tty_logo;
        public static final int tty_top_bar_bg;
        public static final int type_item_bg=2130837598;

        static {
            bh_logo=2130837506;
            bh_top_bg=2130837507;
            fm_log_bg=2130837572;
            fm_logo=2130837573;
            jjl_logo=2130837581;
            jjl_top_bg=2130837582;
            kf_logo=2130837583;
            kf_logo_bg=2130837584;
            maker_top_bg=2130837585;
            makerlogo=2130837586;
            mc_logo=2130837587;
            mc_logo_bg=2130837588;
            shake_logo=2130837593;
            shake_top_bg=2130837594;
            tty_logo=2130837596;
            tty_top_bar_bg=2130837597;
        }
    }
    public static final class id {
        public static final int MoreGame_LinearLayout_top_bar=2131165206;
        public static final int MoreGame_imageView_logo;
        public static final int MoreGame_imageView_top_bg;
        public static final int com_facebook_login_activity_progress_bar=2131165213;
        public static final int com_facebook_picker_activity_circle=2131165212;
        public static final int com_facebook_picker_checkbox=2131165215;
        public static final int com_facebook_picker_checkbox_stub=2131165219;
        public static final int com_facebook_picker_divider=2131165223;
        public static final int com_facebook_picker_done_button=2131165222;
        public static final int com_facebook_picker_image=2131165216;
        public static final int com_facebook_picker_list_section_header=2131165220;
        public static final int com_facebook_picker_list_view=2131165211;
        public static final int com_facebook_picker_profile_pic_stub=2131165217;
        public static final int com_facebook_picker_row_activity_circle=2131165214;
        public static final int com_facebook_picker_search_text=2131165228;
        public static final int com_facebook_picker_title=2131165218;
        public static final int com_facebook_picker_title_bar=2131165225;
        public static final int com_facebook_picker_title_bar_stub=2131165224;
        public static final int com_facebook_picker_top_bar=2131165221;
        public static final int com_facebook_search_bar_view=2131165227;
        public static final int com_facebook_usersettingsfragment_login_button=2131165231;
        public static final int com_facebook_usersettingsfragment_logo_image=2131165229;
        public static final int com_facebook_usersettingsfragment_profile_name=2131165230;
        public static final int large=2131165205;
        public static final int load=2131165232;
        public static final int load_text;
        public static final int more_game_view;
        public static final int normal=2131165185;
        public static final int picker_subtitle=2131165226;
        public static final int small=2131165204;
        public static final int title_progress;

        static {
            MoreGame_imageView_logo=2131165208;
            MoreGame_imageView_top_bg=2131165207;
            load_text=2131165233;
            more_game_view=2131165210;
            title_progress=2131165209;
        }
    }
    public static final class layout {
        public static final int activity_more_game;
        public static final int com_facebook_friendpickerfragment=2130903041;
        public static final int com_facebook_login_activity_layout=2130903042;
        public static final int com_facebook_picker_activity_circle_row=2130903043;
        public static final int com_facebook_picker_checkbox=2130903044;
        public static final int com_facebook_picker_image=2130903045;
        public static final int com_facebook_picker_list_row=2130903046;
        public static final int com_facebook_picker_list_section_header=2130903047;
        public static final int com_facebook_picker_search_box=2130903048;
        public static final int com_facebook_picker_title_bar=2130903049;
        public static final int com_facebook_picker_title_bar_stub=2130903050;
        public static final int com_facebook_placepickerfragment=2130903051;
        public static final int com_facebook_placepickerfragment_list_row=2130903052;
        public static final int com_facebook_search_bar_layout=2130903053;
        public static final int com_facebook_usersettingsfragment=2130903054;
        public static final int jni_more_game_progressbar=2130903055;
        public static final int progressbar;

        static {
            activity_more_game=2130903040;
            progressbar=2130903056;
        }
    }
    public static final class string {
        public static final int alert_dialog_cancel=2131099712;
        public static final int alert_dialog_no;
        public static final int alert_dialog_ok=2131099711;
        public static final int alert_dialog_yes;
        public static final int already_purchased_info=2131099727;
        public static final int already_unlockall_info=2131099736;
        public static final int app_name=2131099674;
        public static final int billing_not_supported_message=2131099730;
        public static final int choose_client;
        public static final int com_facebook_choose_friends=2131099694;
        public static final int com_facebook_dialogloginactivity_ok_button=2131099679;
        public static final int com_facebook_internet_permission_error_message=2131099698;
        public static final int com_facebook_internet_permission_error_title=2131099697;
        public static final int com_facebook_loading=2131099696;
        public static final int com_facebook_loginview_cancel_action=2131099685;
        public static final int com_facebook_loginview_log_in_button=2131099681;
        public static final int com_facebook_loginview_log_out_action=2131099684;
        public static final int com_facebook_loginview_log_out_button=2131099680;
        public static final int com_facebook_loginview_logged_in_as=2131099682;
        public static final int com_facebook_loginview_logged_in_using_facebook=2131099683;
        public static final int com_facebook_logo_content_description=2131099686;
        public static final int com_facebook_nearby=2131099695;
        public static final int com_facebook_picker_done_button_text=2131099693;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=2131099691;
        public static final int com_facebook_placepicker_subtitle_format=2131099690;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=2131099692;
        public static final int com_facebook_requesterror_password_changed=2131099701;
        public static final int com_facebook_requesterror_permissions=2131099703;
        public static final int com_facebook_requesterror_reconnect=2131099702;
        public static final int com_facebook_requesterror_relogin=2131099700;
        public static final int com_facebook_requesterror_web_login=2131099699;
        public static final int com_facebook_usersettingsfragment_log_in_button=2131099687;
        public static final int com_facebook_usersettingsfragment_logged_in=2131099688;
        public static final int com_facebook_usersettingsfragment_not_logged_in=2131099689;
        public static final int contact_address=2131099708;
        public static final int contact_msg=2131099707;
        public static final int contact_subject=2131099706;
        public static final int email_chooser=2131099704;
        public static final int exit_message;
        public static final int exit_title;
        public static final int font_color=2131099723;
        public static final int font_text=2131099721;
        public static final int font_type=2131099722;
        public static final int iap_id_error=2131099735;
        public static final int menu_item_album=2131099720;
        public static final int menu_item_delete=2131099718;
        public static final int menu_item_share=2131099719;
        public static final int more_game_progress_dialog_waiting=2131099705;
        public static final int progress_dialog_waiting;
        public static final int purchase_failed=2131099709;
        public static final int purchase_ok=2131099710;
        public static final int restore=2131099731;
        public static final int restore_faild;
        public static final int restore_no_data;
        public static final int restore_success;
        public static final int share_not_supported_message=2131099728;
        public static final int str_later=2131099676;
        public static final int str_networkclose;
        public static final int str_rate=2131099677;
        public static final int str_rate_content=2131099675;
        public static final int str_rate_title=2131099678;
        public static final int str_soundOff;
        public static final int str_soundOn;

        static {
            alert_dialog_no=2131099714;
            alert_dialog_yes=2131099713;
            choose_client=2131099724;
            exit_message=2131099717;
            exit_title=2131099716;
            progress_dialog_waiting=2131099715;
            restore_faild=2131099734;
            restore_no_data=2131099733;
            restore_success=2131099732;
            str_networkclose=2131099729;
            str_soundOff=2131099725;
            str_soundOn=2131099726;
        }
    }
    public static final class style {
        public static final int AppTheme=2130968582;
        public static final int CustomDialogStyle;
        public static final int Dialog_Fullscreen=2130968588;
        public static final int Dialog_Include_GridView=2130968589;
        public static final int Font_Dialog=2130968590;
        public static final int OnScreenHintTextAppearance=2130968585;
        public static final int com_facebook_loginview_default_style=2130968583;
        public static final int com_facebook_loginview_silver_style=2130968584;
        public static final int newblast_fullscreen=2130968587;

        static {
            CustomDialogStyle=2130968586;
        }
    }
    public static final class styleable {
        public static final int com_facebook_friend_picker_fragment_multi_select=0;
        public static final int com_facebook_login_view_confirm_logout=0;
        public static final int com_facebook_login_view_fetch_user_info=1;
        public static final int com_facebook_login_view_login_text=2;
        public static final int com_facebook_login_view_logout_text=3;
        public static final int com_facebook_picker_fragment_done_button_background=6;
        public static final int com_facebook_picker_fragment_done_button_text=4;
        public static final int com_facebook_picker_fragment_extra_fields=1;
        public static final int com_facebook_picker_fragment_show_pictures=0;
        public static final int com_facebook_picker_fragment_show_title_bar=2;
        public static final int com_facebook_picker_fragment_title_bar_background=5;
        public static final int com_facebook_picker_fragment_title_text=3;
        public static final int com_facebook_place_picker_fragment_radius_in_meters=0;
        public static final int com_facebook_place_picker_fragment_results_limit=1;
        public static final int com_facebook_place_picker_fragment_search_text=2;
        public static final int com_facebook_place_picker_fragment_show_search_box=3;
        public static final int com_facebook_profile_picture_view_is_cropped=1;
        public static final int com_facebook_profile_picture_view_preset_size=0;
        public static final int[] com_facebook_friend_picker_fragment={2130772007};
        public static final int[] com_facebook_login_view={2130772012,2130772013,2130772014,2130772015};
        public static final int[] com_facebook_picker_fragment={2130772000,2130772001,2130772002,2130772003,2130772004,2130772005,2130772006};
        public static final int[] com_facebook_place_picker_fragment={2130772008,2130772009,2130772010,2130772011};
        public static final int[] com_facebook_profile_picture_view={2130772016,2130772017};
    }
}
