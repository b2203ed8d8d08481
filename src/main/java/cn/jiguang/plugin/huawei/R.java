package cn.jiguang.plugin.huawei;

public final class R {
    public static final class style {
        public static final int upsdkDlDialog = 2131821102;
    }

    public static final class string {
        public static final int connect_server_fail_prompt_toast = 2131755333;
        public static final int getting_message_fail_prompt_toast = 2131755363;
        public static final int hms_abort = 2131755492;
        public static final int hms_abort_message = 2131755493;
        public static final int hms_bindfaildlg_message = 2131755494;
        public static final int hms_bindfaildlg_title = 2131755495;
        public static final int hms_cancel = 2131755496;
        public static final int hms_check_failure = 2131755497;
        public static final int hms_check_no_update = 2131755498;
        public static final int hms_checking = 2131755499;
        public static final int hms_confirm = 2131755500;
        public static final int hms_download_failure = 2131755501;
        public static final int hms_download_no_space = 2131755502;
        public static final int hms_download_retry = 2131755503;
        public static final int hms_downloading = 2131755504;
        public static final int hms_downloading_loading = 2131755505;
        public static final int hms_downloading_new = 2131755506;
        public static final int hms_gamebox_name = 2131755507;
        public static final int hms_install = 2131755508;
        public static final int hms_install_message = 2131755509;
        public static final int hms_push_channel = 2131755510;
        public static final int hms_retry = 2131755511;
        public static final int hms_update = 2131755512;
        public static final int hms_update_message = 2131755513;
        public static final int hms_update_message_new = 2131755514;
        public static final int hms_update_title = 2131755515;
        public static final int no_available_network_prompt_toast = 2131755612;
        public static final int third_app_dl_cancel_download_prompt_ex = 2131755817;
        public static final int third_app_dl_install_failed = 2131755818;
        public static final int third_app_dl_sure_cancel_download = 2131755819;
        public static final int upsdk_app_dl_installing = 2131756287;
        public static final int upsdk_app_download_info_new = 2131756288;
        public static final int upsdk_app_size = 2131756289;
        public static final int upsdk_app_version = 2131756290;
        public static final int upsdk_cancel = 2131756291;
        public static final int upsdk_checking_update_prompt = 2131756292;
        public static final int upsdk_choice_update = 2131756293;
        public static final int upsdk_detail = 2131756294;
        public static final int upsdk_install = 2131756295;
        public static final int upsdk_ota_app_name = 2131756296;
        public static final int upsdk_ota_cancel = 2131756297;
        public static final int upsdk_ota_force_cancel_new = 2131756298;
        public static final int upsdk_ota_notify_updatebtn = 2131756299;
        public static final int upsdk_ota_title = 2131756300;
        public static final int upsdk_update_check_no_new_version = 2131756301;
        public static final int upsdk_updating = 2131756302;
    }

    public static final class layout {
        public static final int hms_download_progress = 2131427881;
        public static final int hwpush_buttons_layout = 2131427883;
        public static final int hwpush_icons_layout = 2131427884;
        public static final int hwpush_layout2 = 2131427885;
        public static final int hwpush_layout4 = 2131427886;
        public static final int hwpush_layout7 = 2131427887;
        public static final int hwpush_layout8 = 2131427888;
        public static final int upsdk_app_dl_progress_dialog = 2131428227;
        public static final int upsdk_ota_update_view = 2131428228;
    }

    public static final class id {
        public static final int action = 2131296282;
        public static final int appsize_textview = 2131296347;
        public static final int big_pic = 2131296383;
        public static final int cancel_imageview = 2131296511;
        public static final int content_layout = 2131296630;
        public static final int content_textview = 2131296631;
        public static final int divider = 2131296699;
        public static final int download_info_progress = 2131296706;
        public static final int hms_message_text = 2131297060;
        public static final int hms_progress_bar = 2131297061;
        public static final int hms_progress_text = 2131297062;
        public static final int icon = 2131297075;
        public static final int line1 = 2131297379;
        public static final int line3 = 2131297380;
        public static final int linear_buttons = 2131297404;
        public static final int linear_icons = 2131297407;
        public static final int name = 2131297719;
        public static final int name_layout = 2131297720;
        public static final int name_textview = 2131297721;
        public static final int right_btn = 2131297952;
        public static final int size = 2131298193;
        public static final int size_layout = 2131298194;
        public static final int small_btn = 2131298196;
        public static final int smallicon = 2131298197;
        public static final int status_bar_latest_event_content = 2131298235;
        public static final int text = 2131298292;
        public static final int third_app_dl_progress_text = 2131298325;
        public static final int third_app_dl_progressbar = 2131298326;
        public static final int third_app_warn_text = 2131298327;
        public static final int title = 2131298335;
        public static final int version = 2131299102;
        public static final int version_layout = 2131299104;
        public static final int version_textview = 2131299105;
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131232067;
        public static final int upsdk_cancel_normal = 2131232068;
        public static final int upsdk_cancel_pressed = 2131232069;
        public static final int upsdk_third_download_bg = 2131232070;
        public static final int upsdk_update_all_button = 2131232071;
    }

    public static final class dimen {
        public static final int upsdk_dialog_content_size = 2131165564;
        public static final int upsdk_dialog_subtitle_size = 2131165565;
    }

    public static final class color {
        public static final int upsdk_black = 2131100188;
        public static final int upsdk_blue_text_007dff = 2131100189;
        public static final int upsdk_category_button_select_pressed = 2131100190;
        public static final int upsdk_category_button_select_stroke = 2131100191;
        public static final int upsdk_white = 2131100192;
    }
}
