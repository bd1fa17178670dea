package androidx.core;

public final class R
{
    private R() {
    }
    
    public static final class attr
    {
        public static final int alpha = 2130903079;
        public static final int font = 2130903319;
        public static final int fontProviderAuthority = 2130903321;
        public static final int fontProviderCerts = 2130903322;
        public static final int fontProviderFetchStrategy = 2130903323;
        public static final int fontProviderFetchTimeout = 2130903324;
        public static final int fontProviderPackage = 2130903325;
        public static final int fontProviderQuery = 2130903326;
        public static final int fontStyle = 2130903327;
        public static final int fontVariationSettings = 2130903328;
        public static final int fontWeight = 2130903329;
        public static final int ttcIndex = 2130903647;
        
        private attr() {
        }
    }
    
    public static final class color
    {
        public static final int notification_action_color_filter = 2131034279;
        public static final int notification_icon_bg_color = 2131034280;
        public static final int ripple_material_light = 2131034292;
        public static final int secondary_text_default_material_light = 2131034294;
        
        private color() {
        }
    }
    
    public static final class dimen
    {
        public static final int compat_button_inset_horizontal_material = 2131100412;
        public static final int compat_button_inset_vertical_material = 2131100413;
        public static final int compat_button_padding_horizontal_material = 2131100414;
        public static final int compat_button_padding_vertical_material = 2131100415;
        public static final int compat_control_corner_material = 2131100416;
        public static final int compat_notification_large_icon_max_height = 2131100417;
        public static final int compat_notification_large_icon_max_width = 2131100418;
        public static final int notification_action_icon_size = 2131100536;
        public static final int notification_action_text_size = 2131100537;
        public static final int notification_big_circle_margin = 2131100538;
        public static final int notification_content_margin_start = 2131100539;
        public static final int notification_large_icon_height = 2131100540;
        public static final int notification_large_icon_width = 2131100541;
        public static final int notification_main_column_padding_top = 2131100542;
        public static final int notification_media_narrow_margin = 2131100543;
        public static final int notification_right_icon_size = 2131100544;
        public static final int notification_right_side_padding_top = 2131100545;
        public static final int notification_small_icon_background_padding = 2131100546;
        public static final int notification_small_icon_size_as_large = 2131100547;
        public static final int notification_subtext_size = 2131100548;
        public static final int notification_top_pad = 2131100549;
        public static final int notification_top_pad_large_text = 2131100550;
        
        private dimen() {
        }
    }
    
    public static final class drawable
    {
        public static final int notification_action_background = 2131165660;
        public static final int notification_bg = 2131165661;
        public static final int notification_bg_low = 2131165662;
        public static final int notification_bg_low_normal = 2131165663;
        public static final int notification_bg_low_pressed = 2131165664;
        public static final int notification_bg_normal = 2131165665;
        public static final int notification_bg_normal_pressed = 2131165666;
        public static final int notification_icon_background = 2131165667;
        public static final int notification_template_icon_bg = 2131165668;
        public static final int notification_template_icon_low_bg = 2131165669;
        public static final int notification_tile_bg = 2131165670;
        public static final int notify_panel_notification_icon_bg = 2131165671;
        
        private drawable() {
        }
    }
    
    public static final class id
    {
        public static final int action_container = 2131296332;
        public static final int action_divider = 2131296334;
        public static final int action_image = 2131296335;
        public static final int action_text = 2131296341;
        public static final int actions = 2131296342;
        public static final int async = 2131296350;
        public static final int blocking = 2131296355;
        public static final int chronometer = 2131296400;
        public static final int forever = 2131296492;
        public static final int icon = 2131296508;
        public static final int icon_group = 2131296509;
        public static final int info = 2131296517;
        public static final int italic = 2131296520;
        public static final int line1 = 2131296558;
        public static final int line3 = 2131296559;
        public static final int normal = 2131296594;
        public static final int notification_background = 2131296595;
        public static final int notification_main_column = 2131296596;
        public static final int notification_main_column_container = 2131296597;
        public static final int right_icon = 2131296623;
        public static final int right_side = 2131296624;
        public static final int tag_transition_group = 2131296705;
        public static final int tag_unhandled_key_event_manager = 2131296706;
        public static final int tag_unhandled_key_listeners = 2131296707;
        public static final int text = 2131296708;
        public static final int text2 = 2131296709;
        public static final int time = 2131296729;
        public static final int title = 2131296730;
        
        private id() {
        }
    }
    
    public static final class integer
    {
        public static final int status_bar_notification_info_maxnum = 2131361807;
        
        private integer() {
        }
    }
    
    public static final class layout
    {
        public static final int notification_action = 2131492960;
        public static final int notification_action_tombstone = 2131492961;
        public static final int notification_template_custom_big = 2131492968;
        public static final int notification_template_icon_group = 2131492969;
        public static final int notification_template_part_chronometer = 2131492973;
        public static final int notification_template_part_time = 2131492974;
        
        private layout() {
        }
    }
    
    public static final class string
    {
        public static final int status_bar_notification_info_overflow = 2131755408;
        
        private string() {
        }
    }
    
    public static final class style
    {
        public static final int TextAppearance_Compat_Notification = 2131820829;
        public static final int TextAppearance_Compat_Notification_Info = 2131820830;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820832;
        public static final int TextAppearance_Compat_Notification_Time = 2131820835;
        public static final int TextAppearance_Compat_Notification_Title = 2131820837;
        public static final int Widget_Compat_NotificationActionContainer = 2131821004;
        public static final int Widget_Compat_NotificationActionText = 2131821005;
        
        private style() {
        }
    }
    
    public static final class styleable
    {
        public static final int[] ColorStateListItem;
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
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
        public static final int[] GradientColor;
        public static final int[] GradientColorItem;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        
        static {
            ColorStateListItem = new int[] { 16843173, 16843551, 2130903079 };
            FontFamily = new int[] { 2130903321, 2130903322, 2130903323, 2130903324, 2130903325, 2130903326 };
            FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903319, 2130903327, 2130903328, 2130903329, 2130903647 };
            GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
            GradientColorItem = new int[] { 16843173, 16844052 };
        }
        
        private styleable() {
        }
    }
}
