package com.example.multidisplay;

public final class R {
    public static final class drawable {
        public static final int back = 0x7f030000;
        public static final int ic_call = 0x7f030001;
        public static final int ic_configure = 0x7f030002;
        public static final int ic_connect = 0x7f030003;
        public static final int ic_inf = 0x7f030004;
        public static final int ic_launcher = 0x7f030005;
        public static final int ic_multidisplay = 0x7f030006;
        public static final int ic_caltatra = 0x7f030007;
        public static final int ic_parameters = 0x7f030008;
        public static final int ic_projects = 0x7f030009;
        public static final int otto_background = 0x7f03000a;
        public static final int caltatra = 0x7f03000b;
    }
    public static final class color {
        public static final int Spinner_foreground_color=0x7f010000;
        public static final int bacground_color=0x7f010001;
        public static final int black_overlay=0x7f010002;
        public static final int config_item=0x7f010003;
        public static final int connect_button_text_green=0x7f010004;
        public static final int caltatra_background=0x7f010005;
        public static final int red=0x7f010006;
        public static final int text_color=0x7f010007;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f020000;
        public static final int activity_vertical_margin=0x7f020001;
        public static final int slider_margin=0x7f020002;
    }
    public static final class id {
        public static final int action_connect=0x7f040000;
        public static final int action_settings=0x7f040001;
        public static final int afr0vCalibBar=0x7f040002;
        public static final int afr0vCalibText=0x7f040003;
        public static final int afr5vCalibBar=0x7f040004;
        public static final int afr5vCalibText=0x7f040005;
        public static final int alertMaxCheckBox=0x7f040006;
        public static final int alertMaxSeekBar=0x7f040007;
        public static final int alertMaxValueText=0x7f040008;
        public static final int alertMinCheckBox=0x7f040009;
        public static final int alertMinSeekBar=0x7f04000a;
        public static final int alertMinValueText=0x7f04000b;
        public static final int alertText=0x7f04000c;
        public static final int button_scan=0x7f04000d;
        public static final int choose_parameter=0x7f04000e;
        public static final int close_settings_button=0x7f04000f;
        public static final int connect_button=0x7f040010;
        public static final int custom_toast_container=0x7f040011;
        public static final int digitalClock1=0x7f040012;
        public static final int displayLandscapeCountBar=0x7f040013;
        public static final int displayLandscapeCountText=0x7f040014;
        public static final int display_four=0x7f040015;
        public static final int display_one=0x7f040016;
        public static final int externalRadioButton=0x7f040017;
        public static final int gridMainMenu=0x7f040018;
        public static final int hide_id=0x7f040019;
        public static final int imageView=0x7f04001a;
        public static final int imageView1=0x7f04001b;
        public static final int internalRadioButton=0x7f04001c;
        public static final int item_image=0x7f04001d;
        public static final int item_text=0x7f04001e;
        public static final int lamda_controller_radio_group=0x7f04001f;
        public static final int linearLayout1=0x7f040020;
        public static final int new_devices=0x7f040021;
        public static final int paired_devices=0x7f040022;
        public static final int parametersOperationslistView=0x7f040023;
        public static final int parametersView=0x7f040024;
        public static final int parameters_spinner=0x7f040025;
        public static final int set_min_max=0x7f040026;
        public static final int spinnerTarget=0x7f040027;
        public static final int textView=0x7f040028;
        public static final int textView1=0x7f040029;
        public static final int textView2=0x7f04002a;
        public static final int textView3=0x7f04002b;
        public static final int textView4=0x7f04002c;
        public static final int textView5=0x7f04002d;
        public static final int textView7=0x7f04002e;
        public static final int textView8=0x7f04002f;
        public static final int textView9=0x7f040030;
        public static final int title_new_devices=0x7f040031;
        public static final int title_paired_devices=0x7f040032;
        public static final int userMaxBar=0x7f040033;
        public static final int userMaxText=0x7f040034;
        public static final int userMinBar=0x7f040035;
        public static final int userMinText=0x7f040036;
    }
    public static final class layout {
        public static final int activity_all_parameters=0x7f050000;
        public static final int activity_base=0x7f050001;
        public static final int activity_configuration=0x7f050002;
        public static final int activity_display_config=0x7f050003;
        public static final int activity_main=0x7f050004;
        public static final int activity_multidisplay=0x7f050005;
        public static final int activity_parameters_settings=0x7f050006;
        public static final int activity_settings=0x7f050007;
        public static final int activity_start_connection=0x7f050008;
        public static final int activity_version=0x7f050009;
        public static final int device_list=0x7f05000a;
        public static final int device_name=0x7f05000b;
        public static final int main_menu_row_grid=0x7f05000c;
        public static final int parameter_alert_toast=0x7f05000d;
        public static final int parameters=0x7f05000e;
        public static final int select_parameter_item_view=0x7f05000f;
    }
    public static final class menu {
        public static final int base=0x7f060000;
        public static final int configuration=0x7f060001;
        public static final int display_config=0x7f060002;
        public static final int display_landscape=0x7f060003;
        public static final int main=0x7f060004;
        public static final int parameters_operations=0x7f060005;
        public static final int parameters_settings=0x7f060006;
        public static final int setting=0x7f060007;
        public static final int start_connection=0x7f060008;
        public static final int version=0x7f060009;
    }
    public static final class raw {
        public static final int attention=0x7f070000;
    }
    public static final class string {
        public static final int action_connect=0x7f080000;
        public static final int action_settings=0x7f080001;
        public static final int activity_list_parameter_title=0x7f080002;
        public static final int actual_build_date_text=0x7f080003;
        public static final int actual_version_text=0x7f080004;
        public static final int afr_0V_calib=0x7f080005;
        public static final int afr_5V_calib=0x7f080006;
        public static final int afr_calib=0x7f080007;
        public static final int alert_configuration=0x7f080008;
        public static final int alert_max_text=0x7f080009;
        public static final int alert_max_value=0x7f08000a;
        public static final int alert_min_text=0x7f08000b;
        public static final int alert_min_value=0x7f08000c;
        public static final int alert_title=0x7f08000d;
        public static final int app_name=0x7f08000e;
        public static final int bluetooth_connect=0x7f08000f;
        public static final int bt_not_enabled_leaving=0x7f080010;
        public static final int build_date_text=0x7f080011;
        public static final int button_scan=0x7f080012;
        public static final int choose_parameter=0x7f080013;
        public static final int close=0x7f080014;
        public static final int default_value=0x7f080015;
        public static final int display_configuration=0x7f080016;
        public static final int display_count_at_landscape=0x7f080017;
        public static final int external=0x7f080018;
        public static final int four_display_at_landscape=0x7f080019;
        public static final int hello_world=0x7f08001a;
        public static final int internal=0x7f08001b;
        public static final int lambda_controller=0x7f08001c;
        public static final int main_group=0x7f08001d;
        public static final int main_menu_all_parameters=0x7f08001e;
        public static final int main_menu_configurator=0x7f08001f;
        public static final int main_menu_example=0x7f080020;
        public static final int main_menu_information=0x7f080021;
        public static final int main_menu_multidisplay=0x7f080022;
        public static final int main_menu_my_projects=0x7f080023;
        public static final int main_menu_caltatra=0x7f080024;
        public static final int max_user_value=0x7f080025;
        public static final int min_user_value=0x7f080026;
        public static final int multidisplay_preferences=0x7f080027;
        public static final int none_found=0x7f080028;
        public static final int none_paired=0x7f080029;
        public static final int not_connected=0x7f08002a;
        public static final int one_display_at_landscape=0x7f08002b;
        public static final int parameter_configuration=0x7f08002c;
        public static final int rpm_name=0x7f08002d;
        public static final int scanning=0x7f08002e;
        public static final int select_device=0x7f08002f;
        public static final int send=0x7f080030;
        public static final int set_min_max=0x7f080031;
        public static final int title_activity_all_parameters=0x7f080032;
        public static final int title_activity_base=0x7f080033;
        public static final int title_activity_configuration=0x7f080034;
        public static final int title_activity_display_config=0x7f080035;
        public static final int title_activity_multidisplay=0x7f080036;
        public static final int title_activity_parameters_settings=0x7f080037;
        public static final int title_activity_setting=0x7f080038;
        public static final int title_activity_start_connection=0x7f080039;
        public static final int title_activity_version=0x7f08003a;
        public static final int title_connected_to=0x7f08003b;
        public static final int title_connecting=0x7f08003c;
        public static final int title_not_connected=0x7f08003d;
        public static final int title_other_devices=0x7f08003e;
        public static final int title_paired_devices=0x7f08003f;
        public static final int version_text=0x7f080040;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int ButtonBar=0x7f090002;
        public static final int ButtonBarButton=0x7f090003;
        public static final int FullscreenActionBarStyle=0x7f090004;
        public static final int FullscreenTheme=0x7f090005;
        public static final int OttoEditText=0x7f090006;
    }
}
