/*
 * Collects fixed integer ids as public static int fields and has no methods; callers read a field
 * directly. The fields are neither final nor constant expressions, so the Java compiler does not
 * inline them. Every read fetches the current value, and any code may overwrite one for the whole
 * class. The class is abstract, so new Drawable2() does not compile. Values rise strictly from the
 * first field to the last, in the ASCII order of the field names. That order shows where a new
 * entry's value falls relative to its neighbours.
 */
package app.core;

public abstract class Drawable2 {

    public static int blue_background = 2131230881;


    public static int button_selector_text = 2131230890;

    public static int chk_selector = 2131230892;

    /**
     * custom_checkbox through custom_tab are four consecutive values, 2131230916 to 2131230919,
     * with the checked and unchecked states directly after the plain checkbox.
     */
    public static int custom_checkbox = 2131230916;
    public static int custom_checkbox_checked = 2131230917;
    public static int custom_checkbox_unchecked = 2131230918;
    public static int custom_tab = 2131230919;


    /**
     * drawer_shadow is followed by a jump of 254 to hp_1, so the values are not dense across the
     * class.
     */
    public static int drawer_shadow = 2131230929;

    /**
     * hp_1 to hp_5 are consecutive, so hp_1 + (n - 1) gives hp_n for n from 1 to 5; for example, n
     * = 4 gives 2131231186.
     */
    public static int hp_1 = 2131231183;
    public static int hp_2 = 2131231184;
    public static int hp_3 = 2131231185;
    public static int hp_4 = 2131231186;
    public static int hp_5 = 2131231187;

    /**
     * Each hpl_n is hp_n + 5 because the hpl run starts right after hp_5; for example, hp_2
     * 2131231184 plus 5 is hpl_2 2131231189.
     */
    public static int hpl_1 = 2131231188;
    public static int hpl_2 = 2131231189;
    public static int hpl_3 = 2131231190;
    public static int hpl_4 = 2131231191;
    public static int hpl_5 = 2131231192;

    /**
     * The ic_ entries do not form one run. ic_abstract and ic_chat differ by 9, so an offset from
     * ic_about reaches only ic_abstract.
     */
    public static int ic_about = 2131231199;
    public static int ic_abstract = 2131231200;


    public static int ic_chat = 2131231209;

    /**
     * ic_coin to ic_drawer_back rise by one each, 2131231215 to 2131231222. ic_hidden_container is
     * three above ic_drawer_back and starts a new run through ic_info.
     */
    public static int ic_clipboard = 2131231213;
    public static int ic_coin = 2131231215;
    public static int ic_collect = 2131231216;
    public static int ic_common_issues = 2131231217;
    public static int ic_congrats = 2131231218;
    public static int ic_customer_service = 2131231219;
    public static int ic_device_stolen = 2131231220;
    public static int ic_dot = 2131231221;
    public static int ic_drawer_back = 2131231222;
    public static int ic_hidden_container = 2131231225;
    public static int ic_hitman_codename_47 = 2131231226;
    public static int ic_hourglass = 2131231227;
    public static int ic_info = 2131231228;

    /**
     * ic_launcher_background to ic_logo_bbva are six consecutive values, 2131231230 to 2131231235.
     */
    public static int ic_launcher_background = 2131231230;
    public static int ic_level_up_icon = 2131231231;
    public static int ic_loan_done = 2131231232;
    public static int ic_location = 2131231233;
    public static int ic_logo = 2131231234;
    public static int ic_logo_bbva = 2131231235;

    /**
     * ic_maintenance, ic_ownership and ic_phone_recover are separated by steps of 7 and 3, so they
     * stand apart from the runs around them.
     */
    public static int ic_maintenance = 2131231239;


    public static int ic_ownership = 2131231246;


    /**
     * ic_phone_recover through ic_screenshot_phone run unbroken from 2131231249 to 2131231257.
     * This includes the three previews at 2131231251 to 2131231253.
     */
    public static int ic_phone_recover = 2131231249;
    public static int ic_phone_unlock = 2131231250;
    public static int ic_preview_1 = 2131231251;
    public static int ic_preview_2 = 2131231252;
    public static int ic_preview_3 = 2131231253;

    public static int ic_recovery = 2131231254;
    public static int ic_repair = 2131231255;
    public static int ic_replacement = 2131231256;
    public static int ic_screenshot_phone = 2131231257;


    /**
     * ic_send to ic_wifi run from 2131231259 to 2131231269, and ics_back follows directly at
     * 2131231270.
     */
    public static int ic_send = 2131231259;
    public static int ic_service_center = 2131231260;
    public static int ic_service_center_background = 2131231261;
    public static int ic_success_tick = 2131231262;
    public static int ic_thief = 2131231263;
    public static int ic_ticket = 2131231264;
    public static int ic_timer = 2131231265;
    public static int ic_walk = 2131231266;
    public static int ic_watu = 2131231267;
    public static int ic_watu_logo_white = 2131231268;
    public static int ic_wifi = 2131231269;

    /**
     * From ics_back to img_device_pair the values rise by exactly one each, from 2131231270 to
     * 2131231415, 146 fields in all. Any field in that stretch is ics_back plus its offset; for
     * example, ics_home, the 24th field, is ics_back + 23 = 2131231293.
     */
    public static int ics_back = 2131231270;
    public static int ics_back_green = 2131231271;
    public static int ics_boda = 2131231272;
    public static int ics_bot_home = 2131231273;
    public static int ics_bot_notifications = 2131231274;
    public static int ics_bot_payments = 2131231275;
    public static int ics_bot_support = 2131231276;
    public static int ics_bot_transactions = 2131231277;
    public static int ics_check = 2131231278;
    public static int ics_circle_green = 2131231279;
    public static int ics_circle_tick = 2131231280;
    public static int ics_circle_white = 2131231281;
    public static int ics_coins = 2131231282;
    public static int ics_congrats = 2131231283;
    /**
     * The three ics_country_ entries sit side by side, 2131231284 to 2131231286, in alphabetical
     * order of the country names.
     */
    public static int ics_country_kenya = 2131231284;
    public static int ics_country_rwanda = 2131231285;
    public static int ics_country_uganda = 2131231286;
    public static int ics_emergency = 2131231287;
    public static int ics_error_cancel = 2131231288;
    public static int ics_failed = 2131231289;
    public static int ics_gari = 2131231290;
    public static int ics_help_icon = 2131231291;
    public static int ics_help_no_tint = 2131231292;
    public static int ics_home = 2131231293;
    public static int ics_hourglass = 2131231294;
    public static int ics_icon_battery = 2131231295;
    public static int ics_icon_bbva = 2131231296;
    public static int ics_icon_boda = 2131231297;
    public static int ics_icon_bubble = 2131231298;
    public static int ics_icon_calendar = 2131231299;
    public static int ics_icon_call = 2131231300;
    public static int ics_icon_camera = 2131231301;
    public static int ics_icon_cancel = 2131231302;
    public static int ics_icon_card = 2131231303;
    public static int ics_icon_cards = 2131231304;
    public static int ics_icon_chart = 2131231305;
    public static int ics_icon_chat = 2131231306;
    public static int ics_icon_clipboard = 2131231307;
    public static int ics_icon_complete = 2131231308;
    public static int ics_icon_copy = 2131231309;
    public static int ics_icon_delete = 2131231310;
    public static int ics_icon_device = 2131231311;
    public static int ics_icon_document = 2131231312;
    public static int ics_icon_documents = 2131231313;
    public static int ics_icon_download_nose = 2131231314;
    public static int ics_icon_email = 2131231315;
    public static int ics_icon_facebook = 2131231316;
    public static int ics_icon_filter = 2131231317;
    public static int ics_icon_fingerprint = 2131231318;
    public static int ics_icon_help_empty = 2131231319;
    public static int ics_icon_instagram = 2131231320;
    public static int ics_icon_live_chat = 2131231321;
    public static int ics_icon_location = 2131231322;
    public static int ics_icon_lock = 2131231323;
    public static int ics_icon_lock_open = 2131231324;
    public static int ics_icon_new_download = 2131231325;
    public static int ics_icon_opt_empty = 2131231326;
    public static int ics_icon_opt_selected = 2131231327;
    public static int ics_icon_opt_whatsapp = 2131231328;
    public static int ics_icon_otp_knox = 2131231329;
    public static int ics_icon_otp_sms = 2131231330;
    public static int ics_icon_padlock = 2131231331;
    /**
     * The five ics_icon_pay_ entries, 2131231332 to 2131231336, place each _trans or _empty
     * variant right after its base entry.
     */
    public static int ics_icon_pay_airtel = 2131231332;
    public static int ics_icon_pay_airtel_trans = 2131231333;
    public static int ics_icon_pay_mpesa = 2131231334;
    public static int ics_icon_pay_tigo = 2131231335;
    public static int ics_icon_pay_tigo_empty = 2131231336;
    public static int ics_icon_paynet_logo = 2131231337;
    public static int ics_icon_pencil = 2131231338;
    public static int ics_icon_powered = 2131231339;
    public static int ics_icon_ram = 2131231340;
    public static int ics_icon_returns = 2131231341;
    public static int ics_icon_rom = 2131231342;
    public static int ics_icon_secure = 2131231343;
    public static int ics_icon_service_down = 2131231344;
    public static int ics_icon_service_intermittent = 2131231345;
    public static int ics_icon_service_notification = 2131231346;
    public static int ics_icon_service_payment = 2131231347;
    public static int ics_icon_shield_empty = 2131231348;
    public static int ics_icon_store = 2131231349;
    public static int ics_icon_tiny_email = 2131231350;
    public static int ics_icon_tiny_location = 2131231351;
    public static int ics_icon_tiny_web = 2131231352;
    public static int ics_icon_tiny_whatsapp = 2131231353;
    public static int ics_icon_tv = 2131231354;
    public static int ics_icon_twitter = 2131231355;
    public static int ics_icon_upgrade = 2131231356;
    public static int ics_icon_whatsapp = 2131231357;
    /**
     * ics_knox_active, ics_knox_active_sms and ics_knox_inactive are three consecutive values,
     * 2131231358 to 2131231360.
     */
    public static int ics_knox_active = 2131231358;
    public static int ics_knox_active_sms = 2131231359;
    public static int ics_knox_inactive = 2131231360;
    public static int ics_language_icon = 2131231361;
    public static int ics_lock = 2131231362;
    public static int ics_logout_empty = 2131231363;
    public static int ics_mixx_payment_trans = 2131231364;
    public static int ics_monto_back = 2131231365;
    public static int ics_mpesa = 2131231366;
    public static int ics_new_icon_share = 2131231367;
    public static int ics_next_icon = 2131231368;
    /**
     * The six ics_notification entries run from 2131231369 to 2131231374, with the bell pair right
     * after the base entry.
     */
    public static int ics_notification = 2131231369;
    public static int ics_notification_bell = 2131231370;
    public static int ics_notification_bell_empty = 2131231371;
    public static int ics_notification_general = 2131231372;
    public static int ics_notification_payment = 2131231373;
    public static int ics_notification_reminder = 2131231374;
    public static int ics_pay_open_pay = 2131231375;
    public static int ics_pay_via = 2131231376;
    public static int ics_perm_fingerprint = 2131231377;
    public static int ics_perm_internet = 2131231378;
    public static int ics_perm_location = 2131231379;
    public static int ics_perm_notification = 2131231380;
    public static int ics_phone = 2131231381;
    public static int ics_profile_empty = 2131231382;
    public static int ics_profile_pic = 2131231383;
    /**
     * ics_rate_1 + (n - 1) gives ics_rate_n for n from 1 to 5; for example, n = 5 gives
     * 2131231388.
     */
    public static int ics_rate_1 = 2131231384;
    public static int ics_rate_2 = 2131231385;
    public static int ics_rate_3 = 2131231386;
    public static int ics_rate_4 = 2131231387;
    public static int ics_rate_5 = 2131231388;
    public static int ics_rect_airtel = 2131231389;
    public static int ics_rect_mpesa = 2131231390;
    public static int ics_refresh = 2131231391;
    public static int ics_search_gear = 2131231392;
    public static int ics_secure_sms = 2131231393;
    public static int ics_simu = 2131231394;
    public static int ics_sorry_user = 2131231395;
    /**
     * ics_stores sits right before ics_stores_1, so ics_stores + k gives ics_stores_k for k from 1
     * to 3. ics_stores_newest follows at ics_stores + 4.
     */
    public static int ics_stores = 2131231396;
    public static int ics_stores_1 = 2131231397;
    public static int ics_stores_2 = 2131231398;
    public static int ics_stores_3 = 2131231399;
    public static int ics_stores_newest = 2131231400;
    public static int ics_thumb = 2131231401;
    public static int ics_tiny_bbva = 2131231402;
    public static int ics_tiny_calendar = 2131231403;
    public static int ics_tiny_coins = 2131231404;
    public static int ics_tiny_email = 2131231405;
    public static int ics_tiny_person = 2131231406;
    public static int ics_tiny_phone = 2131231407;
    public static int ics_tuk_tuk = 2131231408;
    /**
     * ics_unlock, ics_unlock_locked and ics_unlock_timer are 2131231409, 2131231410 and
     * 2131231411.
     */
    public static int ics_unlock = 2131231409;
    public static int ics_unlock_locked = 2131231410;
    public static int ics_unlock_timer = 2131231411;
    public static int ics_upgrade_blurred = 2131231412;
    public static int ics_upgrade_couple = 2131231413;
    public static int img_asset_woman = 2131231414;
    public static int img_device_pair = 2131231415;
    /**
     * The four loader entries run from 2131231417 to 2131231420. img_device_pair sits two below
     * loader, not one.
     */
    public static int loader = 2131231417;
    public static int loader_knox = 2131231418;
    public static int loader_network = 2131231419;
    public static int loader_wallet = 2131231420;

    public static int loading_cons = 2131231421;

    /**
     * p1 to p5 are consecutive, so p1 + 2 is p3, 2131231506. pink_red_gradient follows directly at
     * 2131231509.
     */
    public static int p1 = 2131231504;
    public static int p2 = 2131231505;
    public static int p3 = 2131231506;
    public static int p4 = 2131231507;
    public static int p5 = 2131231508;

    public static int pink_red_gradient = 2131231509;
    public static int progress = 2131231510;
    public static int progress_bg = 2131231511;
    public static int rounded_button_orange = 2131231512;
    public static int rounded_list_button_pay = 2131231513;
    public static int rounded_percentage_bubble = 2131231514;
    public static int rounded_pill_dark = 2131231515;
    public static int rounded_pill_dark_lighter = 2131231516;
    public static int rounded_pill_green = 2131231517;
    public static int rounded_rectangle_indicator = 2131231518;
    public static int rounded_rectangle_indicator_inactive = 2131231519;
    /**
     * A _theme variant is not always the next value. seek_background_fill_theme and
     * seek_progress_fill_theme are their base entries plus 1, but seek_progress_theme is
     * seek_progress plus 3.
     */
    public static int seek_background_fill = 2131231520;
    public static int seek_background_fill_theme = 2131231521;
    public static int seek_progress = 2131231522;
    public static int seek_progress_fill = 2131231523;
    public static int seek_progress_fill_theme = 2131231524;
    public static int seek_progress_theme = 2131231525;
    public static int seekbar_custom = 2131231526;
    public static int seekbar_marker_arrow_shape = 2131231527;

    public static int seekbar_marker_shape = 2131231528;
    public static int seekbar_thumb_drawable = 2131231529;
    /**
     * t1 to t5 follow the same pattern as p1 to p5, so t1 + (n - 1) is tn. t5, 2131231534, sits
     * directly before tab_active_default.
     */
    public static int t1 = 2131231530;
    public static int t2 = 2131231531;
    public static int t3 = 2131231532;
    public static int t4 = 2131231533;
    public static int t5 = 2131231534;
    /**
     * Each tab_active_ entry is its plain tab_ counterpart minus 4. For example, tab_left
     * 2131231540 minus 4 is tab_active_left 2131231536, and tab_right minus 4 is tab_active_right
     * 2131231538.
     */
    public static int tab_active_default = 2131231535;
    public static int tab_active_left = 2131231536;
    public static int tab_active_middle = 2131231537;
    public static int tab_active_right = 2131231538;
    public static int tab_default = 2131231539;
    public static int tab_left = 2131231540;
    public static int tab_middle = 2131231541;
    public static int tab_right = 2131231542;

    /**
     * welcome_en and welcome_es are consecutive, 2131231546 and 2131231547.
     * yellow_orange_gradient_top, the last and largest value, is 2131231548.
     */
    public static int welcome_en = 2131231546;
    public static int welcome_es = 2131231547;
    public static int yellow_orange_gradient_top = 2131231548;

}
