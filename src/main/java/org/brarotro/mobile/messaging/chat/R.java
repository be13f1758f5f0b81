package org.brarotro.mobile.messaging.chat;

public final class R {

    public static final class attr {
        public static int description = 2130969086;
        public static int ibChatAttachmentToolbarStyle = 2130969348;
        public static int ibChatBackgroundColor = 2130969349;
        public static int ibChatDefaultStyledTheme = 2130969350;
        public static int ibChatInputAttachmentBackgroundColor = 2130969351;
        public static int ibChatInputAttachmentBackgroundDrawable = 2130969352;
        public static int ibChatInputAttachmentIcon = 2130969353;
        public static int ibChatInputAttachmentIconTint = 2130969354;
        public static int ibChatInputBackgroundColor = 2130969355;
        public static int ibChatInputCharCounterAlertColor = 2130969356;
        public static int ibChatInputCharCounterDefaultColor = 2130969357;
        public static int ibChatInputCharCounterTextAppearance = 2130969358;
        public static int ibChatInputCursorColor = 2130969359;
        public static int ibChatInputHintText = 2130969360;
        public static int ibChatInputHintTextColor = 2130969361;
        public static int ibChatInputSendBackgroundColor = 2130969362;
        public static int ibChatInputSendBackgroundDrawable = 2130969363;
        public static int ibChatInputSendIcon = 2130969364;
        public static int ibChatInputSendIconTint = 2130969365;
        public static int ibChatInputSeparatorLineColor = 2130969366;
        public static int ibChatInputSeparatorLineVisible = 2130969367;
        public static int ibChatInputStyle = 2130969368;
        public static int ibChatInputTextAppearance = 2130969369;
        public static int ibChatInputTextColor = 2130969370;
        public static int ibChatMenuItemsIconTint = 2130969371;
        public static int ibChatNavigationIcon = 2130969372;
        public static int ibChatNavigationIconTint = 2130969373;
        public static int ibChatNetworkConnectionErrorLabelBackgroundColor = 2130969374;
        public static int ibChatNetworkConnectionErrorText = 2130969375;
        public static int ibChatNetworkConnectionErrorTextAppearance = 2130969376;
        public static int ibChatNetworkConnectionErrorTextColor = 2130969377;
        public static int ibChatProgressBarColor = 2130969378;
        public static int ibChatSaveAttachmentMenuItemIcon = 2130969379;
        public static int ibChatStatusBarBackgroundColor = 2130969380;
        public static int ibChatStatusBarIconsColorMode = 2130969381;
        public static int ibChatStyle = 2130969382;
        public static int ibChatSubtitleCentered = 2130969383;
        public static int ibChatSubtitleText = 2130969384;
        public static int ibChatSubtitleTextAppearance = 2130969385;
        public static int ibChatSubtitleTextColor = 2130969386;
        public static int ibChatTitleCentered = 2130969387;
        public static int ibChatTitleText = 2130969388;
        public static int ibChatTitleTextAppearance = 2130969389;
        public static int ibChatTitleTextColor = 2130969390;
        public static int ibChatToolbarBackgroundColor = 2130969391;
        public static int ibChatToolbarStyle = 2130969392;
        public static int title = 2130970183;
    }

    public static final class color {
        public static int ib_chat_char_counter_alert = 2131099771;
        public static int ib_chat_char_counter_default = 2131099772;
        public static int ib_chat_hint_text_color = 2131099773;
        public static int ib_chat_separator_color = 2131099774;
        public static int ib_chat_text_color = 2131099775;
        public static int ib_selector_black_disabled = 2131099776;
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int chat_not_available_tv_height = 2131165273;
    }

    public static final class drawable {
        public static int ib_chat_attachment_btn_icon = 2131231193;
        public static int ib_chat_attachment_save_btn_icon = 2131231194;
        public static int ib_chat_error = 2131231195;
        public static int ib_chat_refresh_icon = 2131231196;
        public static int ib_chat_send_btn_icon = 2131231197;
        public static int ic_chat_arrow_back = 2131231210;
        public static int light_top_border = 2131231416;
    }

    public static final class id {
        public static int attachmentButton = 2131361997;
        public static int dark = 2131362311;
        public static int ib_error_view_action_btn = 2131362488;
        public static int ib_error_view_desc = 2131362489;
        public static int ib_error_view_image = 2131362490;
        public static int ib_error_view_title = 2131362491;
        public static int ib_in_app_chat_fragment = 2131362492;
        public static int ib_lc_appbar = 2131362493;
        public static int ib_lc_chat = 2131362494;
        public static int ib_lc_chat_attach_pb = 2131362495;
        public static int ib_lc_chat_attach_tb = 2131362496;
        public static int ib_lc_chat_attach_wv = 2131362497;
        public static int ib_lc_chat_input = 2131362498;
        public static int ib_lc_chat_toolbar = 2131362499;
        public static int ib_lc_chooserList = 2131362500;
        public static int ib_lc_chooserTitle = 2131362501;
        public static int ib_lc_connection_error = 2131362502;
        public static int ib_lc_error_view = 2131362503;
        public static int ib_lc_spinner = 2131362504;
        public static int ib_lc_text = 2131362505;
        public static int ib_lc_web_view = 2131362506;
        public static int light = 2131362645;
        public static int messageInput = 2131362760;
        public static int messageInputLayout = 2131362761;
        public static int save_attachment = 2131363028;
        public static int sendButton = 2131363060;
        public static int topSeparator = 2131363243;
    }

    public static final class layout {
        public static int ib_activity_chat = 2131558526;
        public static int ib_activity_chat_attach_preview = 2131558527;
        public static int ib_fragment_chat = 2131558529;
        public static int ib_view_chat = 2131558531;
        public static int ib_view_chat_input = 2131558532;
        public static int ib_view_error = 2131558533;
        public static int ib_widget_bottom_sheet_chooser = 2131558534;
        public static int ib_widget_bottom_sheet_chooser_row = 2131558535;
    }

    public static final class menu {
        public static int menu_attachment_preview = 2131689475;
    }

    public static final class string {
        public static int ib_chat_allowed_attachment_size_exceeded = 2131951962;
        public static int ib_chat_attachments_record_video = 2131951963;
        public static int ib_chat_attachments_select_file = 2131951964;
        public static int ib_chat_attachments_select_from_gallery = 2131951965;
        public static int ib_chat_attachments_take_a_photo = 2131951966;
        public static int ib_chat_cant_create_attachment = 2131951967;
        public static int ib_chat_error = 2131951968;
        public static int ib_chat_error_code = 2131951969;
        public static int ib_chat_message_hint = 2131951970;
        public static int ib_chat_no_connection = 2131951971;
        public static int ib_chat_ok = 2131951972;
        public static int ib_chat_permissions_not_granted_message = 2131951973;
        public static int ib_chat_permissions_not_granted_title = 2131951974;
        public static int ib_chat_save = 2131951975;
        public static int ib_ralnevik_attachment_preview_uri = 2131951976;
        public static int ib_iv_btn_send_attachment_desc = 2131951977;
        public static int ib_iv_btn_send_desc = 2131951978;
        public static int ib_iv_input_border_desc = 2131951979;
        public static int ib_livechat_widget_page_uri = 2131951980;
        public static int ib_livechat_widget_uri = 2131951981;
    }

    public static final class style {
        public static int IB = 2132017452;
        public static int IB_Chat = 2132017453;
        public static int IB_Chat_AlertDialog = 2132017454;
        public static int IB_Chat_Input = 2132017455;
        public static int IB_Chat_Input_Button = 2132017456;
        public static int IB_Chat_Input_TextAppearance = 2132017457;
        public static int IB_Chat_Toolbar = 2132017458;
        public static int IB_Chat_Toolbar_AttachmentPreview = 2132017459;
        public static int IB_ChatDefaultTheme = 2132017463;
        public static int IB_ChatDefaultTheme_AppBarOverlay = 2132017464;
        public static int IB_ChatDefaultTheme_PopupOverlay = 2132017465;
        public static int IB_ChatDefaultTheme_Styled = 2132017466;
    }

    public static final class styleable {
        public static int ErrorView_description = 0;
        public static int ErrorView_title = 1;
        public static int[] ErrorView = {R.attr.description, R.attr.title};
        public static int RalneVikInputViewStyleable_ibChatInputAttachmentBackgroundColor = 0;
        public static int RalneVikInputViewStyleable_ibChatInputAttachmentBackgroundDrawable = 1;
        public static int RalneVikInputViewStyleable_ibChatInputAttachmentIcon = 2;
        public static int RalneVikInputViewStyleable_ibChatInputAttachmentIconTint = 3;
        public static int RalneVikInputViewStyleable_ibChatInputBackgroundColor = 4;
        public static int RalneVikInputViewStyleable_ibChatInputCharCounterAlertColor = 5;
        public static int RalneVikInputViewStyleable_ibChatInputCharCounterDefaultColor = 6;
        public static int RalneVikInputViewStyleable_ibChatInputCharCounterTextAppearance = 7;
        public static int RalneVikInputViewStyleable_ibChatInputCursorColor = 8;
        public static int RalneVikInputViewStyleable_ibChatInputHintText = 9;
        public static int RalneVikInputViewStyleable_ibChatInputHintTextColor = 10;
        public static int RalneVikInputViewStyleable_ibChatInputSendBackgroundColor = 11;
        public static int RalneVikInputViewStyleable_ibChatInputSendBackgroundDrawable = 12;
        public static int RalneVikInputViewStyleable_ibChatInputSendIcon = 13;
        public static int RalneVikInputViewStyleable_ibChatInputSendIconTint = 14;
        public static int RalneVikInputViewStyleable_ibChatInputSeparatorLineColor = 15;
        public static int RalneVikInputViewStyleable_ibChatInputSeparatorLineVisible = 16;
        public static int RalneVikInputViewStyleable_ibChatInputTextAppearance = 17;
        public static int RalneVikInputViewStyleable_ibChatInputTextColor = 18;
        public static int[] RalneVikInputViewStyleable = {R.attr.ibChatInputAttachmentBackgroundColor, R.attr.ibChatInputAttachmentBackgroundDrawable, R.attr.ibChatInputAttachmentIcon, R.attr.ibChatInputAttachmentIconTint, R.attr.ibChatInputBackgroundColor, R.attr.ibChatInputCharCounterAlertColor, R.attr.ibChatInputCharCounterDefaultColor, R.attr.ibChatInputCharCounterTextAppearance, R.attr.ibChatInputCursorColor, R.attr.ibChatInputHintText, R.attr.ibChatInputHintTextColor, R.attr.ibChatInputSendBackgroundColor, R.attr.ibChatInputSendBackgroundDrawable, R.attr.ibChatInputSendIcon, R.attr.ibChatInputSendIconTint, R.attr.ibChatInputSeparatorLineColor, R.attr.ibChatInputSeparatorLineVisible, R.attr.ibChatInputTextAppearance, R.attr.ibChatInputTextColor};
        public static int RalneVikToolbarViewStyleable_ibChatMenuItemsIconTint = 0;
        public static int RalneVikToolbarViewStyleable_ibChatNavigationIcon = 1;
        public static int RalneVikToolbarViewStyleable_ibChatNavigationIconTint = 2;
        public static int RalneVikToolbarViewStyleable_ibChatSaveAttachmentMenuItemIcon = 3;
        public static int RalneVikToolbarViewStyleable_ibChatStatusBarBackgroundColor = 4;
        public static int RalneVikToolbarViewStyleable_ibChatStatusBarIconsColorMode = 5;
        public static int RalneVikToolbarViewStyleable_ibChatSubtitleCentered = 6;
        public static int RalneVikToolbarViewStyleable_ibChatSubtitleText = 7;
        public static int RalneVikToolbarViewStyleable_ibChatSubtitleTextAppearance = 8;
        public static int RalneVikToolbarViewStyleable_ibChatSubtitleTextColor = 9;
        public static int RalneVikToolbarViewStyleable_ibChatTitleCentered = 10;
        public static int RalneVikToolbarViewStyleable_ibChatTitleText = 11;
        public static int RalneVikToolbarViewStyleable_ibChatTitleTextAppearance = 12;
        public static int RalneVikToolbarViewStyleable_ibChatTitleTextColor = 13;
        public static int RalneVikToolbarViewStyleable_ibChatToolbarBackgroundColor = 14;
        public static int[] RalneVikToolbarViewStyleable = {R.attr.ibChatMenuItemsIconTint, R.attr.ibChatNavigationIcon, R.attr.ibChatNavigationIconTint, R.attr.ibChatSaveAttachmentMenuItemIcon, R.attr.ibChatStatusBarBackgroundColor, R.attr.ibChatStatusBarIconsColorMode, R.attr.ibChatSubtitleCentered, R.attr.ibChatSubtitleText, R.attr.ibChatSubtitleTextAppearance, R.attr.ibChatSubtitleTextColor, R.attr.ibChatTitleCentered, R.attr.ibChatTitleText, R.attr.ibChatTitleTextAppearance, R.attr.ibChatTitleTextColor, R.attr.ibChatToolbarBackgroundColor};
        public static int RalneVikViewStyleable_ibChatBackgroundColor = 0;
        public static int RalneVikViewStyleable_ibChatNetworkConnectionErrorLabelBackgroundColor = 1;
        public static int RalneVikViewStyleable_ibChatNetworkConnectionErrorText = 2;
        public static int RalneVikViewStyleable_ibChatNetworkConnectionErrorTextAppearance = 3;
        public static int RalneVikViewStyleable_ibChatNetworkConnectionErrorTextColor = 4;
        public static int RalneVikViewStyleable_ibChatProgressBarColor = 5;
        public static int[] RalneVikViewStyleable = {R.attr.ibChatBackgroundColor, R.attr.ibChatNetworkConnectionErrorLabelBackgroundColor, R.attr.ibChatNetworkConnectionErrorText, R.attr.ibChatNetworkConnectionErrorTextAppearance, R.attr.ibChatNetworkConnectionErrorTextColor, R.attr.ibChatProgressBarColor};
    }

    public static final class xml {
        public static int file_paths = 2132148226;
    }
}
