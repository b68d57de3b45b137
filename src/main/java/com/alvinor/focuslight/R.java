package com.alvinor.focuslight;

public final class R {
    public static final class attr {
        public static final int column_title=0x7f010001;
        public static final int column_title_size=0x7f010005;
        public static final int column_title_wights=0x7f010002;
        public static final int content_text_size=0x7f010006;
        public static final int table_title=0x7f010000;
        public static final int table_title_size=0x7f010004;
        public static final int title_background=0x7f010003;
    }
    public static final class color {
        public static final int background_pop=0x7f070000;
        public static final int bg_color=0x7f070003;
        public static final int blue_bg=0x7f070002;
        public static final int contents_text=0x7f070004;
        public static final int encode_view=0x7f070005;
        public static final int help_button_view=0x7f070006;
        public static final int help_view=0x7f070007;
        public static final int possible_result_points=0x7f070008;
        public static final int result_image_border=0x7f070009;
        public static final int result_minor_text=0x7f07000a;
        public static final int result_points=0x7f07000b;
        public static final int result_text=0x7f07000c;
        public static final int result_view=0x7f07000d;
        public static final int sbc_header_text=0x7f07000e;
        public static final int sbc_header_view=0x7f07000f;
        public static final int sbc_layout_view=0x7f070011;
        public static final int sbc_list_item=0x7f070010;
        public static final int sbc_page_number_text=0x7f070012;
        public static final int sbc_snippet_text=0x7f070013;
        public static final int share_text=0x7f070014;
        public static final int share_view=0x7f070015;
        public static final int status_text=0x7f070017;
        public static final int status_view=0x7f070016;
        public static final int transparent=0x7f070018;
        public static final int viewfinder_frame=0x7f070019;
        public static final int viewfinder_laser=0x7f07001a;
        public static final int viewfinder_mask=0x7f07001b;
        public static final int strok_pop=0x7f070001;
        public static final int header=0x7f07001c;
        public static final int grgray=0x7f07001d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int app_ic=0x7f020000;
        public static final int bg_texture=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int img_fsexplorer_file=0x7f020003;
        public static final int img_fsexplorer_folder=0x7f020004;
        public static final int img_fsexplorer_home=0x7f020005;
        public static final int img_fsexplorer_upfolder=0x7f020006;
        public static final int img_hello=0x7f020007;
        public static final int img_micphone=0x7f020008;
        public static final int img_voice=0x7f020009;
        public static final int img_voice_from_nor=0x7f02000a;
        public static final int img_voice_from_sel=0x7f02000b;
        public static final int img_voice_to_nor=0x7f02000c;
        public static final int img_voice_to_sel=0x7f02000d;
        public static final int navbar=0x7f02000e;
        public static final int selector_pop_btn_field=0x7f02000f;
        public static final int selector_pop_button=0x7f020010;
        public static final int selector_voice_from=0x7f020011;
        public static final int selector_voice_to=0x7f020012;
        public static final int shape_panel_background=0x7f020013;
        public static final int shape_panel_title=0x7f020014;
        public static final int shape_pop_background=0x7f020015;
        public static final int shape_pop_btn_field_normal=0x7f020016;
        public static final int shape_pop_btn_field_press=0x7f020017;
        public static final int shape_pop_button_disable=0x7f020018;
        public static final int shape_pop_button_normal=0x7f020019;
        public static final int shape_pop_button_press=0x7f02001a;
        public static final int shape_pop_input=0x7f02001b;
        public static final int shape_pop_loading=0x7f02001c;
        public static final int shape_pop_panel=0x7f02001d;
        public static final int shape_start_page_input=0x7f02001e;
        public static final int shape_tab_item_background=0x7f02001f;
    }
    public static final class id {
        public static final int action_clean_active=0x7f09003a;
        public static final int action_settings=0x7f09003b;
        public static final int auto_focus=0x7f090000;
        public static final int btn_active_guid=0x7f090013;
        public static final int btn_audio_cancel=0x7f090023;
        public static final int btn_audio_playback=0x7f090022;
        public static final int btn_audio_send=0x7f090024;
        public static final int btn_cancel_scan=0x7f09000e;
        public static final int btn_delete=0x7f090029;
        public static final int btn_edit_cancel=0x7f090026;
        public static final int btn_edit_ok=0x7f090027;
        public static final int btn_interphone=0x7f09001d;
        public static final int btn_playback=0x7f090021;
        public static final int btn_scan_guid=0x7f090012;
        public static final int btn_set=0x7f09002a;
        public static final int decode=0x7f090001;
        public static final int decode_failed=0x7f090002;
        public static final int decode_succeeded=0x7f090003;
        public static final int edit_greek=0x7f090025;
        public static final int edit_guid=0x7f090011;
        public static final int encode_failed=0x7f090004;
        public static final int encode_succeeded=0x7f090005;
        public static final int field_added_desktop=0x7f090037;
        public static final int field_added_greek=0x7f090039;
        public static final int field_added_start_photo=0x7f090038;
        public static final int field_focus_audio=0x7f090030;
        public static final int field_focus_share=0x7f09002c;
        public static final int field_interphone=0x7f090033;
        public static final int field_tabitems=0x7f090010;
        public static final int field_voice_bubble=0x7f090018;
        public static final int imgAddClass=0x7f090014;
        public static final int textAddClass=0x7f090015;
        public static final int imgFsExporerRow=0x7f090016;
        public static final int textFsExplorerName=0x7f090017;
        public static final int img_icon=0x7f09001f;
        public static final int img_voice_flag=0x7f09001c;
        public static final int launch_product_query=0x7f090006;
        public static final int quit=0x7f090007;
        public static final int restart_preview=0x7f090008;
        public static final int return_scan_result=0x7f090009;
        public static final int search_book_contents_failed=0x7f09000a;
        public static final int search_book_contents_succeeded=0x7f09000b;
        public static final int preview_view=0x7f09000c;
        public static final int viewfinder_view=0x7f09000d;
        public static final int webview=0x7f09000f;
        public static final int tab_button_audio=0x7f09002f;
        public static final int tab_button_badge_audio=0x7f090031;
        public static final int tab_button_badge_share=0x7f09002d;
        public static final int tab_button_share=0x7f09002b;
        public static final int tab_img_badge_audio=0x7f09002e;
        public static final int tabpanel_audio=0x7f090032;
        public static final int tabpanel_share=0x7f090036;
        public static final int list_audio=0x7f090035;
        public static final int scroll_audio=0x7f090034;
        public static final int text_duratation=0x7f09001b;
        public static final int text_label=0x7f090020;
        public static final int text_time=0x7f09001a;
        public static final int text_title=0x7f09001e;
        public static final int progress_transmitting=0x7f090019;
        public static final int progress_loading=0x7f090028;
    }
    public static final class layout {
        public static final int activity_barcode_camera=0x7f030000;
        public static final int activity_html_error=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_start_page=0x7f030003;
        public static final int list_item_add_menu=0x7f030004;
        public static final int list_item_select_folder=0x7f030005;
        public static final int list_item_voice=0x7f030006;
        public static final int panel_audio_record=0x7f030007;
        public static final int panel_normal=0x7f030008;
        public static final int panel_voice_from=0x7f030009;
        public static final int panel_voice_to=0x7f03000a;
        public static final int pop_audio_record=0x7f03000b;
        public static final int pop_greek_edit=0x7f03000c;
        public static final int pop_loading=0x7f03000d;
        public static final int pop_panel_menu=0x7f03000e;
        public static final int tab_items=0x7f03000f;
        public static final int tab_pages=0x7f030010;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class raw {
        public static final int beep=0x7f040000;
        public static final int realm_properties=0x7f040001;
    }
    public static final class string {
        public static final int action_clean_active=0x7f050002;
        public static final int action_settings=0x7f050001;
        public static final int action_view_photo=0x7f050003;
        public static final int app_name=0x7f050000;
        public static final int btn_active_guid=0x7f050007;
        public static final int btn_audio_playback=0x7f050026;
        public static final int btn_audio_save=0x7f050025;
        public static final int btn_cancel=0x7f050023;
        public static final int btn_delete=0x7f050022;
        public static final int btn_interphone_normal=0x7f050027;
        public static final int btn_interphone_pressed=0x7f050028;
        public static final int btn_ok=0x7f050005;
        public static final int btn_scan_guid=0x7f050006;
        public static final int btn_send=0x7f050024;
        public static final int btn_set=0x7f050021;
        public static final int hello_world=0x7f050004;
        public static final int hint_guid=0x7f050014;
        public static final int label_audio_record=0x7f05001b;
        public static final int label_desktop_photo=0x7f050019;
        public static final int label_greek_text=0x7f05001a;
        public static final int label_notification_content=0x7f05001d;
        public static final int label_notification_title=0x7f05001c;
        public static final int label_start_photo=0x7f050018;
        public static final int menu_add_desktop_photo=0x7f050016;
        public static final int menu_add_greek_text=0x7f050017;
        public static final int menu_add_start_photo=0x7f050015;
        public static final int tab_audio=0x7f05002a;
        public static final int tab_share=0x7f050029;
        public static final int text_add_menu_title=0x7f050013;
        public static final int title_delete_desktop=0x7f05001e;
        public static final int title_delete_greek=0x7f050020;
        public static final int title_delete_start=0x7f05001f;
        public static final int toast_desktop_delete_suc=0x7f050010;
        public static final int toast_desktop_upload_suc=0x7f05000d;
        public static final int toast_fsexplorer_root_dir=0x7f050008;
        public static final int toast_greek_delete_suc=0x7f050012;
        public static final int toast_greek_set_suc=0x7f05000f;
        public static final int toast_guid_invalide=0x7f050009;
        public static final int toast_no_user=0x7f05000a;
        public static final int toast_not_active=0x7f05000b;
        public static final int toast_start_delete_suc=0x7f050011;
        public static final int toast_start_upload_suc=0x7f05000e;
        public static final int toast_verify_failed=0x7f05000c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int font_btn_base=0x7f06000e;
        public static final int font_btn_pop=0x7f06000f;
        public static final int font_btn_start_page=0x7f060010;
        public static final int font_camera_label=0x7f060011;
        public static final int font_edit_base=0x7f060002;
        public static final int font_edit_start_page=0x7f060003;
        public static final int font_greek_edit=0x7f06000b;
        public static final int font_list_base=0x7f06000a;
        public static final int font_menu_list=0x7f06000d;
        public static final int font_panel_text=0x7f060005;
        public static final int font_panel_title=0x7f060004;
        public static final int font_pop_list=0x7f06000c;
        public static final int font_pop_title=0x7f060007;
        public static final int font_tab_badge=0x7f060009;
        public static final int font_tab_title=0x7f060008;
        public static final int font_title_base=0x7f060006;
    }
    public static final class styleable {
        public static final int[] TableList = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int TableList_column_title = 1;
        public static final int TableList_column_title_size = 5;
        public static final int TableList_column_title_wights = 2;
        public static final int TableList_content_text_size = 6;
        public static final int TableList_table_title = 0;
        public static final int TableList_table_title_size = 4;
        public static final int TableList_title_background = 3;
    }
}
