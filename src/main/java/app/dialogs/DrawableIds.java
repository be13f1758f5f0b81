/*
 * Holds a flat table of named integer identifiers, one public static int per drawable name, which
 * other code reads by field name instead of repeating the literal numbers. The values climb
 * strictly in the same order as the names sort alphabetically, so every value is distinct and a
 * new name's sorted position shows where its number belongs. Within a run of names sharing a
 * prefix the numbers go up by exactly one, while the jumps between some runs leave numbers that no
 * field here holds. There are no methods and no state beyond the fields themselves, so no call
 * order applies and a reader simply loads a field.
 */
package app.dialogs;

/**
 * Declared abstract and given only static fields, so every value is reached as DrawableIds.name
 * and never through an instance. With no declared constructor the compiler supplies an implicit
 * one, but abstract still forbids creating this class directly with new. The table holds 353
 * fields whose values run from 2131230800 to 2131231545, a span of 746 numbers. Every value is
 * positive and fits in an int, because each is below Integer.MAX_VALUE, 2147483647.
 */
public abstract class DrawableIds {
    /**
     * None of these fields is final, so none is a compile-time constant. That means they cannot
     * serve as case labels in a switch statement, and an assignment anywhere in the program
     * changes the value seen by every later reader. This field opens a run of 79 consecutive abc_
     * values, from 2131230800 to 2131230878: 2131230878 minus 2131230800 is 78, plus one for the
     * first value gives 79.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230800;
    public static int abc_action_bar_item_background_material = 2131230801;
    public static int abc_btn_borderless_material = 2131230802;
    public static int abc_btn_check_material = 2131230803;
    public static int abc_btn_check_material_anim = 2131230804;
    /**
     * Names that share a stem and differ only in a trailing number still sit next to each other in
     * value. Here _000 gets 2131230805 and _015 gets 2131230806, one apart, because the fields
     * follow the sorted order of the full name.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230805;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230806;
    public static int abc_btn_colored_material = 2131230807;
    public static int abc_btn_default_mtrl_shape = 2131230808;
    public static int abc_btn_radio_material = 2131230809;
    public static int abc_btn_radio_material_anim = 2131230810;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230811;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230812;
    /**
     * The two switch names follow the same pattern, taking adjacent values 2131230813 and
     * 2131230814 ahead of the abc_cab names that sort after them.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230813;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230814;
    public static int abc_cab_background_internal_bg = 2131230815;
    public static int abc_cab_background_top_material = 2131230816;
    public static int abc_cab_background_top_mtrl_alpha = 2131230817;
    public static int abc_control_background_material = 2131230818;
    public static int abc_dialog_material_background = 2131230819;
    public static int abc_edit_text_material = 2131230820;
    public static int abc_ic_ab_back_material = 2131230821;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230822;
    public static int abc_ic_clear_material = 2131230823;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230824;
    public static int abc_ic_go_search_api_material = 2131230825;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230826;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230827;
    public static int abc_ic_menu_overflow_material = 2131230828;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230829;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230830;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230831;
    public static int abc_ic_search_api_material = 2131230832;
    public static int abc_ic_voice_search_api_material = 2131230833;
    public static int abc_item_background_holo_dark = 2131230834;
    public static int abc_item_background_holo_light = 2131230835;
    public static int abc_list_divider_material = 2131230836;
    public static int abc_list_divider_mtrl_alpha = 2131230837;
    public static int abc_list_focused_holo = 2131230838;
    public static int abc_list_longpressed_holo = 2131230839;
    public static int abc_list_pressed_holo_dark = 2131230840;
    public static int abc_list_pressed_holo_light = 2131230841;
    public static int abc_list_selector_background_transition_holo_dark = 2131230842;
    public static int abc_list_selector_background_transition_holo_light = 2131230843;
    public static int abc_list_selector_disabled_holo_dark = 2131230844;
    public static int abc_list_selector_disabled_holo_light = 2131230845;
    public static int abc_list_selector_holo_dark = 2131230846;
    public static int abc_list_selector_holo_light = 2131230847;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230848;
    public static int abc_popup_background_mtrl_mult = 2131230849;
    public static int abc_ratingbar_indicator_material = 2131230850;
    public static int abc_ratingbar_material = 2131230851;
    public static int abc_ratingbar_small_material = 2131230852;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230853;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230854;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230855;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230856;
    public static int abc_scrubber_track_mtrl_alpha = 2131230857;
    public static int abc_seekbar_thumb_material = 2131230858;
    public static int abc_seekbar_tick_mark_material = 2131230859;
    public static int abc_seekbar_track_material = 2131230860;
    public static int abc_spinner_mtrl_am_alpha = 2131230861;
    public static int abc_spinner_textfield_background_material = 2131230862;
    public static int abc_star_black_48dp = 2131230863;
    public static int abc_star_half_black_48dp = 2131230864;
    public static int abc_switch_thumb_material = 2131230865;
    public static int abc_switch_track_mtrl_alpha = 2131230866;
    public static int abc_tab_indicator_material = 2131230867;
    public static int abc_tab_indicator_mtrl_alpha = 2131230868;
    public static int abc_text_cursor_material = 2131230869;
    public static int abc_text_select_handle_left_mtrl = 2131230870;
    public static int abc_text_select_handle_middle_mtrl = 2131230871;
    public static int abc_text_select_handle_right_mtrl = 2131230872;
    public static int abc_textfield_activated_mtrl_alpha = 2131230873;
    public static int abc_textfield_default_mtrl_alpha = 2131230874;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230875;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230876;
    public static int abc_textfield_search_material = 2131230877;
    /**
     * This field closes the abc_ run at 2131230878. The next field starts at 2131230882, so
     * 2131230879 through 2131230881 are held by no field in this table. Code must not assume that
     * the next name's value is the previous value plus one across a prefix change.
     */
    public static int abc_vector_test = 2131230878;
    /**
     * Opens a run of eight consecutive btn_ values, 2131230882 through 2131230889, covering the
     * checkbox and radio states and their transitions in sorted name order.
     */
    public static int btn_checkbox_checked_mtrl = 2131230882;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230883;
    public static int btn_checkbox_unchecked_mtrl = 2131230884;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230885;
    public static int btn_radio_off_mtrl = 2131230886;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230887;
    public static int btn_radio_on_mtrl = 2131230888;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230889;
    /**
     * Stands alone at 2131230891. It skips 2131230890 after the btn_ run and is followed by a jump
     * of 39 to the fastscroll__ pair, so neighbours by name are not always neighbours by one.
     */
    public static int ccp_ic_arrow_drop_down = 2131230891;
    /**
     * The double underscore is part of the name and is sorted as written. This pair takes
     * 2131230930 and 2131230931, and the flag run then resumes after two unused numbers,
     * 2131230932 and 2131230933.
     */
    public static int fastscroll__default_bubble = 2131230930;
    public static int fastscroll__default_handle = 2131230931;
    /**
     * Opens the largest run, 247 flag_ fields from 2131230934 to 2131231180 with no holes:
     * 2131231180 minus 2131230934 is 246, plus one is 247. Within the run a field's value minus
     * 2131230934 equals its zero-based sorted position. For example, flag_albania is 2131230936,
     * offset 2, and it is the third name.
     */
    public static int flag_afghanistan = 2131230934;
    public static int flag_aland = 2131230935;
    public static int flag_albania = 2131230936;
    public static int flag_algeria = 2131230937;
    public static int flag_american_samoa = 2131230938;
    public static int flag_andorra = 2131230939;
    public static int flag_angola = 2131230940;
    public static int flag_anguilla = 2131230941;
    public static int flag_antarctica = 2131230942;
    public static int flag_antigua_and_barbuda = 2131230943;
    public static int flag_argentina = 2131230944;
    public static int flag_armenia = 2131230945;
    public static int flag_aruba = 2131230946;
    public static int flag_australia = 2131230947;
    public static int flag_austria = 2131230948;
    public static int flag_azerbaijan = 2131230949;
    public static int flag_bahamas = 2131230950;
    public static int flag_bahrain = 2131230951;
    public static int flag_bangladesh = 2131230952;
    public static int flag_barbados = 2131230953;
    public static int flag_belarus = 2131230954;
    public static int flag_belgium = 2131230955;
    public static int flag_belize = 2131230956;
    public static int flag_benin = 2131230957;
    public static int flag_bermuda = 2131230958;
    public static int flag_bhutan = 2131230959;
    public static int flag_bolivia = 2131230960;
    public static int flag_bosnia = 2131230961;
    public static int flag_botswana = 2131230962;
    public static int flag_brazil = 2131230963;
    public static int flag_british_indian_ocean_territory = 2131230964;
    public static int flag_british_virgin_islands = 2131230965;
    public static int flag_brunei = 2131230966;
    public static int flag_bulgaria = 2131230967;
    public static int flag_burkina_faso = 2131230968;
    public static int flag_burundi = 2131230969;
    public static int flag_cambodia = 2131230970;
    public static int flag_cameroon = 2131230971;
    public static int flag_canada = 2131230972;
    public static int flag_cape_verde = 2131230973;
    public static int flag_cayman_islands = 2131230974;
    public static int flag_central_african_republic = 2131230975;
    public static int flag_chad = 2131230976;
    public static int flag_chile = 2131230977;
    public static int flag_china = 2131230978;
    public static int flag_christmas_island = 2131230979;
    public static int flag_cocos = 2131230980;
    public static int flag_colombia = 2131230981;
    public static int flag_comoros = 2131230982;
    public static int flag_cook_islands = 2131230983;
    public static int flag_costa_rica = 2131230984;
    public static int flag_cote_divoire = 2131230985;
    public static int flag_croatia = 2131230986;
    public static int flag_cuba = 2131230987;
    public static int flag_curacao = 2131230988;
    public static int flag_cyprus = 2131230989;
    public static int flag_czech_republic = 2131230990;
    public static int flag_democratic_republic_of_the_congo = 2131230991;
    public static int flag_denmark = 2131230992;
    public static int flag_djibouti = 2131230993;
    public static int flag_dominica = 2131230994;
    public static int flag_dominican_republic = 2131230995;
    public static int flag_ecuador = 2131230996;
    public static int flag_egypt = 2131230997;
    public static int flag_el_salvador = 2131230998;
    public static int flag_equatorial_guinea = 2131230999;
    public static int flag_eritrea = 2131231000;
    public static int flag_estonia = 2131231001;
    public static int flag_ethiopia = 2131231002;
    public static int flag_falkland_islands = 2131231003;
    public static int flag_faroe_islands = 2131231004;
    public static int flag_fiji = 2131231005;
    public static int flag_finland = 2131231006;
    public static int flag_france = 2131231007;
    public static int flag_french_polynesia = 2131231008;
    public static int flag_gabon = 2131231009;
    public static int flag_gambia = 2131231010;
    public static int flag_georgia = 2131231011;
    public static int flag_germany = 2131231012;
    public static int flag_ghana = 2131231013;
    public static int flag_gibraltar = 2131231014;
    public static int flag_greece = 2131231015;
    public static int flag_greenland = 2131231016;
    public static int flag_grenada = 2131231017;
    public static int flag_guadeloupe = 2131231018;
    public static int flag_guam = 2131231019;
    public static int flag_guatemala = 2131231020;
    public static int flag_guernsey = 2131231021;
    public static int flag_guinea = 2131231022;
    public static int flag_guinea_bissau = 2131231023;
    public static int flag_guyana = 2131231024;
    public static int flag_guyane = 2131231025;
    public static int flag_haiti = 2131231026;
    public static int flag_honduras = 2131231027;
    public static int flag_hong_kong = 2131231028;
    public static int flag_hungary = 2131231029;
    public static int flag_iceland = 2131231030;
    public static int flag_india = 2131231031;
    public static int flag_indonesia = 2131231032;
    public static int flag_iran = 2131231033;
    public static int flag_iraq = 2131231034;
    /**
     * Both iraq names exist side by side with distinct values, 2131231034 and 2131231035. The _new
     * suffix sorts after the bare name, so reading one field never yields the other's number.
     */
    public static int flag_iraq_new = 2131231035;
    public static int flag_ireland = 2131231036;
    public static int flag_isleof_man = 2131231037;
    public static int flag_israel = 2131231038;
    public static int flag_italy = 2131231039;
    public static int flag_jamaica = 2131231040;
    public static int flag_japan = 2131231041;
    public static int flag_jersey = 2131231042;
    public static int flag_jordan = 2131231043;
    public static int flag_kazakhstan = 2131231044;
    public static int flag_kenya = 2131231045;
    public static int flag_kiribati = 2131231046;
    public static int flag_kosovo = 2131231047;
    public static int flag_kuwait = 2131231048;
    public static int flag_kyrgyzstan = 2131231049;
    public static int flag_laos = 2131231050;
    public static int flag_latvia = 2131231051;
    public static int flag_lebanon = 2131231052;
    public static int flag_lesotho = 2131231053;
    public static int flag_liberia = 2131231054;
    public static int flag_libya = 2131231055;
    public static int flag_liechtenstein = 2131231056;
    public static int flag_lithuania = 2131231057;
    public static int flag_luxembourg = 2131231058;
    public static int flag_macao = 2131231059;
    public static int flag_macedonia = 2131231060;
    public static int flag_madagascar = 2131231061;
    public static int flag_malawi = 2131231062;
    public static int flag_malaysia = 2131231063;
    public static int flag_maldives = 2131231064;
    public static int flag_mali = 2131231065;
    public static int flag_malta = 2131231066;
    public static int flag_marshall_islands = 2131231067;
    public static int flag_martinique = 2131231068;
    public static int flag_mauritania = 2131231069;
    public static int flag_mauritius = 2131231070;
    public static int flag_mexico = 2131231071;
    public static int flag_micronesia = 2131231072;
    public static int flag_moldova = 2131231073;
    public static int flag_monaco = 2131231074;
    public static int flag_mongolia = 2131231075;
    public static int flag_montserrat = 2131231076;
    public static int flag_morocco = 2131231077;
    public static int flag_mozambique = 2131231078;
    public static int flag_myanmar = 2131231079;
    public static int flag_namibia = 2131231080;
    public static int flag_nauru = 2131231081;
    public static int flag_nepal = 2131231082;
    public static int flag_netherlands = 2131231083;
    public static int flag_netherlands_antilles = 2131231084;
    public static int flag_new_caledonia = 2131231085;
    public static int flag_new_zealand = 2131231086;
    public static int flag_nicaragua = 2131231087;
    public static int flag_niger = 2131231088;
    public static int flag_nigeria = 2131231089;
    public static int flag_niue = 2131231090;
    public static int flag_norfolk_island = 2131231091;
    public static int flag_north_korea = 2131231092;
    public static int flag_northern_mariana_islands = 2131231093;
    public static int flag_norway = 2131231094;
    /**
     * Sorted by full text, so flag_of_montenegro lands between flag_norway and flag_oman at
     * 2131231095, not next to the other m names. A renamed field would take a different place in
     * this order.
     */
    public static int flag_of_montenegro = 2131231095;
    public static int flag_oman = 2131231096;
    public static int flag_pakistan = 2131231097;
    public static int flag_palau = 2131231098;
    public static int flag_palestine = 2131231099;
    public static int flag_panama = 2131231100;
    public static int flag_papua_new_guinea = 2131231101;
    public static int flag_paraguay = 2131231102;
    public static int flag_peru = 2131231103;
    public static int flag_philippines = 2131231104;
    public static int flag_pitcairn_islands = 2131231105;
    public static int flag_poland = 2131231106;
    public static int flag_portugal = 2131231107;
    public static int flag_puerto_rico = 2131231108;
    public static int flag_qatar = 2131231109;
    public static int flag_republic_of_the_congo = 2131231110;
    public static int flag_romania = 2131231111;
    public static int flag_russian_federation = 2131231112;
    public static int flag_rwanda = 2131231113;
    public static int flag_saint_barthelemy = 2131231114;
    public static int flag_saint_helena = 2131231115;
    public static int flag_saint_kitts_and_nevis = 2131231116;
    public static int flag_saint_lucia = 2131231117;
    public static int flag_saint_martin = 2131231118;
    public static int flag_saint_pierre = 2131231119;
    public static int flag_saint_vicent_and_the_grenadines = 2131231120;
    public static int flag_samoa = 2131231121;
    public static int flag_san_marino = 2131231122;
    public static int flag_sao_tome_and_principe = 2131231123;
    public static int flag_saudi_arabia = 2131231124;
    public static int flag_senegal = 2131231125;
    public static int flag_serbia = 2131231126;
    public static int flag_serbia_and_montenegro = 2131231127;
    public static int flag_seychelles = 2131231128;
    public static int flag_sierra_leone = 2131231129;
    public static int flag_singapore = 2131231130;
    public static int flag_sint_maarten = 2131231131;
    public static int flag_slovakia = 2131231132;
    public static int flag_slovenia = 2131231133;
    public static int flag_soloman_islands = 2131231134;
    public static int flag_somalia = 2131231135;
    public static int flag_south_africa = 2131231136;
    public static int flag_south_georgia = 2131231137;
    public static int flag_south_korea = 2131231138;
    public static int flag_south_sudan = 2131231139;
    /**
     * Every flag_ name keeps its own consecutive slot whatever it names. Here 2131231140 sits
     * between flag_south_sudan at 2131231139 and flag_spain at 2131231141.
     */
    public static int flag_soviet_union = 2131231140;
    public static int flag_spain = 2131231141;
    public static int flag_sri_lanka = 2131231142;
    public static int flag_sudan = 2131231143;
    public static int flag_suriname = 2131231144;
    public static int flag_swaziland = 2131231145;
    public static int flag_sweden = 2131231146;
    public static int flag_switzerland = 2131231147;
    public static int flag_syria = 2131231148;
    public static int flag_taiwan = 2131231149;
    public static int flag_tajikistan = 2131231150;
    public static int flag_tanzania = 2131231151;
    public static int flag_thailand = 2131231152;
    public static int flag_tibet = 2131231153;
    public static int flag_timor_leste = 2131231154;
    public static int flag_togo = 2131231155;
    public static int flag_tokelau = 2131231156;
    public static int flag_tonga = 2131231157;
    /**
     * flag_transparent is not grouped apart from the other flags. It takes its alphabetical place
     * between flag_tonga and flag_trinidad_and_tobago at 2131231158, so the offset rule from the
     * start of the run still holds: 2131231158 minus 2131230934 is 224.
     */
    public static int flag_transparent = 2131231158;
    public static int flag_trinidad_and_tobago = 2131231159;
    public static int flag_tunisia = 2131231160;
    public static int flag_turkey = 2131231161;
    public static int flag_turkmenistan = 2131231162;
    public static int flag_turks_and_caicos_islands = 2131231163;
    public static int flag_tuvalu = 2131231164;
    public static int flag_uae = 2131231165;
    public static int flag_uganda = 2131231166;
    public static int flag_ukraine = 2131231167;
    public static int flag_united_kingdom = 2131231168;
    public static int flag_united_states_of_america = 2131231169;
    public static int flag_uruguay = 2131231170;
    public static int flag_us_virgin_islands = 2131231171;
    public static int flag_uzbekistan = 2131231172;
    public static int flag_vanuatu = 2131231173;
    public static int flag_vatican_city = 2131231174;
    public static int flag_venezuela = 2131231175;
    public static int flag_vietnam = 2131231176;
    public static int flag_wallis_and_futuna = 2131231177;
    public static int flag_yemen = 2131231178;
    public static int flag_zambia = 2131231179;
    /**
     * Closes the flag_ run at 2131231180. The next value, 2131231202, follows a gap of 21 numbers,
     * 2131231181 through 2131231201, that no field here names.
     */
    public static int flag_zimbabwe = 2131231180;
    /**
     * The two ic_ fields are not consecutive: 2131231202 and 2131231212 are ten apart. The nine
     * numbers between them belong to no field in this table.
     */
    public static int ic_backspace_black_24dp = 2131231202;
    public static int ic_clear_black_24dp = 2131231212;
    /**
     * Opens the notification_ group at 2131231491, after the widest gap in the table. Numbers
     * 2131231213 through 2131231490, 278 of them, have no field here.
     */
    public static int notification_action_background = 2131231491;
    public static int notification_bg = 2131231492;
    public static int notification_bg_low = 2131231493;
    public static int notification_bg_low_normal = 2131231494;
    public static int notification_bg_low_pressed = 2131231495;
    public static int notification_bg_normal = 2131231496;
    public static int notification_bg_normal_pressed = 2131231497;
    /**
     * notification_icon_background at 2131231498 is the last of eight consecutive values that
     * began at 2131231491.
     */
    public static int notification_icon_background = 2131231498;
    /**
     * Skips 2131231499, so the notification_template_ names continue at 2131231500 and 2131231501
     * instead of directly after 2131231498.
     */
    public static int notification_template_icon_bg = 2131231500;
    public static int notification_template_icon_low_bg = 2131231501;
    public static int notification_tile_bg = 2131231502;
    /**
     * notify_panel_ sorts after every notification_ name because, at the first differing letter, c
     * comes before y. It therefore takes 2131231503, right after notification_tile_bg at
     * 2131231502.
     */
    public static int notify_panel_notification_icon_bg = 2131231503;
    /**
     * The tooltip_ pair follows a gap of 40 numbers, 2131231504 through 2131231543, and takes
     * 2131231544 and 2131231545.
     */
    public static int tooltip_frame_dark = 2131231544;
    /**
     * Holds the largest value in the table, 2131231545. Every field's value lies between
     * 2131230800 and this number, inclusive.
     */
    public static int tooltip_frame_light = 2131231545;
}
