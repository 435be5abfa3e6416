package com.norvolix.sdk;

/**
 * Holds integer ids keyed by name, with no instances and no methods. Sorted by field name in ASCII
 * order (uppercase before lowercase), the values strictly increase, so every id here is distinct.
 * For example, APP_VERSIONNAME gets 2131558400 and the next name, abc_action_bar_home_description,
 * gets 2131558401. A new entry has to pick an unused value, because nothing here checks for
 * clashes.
 */
public final class StringResourceIds {
    /**
     * This is a blank final that is assigned in the static block rather than here. Because of that
     * it is not a compile-time constant. Other classes read its value from this field at run time
     * instead of having the number copied into their own bytecode.
     */
    public static final int APP_VERSIONNAME;
    /**
     * Each entry with a literal initializer is a constant variable, so javac copies its number
     * into any class that uses it. If one of these values changes, every user has to be
     * recompiled, or it keeps the old number. This group runs from 2131558401 to 2131558427 with
     * no value skipped.
     */
    public static final int abc_action_bar_home_description = 2131558401;
    public static final int abc_action_bar_up_description = 2131558402;
    public static final int abc_action_menu_overflow_description = 2131558403;
    public static final int abc_action_mode_done = 2131558404;
    public static final int abc_activity_chooser_view_see_all = 2131558405;
    public static final int abc_activitychooserview_choose_application = 2131558406;
    public static final int abc_capital_off = 2131558407;
    public static final int abc_capital_on = 2131558408;
    public static final int abc_menu_alt_shortcut_label = 2131558409;
    public static final int abc_menu_ctrl_shortcut_label = 2131558410;
    public static final int abc_menu_delete_shortcut_label = 2131558411;
    public static final int abc_menu_enter_shortcut_label = 2131558412;
    public static final int abc_menu_function_shortcut_label = 2131558413;
    public static final int abc_menu_meta_shortcut_label = 2131558414;
    public static final int abc_menu_shift_shortcut_label = 2131558415;
    public static final int abc_menu_space_shortcut_label = 2131558416;
    public static final int abc_menu_sym_shortcut_label = 2131558417;
    public static final int abc_prepend_shortcut_label = 2131558418;
    public static final int abc_search_hint = 2131558419;
    public static final int abc_searchview_description_clear = 2131558420;
    public static final int abc_searchview_description_query = 2131558421;
    public static final int abc_searchview_description_search = 2131558422;
    public static final int abc_searchview_description_submit = 2131558423;
    public static final int abc_searchview_description_voice = 2131558424;
    public static final int abc_shareactionprovider_share_with = 2131558425;
    public static final int abc_shareactionprovider_share_with_application = 2131558426;
    public static final int abc_toolbar_collapse_description = 2131558427;
    /**
     * The three entries from here run 2131558428, 2131558429 and 2131558431. No field in this
     * class uses 2131558430, so the ids are unique but not one unbroken run.
     */
    public static final int admob_application_id = 2131558428;
    public static final int app_name = 2131558429;
    public static final int applovin_sdk_key = 2131558431;
    /**
     * Like APP_VERSIONNAME, this is a blank final set in the static block, so it is also read at
     * run time rather than inlined. Its value, 2131558432, sits between applovin_sdk_key
     * (2131558431) and the common_ group (2131558460), which keeps the ascending order intact.
     */
    public static final int appsflyer_sdk_key;
    /**
     * This group runs unbroken from 2131558460 to 2131558477, one value per line across 18
     * entries.
     */
    public static final int common_google_play_services_enable_button = 2131558460;
    public static final int common_google_play_services_enable_text = 2131558461;
    public static final int common_google_play_services_enable_title = 2131558462;
    public static final int common_google_play_services_install_button = 2131558463;
    public static final int common_google_play_services_install_text = 2131558464;
    public static final int common_google_play_services_install_title = 2131558465;
    public static final int common_google_play_services_notification_channel_name = 2131558466;
    public static final int common_google_play_services_notification_ticker = 2131558467;
    public static final int common_google_play_services_unknown_issue = 2131558468;
    public static final int common_google_play_services_unsupported_text = 2131558469;
    public static final int common_google_play_services_update_button = 2131558470;
    public static final int common_google_play_services_update_text = 2131558471;
    public static final int common_google_play_services_update_title = 2131558472;
    public static final int common_google_play_services_updating_text = 2131558473;
    public static final int common_google_play_services_wear_update_text = 2131558474;
    public static final int common_open_on_phone = 2131558475;
    public static final int common_signin_button_text = 2131558476;
    public static final int common_signin_button_text_long = 2131558477;
    /**
     * This group runs unbroken from 2131558518 to 2131558560 across 43 entries, so each id is
     * 2131558518 plus the entry's position counted from zero. For example, fb_ts_sdk_version is
     * the 42nd step and gets 2131558560.
     */
    public static final int facebook_app_id = 2131558518;
    public static final int fb_login_protocol_scheme = 2131558519;
    public static final int fb_title_activity_test_suite = 2131558520;
    public static final int fb_ts_action_back_description = 2131558521;
    public static final int fb_ts_action_close_description = 2131558522;
    public static final int fb_ts_configuration_fetching = 2131558523;
    public static final int fb_ts_configuration_fetching_extended = 2131558524;
    public static final int fb_ts_mediation = 2131558525;
    public static final int fb_ts_mediation_network_list_footer = 2131558526;
    public static final int fb_ts_mediation_network_status_missing_activities = 2131558527;
    public static final int fb_ts_mediation_network_status_missing_credentials = 2131558528;
    public static final int fb_ts_mediation_network_status_missing_permissions = 2131558529;
    public static final int fb_ts_mediation_network_status_missing_sdk = 2131558530;
    public static final int fb_ts_mediation_network_status_no_dashboard_config = 2131558531;
    public static final int fb_ts_mediation_network_status_success = 2131558532;
    public static final int fb_ts_mediation_status_happy = 2131558533;
    public static final int fb_ts_mediation_status_sad = 2131558534;
    public static final int fb_ts_mediation_summary_happy = 2131558535;
    public static final int fb_ts_mediation_summary_sad = 2131558536;
    public static final int fb_ts_network_all_activities_present = 2131558537;
    public static final int fb_ts_network_all_permissions_present = 2131558538;
    public static final int fb_ts_network_configuration_failed_first_line = 2131558539;
    public static final int fb_ts_network_configuration_ok_first_line = 2131558540;
    public static final int fb_ts_network_configuration_second_line = 2131558541;
    public static final int fb_ts_network_credentials_found = 2131558542;
    public static final int fb_ts_network_credentials_not_found = 2131558543;
    public static final int fb_ts_network_integration_status_header = 2131558544;
    public static final int fb_ts_network_mediation_placements_footer = 2131558545;
    public static final int fb_ts_network_mediation_placements_header = 2131558546;
    public static final int fb_ts_network_missing_activities = 2131558547;
    public static final int fb_ts_network_missing_permissions = 2131558548;
    public static final int fb_ts_network_placement_destroy = 2131558549;
    public static final int fb_ts_network_placement_request = 2131558550;
    public static final int fb_ts_network_placement_show = 2131558551;
    public static final int fb_ts_network_placement_type_banner = 2131558552;
    public static final int fb_ts_network_placement_type_interstitial = 2131558553;
    public static final int fb_ts_network_placement_type_offerwall = 2131558554;
    public static final int fb_ts_network_placement_type_rewarded = 2131558555;
    public static final int fb_ts_network_programmatic_placements_header = 2131558556;
    public static final int fb_ts_network_programmatic_testing_disabled = 2131558557;
    public static final int fb_ts_network_sdk_integrated = 2131558558;
    public static final int fb_ts_network_sdk_not_integrated = 2131558559;
    public static final int fb_ts_sdk_version = 2131558560;
    /**
     * This single entry takes 2131558561, right after the last fb_ value.
     */
    public static final int fcm_fallback_notification_channel_label = 2131558561;
    /**
     * These five entries take 2131558570 through 2131558574 in name order.
     */
    public static final int ia_default_video_cta_text = 2131558570;
    public static final int ia_str_video_error = 2131558571;
    public static final int ia_video_before_skip_format = 2131558572;
    public static final int ia_video_download_text = 2131558573;
    public static final int ia_video_skip_text = 2131558574;
    /**
     * The last two entries take 2131558583 and 2131558584, the highest ids in the class.
     */
    public static final int search_menu_title = 2131558583;
    public static final int status_bar_notification_info_overflow = 2131558584;

    static {
        // This block runs once, when the class is initialized, before any code can read either
        // blank final. Java requires every blank static final to be assigned exactly once here.
        // Dropping either line, or assigning one twice, fails compilation.
        APP_VERSIONNAME = 2131558400;
        appsflyer_sdk_key = 2131558432;
    }
}
