package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968906;
        public static final int fontProviderAuthority = 2130968908;
        public static final int fontProviderCerts = 2130968909;
        public static final int fontProviderFetchStrategy = 2130968910;
        public static final int fontProviderFetchTimeout = 2130968911;
        public static final int fontProviderPackage = 2130968912;
        public static final int fontProviderQuery = 2130968913;
        public static final int fontStyle = 2130968914;
        public static final int fontWeight = 2130968916;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099801;
        public static final int notification_icon_bg_color = 2131099802;
        public static final int ripple_material_light = 2131099813;
        public static final int secondary_text_default_material_light = 2131099815;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165974;
        public static final int compat_button_inset_vertical_material = 2131165975;
        public static final int compat_button_padding_horizontal_material = 2131165976;
        public static final int compat_button_padding_vertical_material = 2131165977;
        public static final int compat_control_corner_material = 2131165978;
        public static final int notification_action_icon_size = 2131166090;
        public static final int notification_action_text_size = 2131166091;
        public static final int notification_big_circle_margin = 2131166092;
        public static final int notification_content_margin_start = 2131166093;
        public static final int notification_large_icon_height = 2131166094;
        public static final int notification_large_icon_width = 2131166095;
        public static final int notification_main_column_padding_top = 2131166096;
        public static final int notification_media_narrow_margin = 2131166097;
        public static final int notification_right_icon_size = 2131166098;
        public static final int notification_right_side_padding_top = 2131166099;
        public static final int notification_small_icon_background_padding = 2131166100;
        public static final int notification_small_icon_size_as_large = 2131166101;
        public static final int notification_subtext_size = 2131166102;
        public static final int notification_top_pad = 2131166103;
        public static final int notification_top_pad_large_text = 2131166104;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230956;
        public static final int notification_bg = 2131230957;
        public static final int notification_bg_low = 2131230958;
        public static final int notification_bg_low_normal = 2131230959;
        public static final int notification_bg_low_pressed = 2131230960;
        public static final int notification_bg_normal = 2131230961;
        public static final int notification_bg_normal_pressed = 2131230962;
        public static final int notification_icon_background = 2131230963;
        public static final int notification_template_icon_bg = 2131230964;
        public static final int notification_template_icon_low_bg = 2131230965;
        public static final int notification_tile_bg = 2131230966;
        public static final int notify_panel_notification_icon_bg = 2131230967;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int async = 2131296312;
        public static final int blocking = 2131296321;
        public static final int chronometer = 2131296351;
        public static final int dataBinding = 2131296420;
        public static final int forever = 2131296463;
        public static final int icon = 2131296480;
        public static final int icon_group = 2131296481;
        public static final int info = 2131296485;
        public static final int italic = 2131296488;
        public static final int line1 = 2131296524;
        public static final int line3 = 2131296525;
        public static final int normal = 2131296572;
        public static final int notification_background = 2131296573;
        public static final int notification_main_column = 2131296574;
        public static final int notification_main_column_container = 2131296575;
        public static final int right_icon = 2131296599;
        public static final int right_side = 2131296600;
        public static final int text = 2131296659;
        public static final int text2 = 2131296660;
        public static final int time = 2131296671;
        public static final int title = 2131296674;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361807;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131492985;
        public static final int notification_action_tombstone = 2131492986;
        public static final int notification_template_custom_big = 2131492994;
        public static final int notification_template_icon_group = 2131492995;
        public static final int notification_template_part_chronometer = 2131492999;
        public static final int notification_template_part_time = 2131493000;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131689726;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755335;
        public static final int TextAppearance_Compat_Notification_Info = 2131755336;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755338;
        public static final int TextAppearance_Compat_Notification_Time = 2131755341;
        public static final int TextAppearance_Compat_Notification_Title = 2131755343;
        public static final int Widget_Compat_NotificationActionContainer = 2131755513;
        public static final int Widget_Compat_NotificationActionText = 2131755514;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968906, 2130968914, 2130968915, 2130968916, 2130969227};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }

}
