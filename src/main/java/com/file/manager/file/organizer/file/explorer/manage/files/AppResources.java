/*
 * Holds integer identifiers for the app's resources, grouped into sixteen nested holder classes
 * whose names give the resource kind: arrays, attributes, colors, dimensions, drawables, fonts,
 * view ids, layouts, menus, mipmaps, navigation graphs, raw files, strings, styles, styleables and
 * xml files. Callers read a value as AppResources.kind.name; nothing here computes, checks or
 * looks anything up. The outer class and every nested class have only a private constructor, so
 * none can be instantiated and all access is static. Only styleable ties entries together: its int
 * arrays repeat attr values, and its index fields point into those arrays.
 */
package com.file.manager.file.organizer.file.explorer.manage.files;

/**
 * The outer class has no fields of its own and serves only as a namespace. A reference therefore
 * names both levels, as in AppResources.color.white. The same simple name can appear under two
 * kinds with different numbers, so the nested class in a reference is what picks the identifier.
 */
public final class AppResources {
    /**
     * This private constructor is the only one, so no instance of the outer holder can be created.
     * Nothing needs an instance, because every member is static.
     */
    private AppResources() {}
    
    /**
     * Holds four identifiers for array entries. The values run 2130903043, 2130903044, 2130903045
     * and then jump to 2130903079, so neighbouring fields are not evenly spaced. No entry may be
     * reached by adding an offset to another.
     */
    public final static class array {
        /**
         * This field and the _dev and _prod fields below it hold consecutive values, 2130903043 to
         * 2130903045. Each is its own identifier. Choosing between them means referencing a
         * different field; no value is built from a suffix.
         */
        public static int com_google_android_gms_fonts_certs = 2130903043;
        
        public static int com_google_android_gms_fonts_certs_dev = 2130903044;
        
        public static int com_google_android_gms_fonts_certs_prod = 2130903045;
        
        public static int preloaded_fonts = 2130903079;
        
        /**
         * Like every nested holder, this class has a private constructor and only static fields,
         * so it is a namespace and never an object. The fields are public static int and not
         * final. They are therefore not compile-time constants: they cannot serve as switch case
         * labels, and any code may reassign them for the rest of the process.
         */
        private array() {}
    }
    
    /**
     * Holds attribute identifiers in ascending numeric order, which here matches name order, from
     * arrowVisibility at 2130968700 to txt at 2130970063. These exact numbers reappear as literals
     * inside the styleable arrays. An attribute value here and its copy there must stay equal, or
     * an index lookup reaches the wrong attribute.
     */
    public final static class attr {
        /**
         * 2130968700 is also element 0 of styleable.HomeComponentView, the slot named by
         * HomeComponentView_arrowVisibility.
         */
        public static int arrowVisibility = 2130968700;
        
        /**
         * des (2130969037) and desVisibility (2130969038) are adjacent values and fill indices 0
         * and 1 of styleable.HomeComponentSwitchView. Confusing the two index constants swaps
         * which of the pair is read.
         */
        public static int des = 2130969037;
        
        public static int desVisibility = 2130969038;
        
        /**
         * icon (2130969280) belongs to HomeComponentSwitchView at index 2. iconDrawable, one
         * higher at 2130969281, belongs to HomeComponentView at index 1. The two views do not
         * share an icon attribute, so the right one depends on which array is read.
         */
        public static int icon = 2130969280;
        
        public static int iconDrawable = 2130969281;
        
        /**
         * The nineteen srb_ attributes form one unbroken run from 2130969807 to 2130969825. They
         * appear in that same order in styleable.SimpleRatingBar, so srb_backgroundColor is
         * element 0 and srb_stepSize is element 18.
         */
        public static int srb_backgroundColor = 2130969807;
        
        public static int srb_borderColor = 2130969808;
        
        public static int srb_drawBorderEnabled = 2130969809;
        
        public static int srb_fillColor = 2130969810;
        
        public static int srb_gravity = 2130969811;
        
        public static int srb_isIndicator = 2130969812;
        
        public static int srb_maxStarSize = 2130969813;
        
        public static int srb_numberOfStars = 2130969814;
        
        public static int srb_pressedBackgroundColor = 2130969815;
        
        public static int srb_pressedBorderColor = 2130969816;
        
        public static int srb_pressedFillColor = 2130969817;
        
        public static int srb_pressedStarBackgroundColor = 2130969818;
        
        /**
         * Worked lookup: srb_rating is 2130969819, which is 12 above srb_backgroundColor, and
         * SimpleRatingBar_srb_rating is 12. Offset and index agree for this run, but the index
         * constant is the value meant for array access.
         */
        public static int srb_rating = 2130969819;
        
        public static int srb_starBackgroundColor = 2130969820;
        
        public static int srb_starBorderWidth = 2130969821;
        
        public static int srb_starCornerRadius = 2130969822;
        
        public static int srb_starSize = 2130969823;
        
        public static int srb_starsSeparation = 2130969824;
        
        public static int srb_stepSize = 2130969825;
        
        /**
         * subTitle and subTitleVisibility (2130969854, 2130969855) occupy indices 2 and 3 of
         * HomeComponentView. They sit side by side just as des and desVisibility do in
         * HomeComponentSwitchView.
         */
        public static int subTitle = 2130969854;
        
        public static int subTitleVisibility = 2130969855;
        
        /**
         * Only HomeComponentSwitchView lists switchChecked, at index 3; HomeComponentView has no
         * slot for it.
         */
        public static int switchChecked = 2130969873;
        
        /**
         * Shares its simple name with id.title, whose value 2131363506 is unrelated. 2130970007 is
         * the last element of HomeComponentView, index 4.
         */
        public static int title = 2130970007;
        
        /**
         * Same simple name as string.txt (2132019237) but a different number. This attribute's
         * 2130970063 is the last element of HomeComponentSwitchView, index 4.
         */
        public static int txt = 2130970063;
        
        private attr() {}
    }
    
    /**
     * Holds color identifiers ordered by name characters, not by meaning. That is why grey_50
     * (2131099857) follows grey_400 (2131099856) and precedes grey_500 (2131099858). Code that
     * steps through shades must list them by name and not assume the numbers follow the number in
     * the name.
     */
    public final static class color {
        /**
         * black (2131099718) and blackDarkTransparent (2131099719) are adjacent only because their
         * names sort together. Nothing ties one to the other.
         */
        public static int black = 2131099718;
        
        public static int blackDarkTransparent = 2131099719;
        
        public static int color_shimmer = 2131099758;
        
        public static int color_white_ads = 2131099760;
        
        public static int container_color = 2131099773;
        
        public static int danger_color = 2131099777;
        
        public static int disable_color = 2131099828;
        
        /**
         * The ten grey_ fields form one consecutive block, 2131099853 through 2131099862. grey_100
         * has the lowest number, even though grey_50 carries the smallest number in its name.
         */
        public static int grey_100 = 2131099853;
        
        public static int grey_200 = 2131099854;
        
        public static int grey_300 = 2131099855;
        
        public static int grey_400 = 2131099856;
        
        public static int grey_50 = 2131099857;
        
        public static int grey_500 = 2131099858;
        
        public static int grey_600 = 2131099859;
        
        public static int grey_700 = 2131099860;
        
        public static int grey_800 = 2131099861;
        
        public static int grey_900 = 2131099862;
        
        public static int heading_color = 2131099865;
        
        /**
         * A drawable with this same simple name holds 2131231486. Referencing the wrong nested
         * class gives a different identifier with no compile error, because both are plain ints.
         */
        public static int ic_launcher_background = 2131099870;
        
        public static int paragraph_color = 2131100976;
        
        public static int player_background = 2131100977;
        
        public static int primary_color = 2131100981;
        
        /**
         * Three selector_ entries live among the colors: selector_setting_thumb_tint (2131101010),
         * selector_setting_track_tint (2131101011) and selector_thumb_tint (2131101012). The
         * drawable class separately holds selector_setting_switch_track and selector_switch_track.
         * A change to switch styling can therefore touch identifiers in both kinds.
         */
        public static int selector_setting_thumb_tint = 2131101010;
        
        public static int selector_setting_track_tint = 2131101011;
        
        public static int selector_thumb_tint = 2131101012;
        
        public static int sub_heading_color = 2131101014;
        
        public static int success_color = 2131101016;
        
        public static int tagline_color = 2131101025;
        
        /**
         * transparent (2131101044) and transparent_white_300 (2131101045) are distinct
         * identifiers. The suffix is part of the name, not a parameter applied to the first.
         */
        public static int transparent = 2131101044;
        
        public static int transparent_white_300 = 2131101045;
        
        public static int white = 2131101102;
        
        private color() {}
    }
    
    /**
     * Holds dimension identifiers. The values are not contiguous: ads_padding at 2131166032 is
     * followed by dragselect_hotspot_height at 2131166165. The fields therefore cannot be
     * enumerated by counting from the first.
     */
    public final static class dimen {
        /**
         * The four ads_ dimensions are consecutive, 2131166029 to 2131166032. height_full_ads and
         * height_native_ads start with height_ and sort into a separate spot at 2131166210 and
         * 2131166211, away from this block.
         */
        public static int ads_button_size = 2131166029;
        
        public static int ads_icon_size = 2131166030;
        
        public static int ads_margin_gone = 2131166031;
        
        public static int ads_padding = 2131166032;
        
        public static int dragselect_hotspot_height = 2131166165;
        
        public static int fab_margin = 2131166202;
        
        public static int height_full_ads = 2131166210;
        
        public static int height_native_ads = 2131166211;
        
        public static int line_stroke = 2131166229;
        
        public static int meterTextSize = 2131166671;
        
        /**
         * The three pattern_lock_ dimensions run 2131166898 to 2131166900. The selected-dot entry
         * sorts before the plain dot entry because of its longer name, so numeric order says
         * nothing about which size is larger.
         */
        public static int pattern_lock_dot_selected_size = 2131166898;
        
        public static int pattern_lock_dot_size = 2131166899;
        
        public static int pattern_lock_path_width = 2131166900;
        
        public static int progressTextSize = 2131166902;
        
        public static int sdk_loading_size = 2131166905;
        
        public static int sdk_native_height = 2131166906;
        
        public static int status_bar_margin = 2131166919;
        
        public static int text_details = 2131166921;
        
        private dimen() {}
    }
    
    /**
     * Holds drawable identifiers, the largest group. Entries are ordered by name, and many
     * neighbours skip values: ic_cat_zip_white 2131231320, ic_center_crop 2131231321 and
     * ic_change_lock 2131231322 are consecutive, but ic_checked_permanent jumps to 2131231326. No
     * drawable identifier may be derived from another by arithmetic.
     */
    public final static class drawable {
        /**
         * Sixteen background_ entries span 2131231029 to 2131231045. The single skipped value lies
         * between background_link (2131231034) and background_overlay (2131231036).
         */
        public static int background_ad = 2131231029;
        
        public static int background_album = 2131231030;
        
        public static int background_compress_edit = 2131231031;
        
        public static int background_compress_path = 2131231032;
        
        public static int background_edit_text = 2131231033;
        
        public static int background_link = 2131231034;
        
        public static int background_overlay = 2131231036;
        
        public static int background_popup_menu = 2131231037;
        
        public static int background_rounded_cricle = 2131231038;
        
        /**
         * background_selected_tab (2131231039) and background_tab_selected (2131231041) are two
         * distinct drawables. So are background_tab_un_selected (2131231042) and
         * background_un_selected_tab (2131231043). Reordering the words of a name picks a
         * different identifier, not an alias.
         */
        public static int background_selected_tab = 2131231039;
        
        public static int background_tab = 2131231040;
        
        public static int background_tab_selected = 2131231041;
        
        public static int background_tab_un_selected = 2131231042;
        
        public static int background_un_selected_tab = 2131231043;
        
        public static int background_viewer_bottom = 2131231044;
        
        public static int background_wifi = 2131231045;
        
        /**
         * Country-named entries such as belgium (2131231046) through vietnam (2131232232) are
         * scattered by alphabetical position, not grouped. ic_saudi_arabia carries an ic_ prefix
         * and portuguese does not follow the country-name pattern. A table pairing entries with
         * these images has to name each field rather than build names from a list.
         */
        public static int belgium = 2131231046;
        
        public static int china = 2131231065;
        
        public static int close_lock_icon = 2131231067;
        
        public static int czech_republic = 2131231090;
        
        public static int denmark = 2131231095;
        
        public static int france = 2131231244;
        
        /**
         * fullscreen_exit_icon (2131231245) and fullscreen_icon (2131231246) are separate from
         * ic_full_screen at 2131231463. Three full-screen images exist under two naming schemes,
         * so a change has to pick the intended field.
         */
        public static int fullscreen_exit_icon = 2131231245;
        
        public static int fullscreen_icon = 2131231246;
        
        public static int germany = 2131231247;
        
        public static int greece = 2131231252;
        
        public static int ic_add = 2131231254;
        
        public static int ic_add_queue = 2131231256;
        
        public static int ic_arrow_down = 2131231258;
        
        public static int ic_ascending = 2131231262;
        
        /**
         * The ic_audio_ icons run 2131231264 to 2131231277 with no gap, fourteen entries in name
         * order. ic_audio_back_sec and ic_audio_forwad_sec are 2131231265 and 2131231268.
         * ic_audio_repeat and ic_audio_shuffle are separate images from ic_music_repeat_one
         * (2131231534) and ic_shuffle (2131231656).
         */
        public static int ic_audio_back = 2131231264;
        
        public static int ic_audio_back_sec = 2131231265;
        
        public static int ic_audio_equalizer = 2131231266;
        
        public static int ic_audio_fav = 2131231267;
        
        public static int ic_audio_forwad_sec = 2131231268;
        
        public static int ic_audio_move = 2131231269;
        
        public static int ic_audio_next = 2131231270;
        
        public static int ic_audio_pause = 2131231271;
        
        public static int ic_audio_placeholder = 2131231272;
        
        public static int ic_audio_play = 2131231273;
        
        public static int ic_audio_playlist = 2131231274;
        
        public static int ic_audio_repeat = 2131231275;
        
        public static int ic_audio_shuffle = 2131231276;
        
        public static int ic_audio_timer = 2131231277;
        
        public static int ic_back = 2131231278;
        
        public static int ic_back_press = 2131231279;
        
        /**
         * ic_backward_10 (2131231281) and ic_forward_10 (2131231457) are far apart numerically
         * because names starting with b and f sort apart. They form no pair by value.
         */
        public static int ic_backward_10 = 2131231281;
        
        public static int ic_best_fit = 2131231283;
        
        /**
         * ic_boarding_one is 2131231285, ic_boarding_three 2131231286 and ic_boarding_two
         * 2131231287. Numeric order follows the spelled-out names, so three comes before two.
         * Showing them in sequence requires listing one, two, three explicitly.
         */
        public static int ic_boarding_one = 2131231285;
        
        public static int ic_boarding_three = 2131231286;
        
        public static int ic_boarding_two = 2131231287;
        
        public static int ic_brightness = 2131231288;
        
        public static int ic_cancel = 2131231297;
        
        /**
         * Most ic_cat_ icons come as a base image plus a _white variant one value higher, such as
         * ic_cat_doc at 2131231300 and ic_cat_doc_white at 2131231301. Not every base has a
         * variant: ic_cat_lock, ic_cat_more, ic_cat_photo and ic_cat_trash stand alone.
         * ic_cat_image_white (2131231306) has no ic_cat_image partner.
         */
        public static int ic_cat_application = 2131231298;
        
        public static int ic_cat_application_white = 2131231299;
        
        public static int ic_cat_doc = 2131231300;
        
        public static int ic_cat_doc_white = 2131231301;
        
        public static int ic_cat_download = 2131231302;
        
        public static int ic_cat_download_white = 2131231303;
        
        /**
         * The ftp category pair (2131231304, 2131231305) is separate from ic_ftp (2131231459),
         * ic_ftp_icon (2131231460), ic_ftp_server (2131231462) and the ic_server_ftp,
         * ic_server_ftps, ic_server_sftp run (2131231641 to 2131231643). ic_ftp_server and
         * ic_server_ftp differ only in word order yet are different images.
         */
        public static int ic_cat_ftp = 2131231304;
        
        public static int ic_cat_ftp_white = 2131231305;
        
        public static int ic_cat_image_white = 2131231306;
        
        public static int ic_cat_lock = 2131231307;
        
        public static int ic_cat_more = 2131231308;
        
        public static int ic_cat_music = 2131231309;
        
        public static int ic_cat_music_white = 2131231310;
        
        public static int ic_cat_photo = 2131231311;
        
        public static int ic_cat_screen_shoot = 2131231312;
        
        public static int ic_cat_screen_shoot_white = 2131231313;
        
        public static int ic_cat_smb = 2131231314;
        
        public static int ic_cat_smb_white = 2131231315;
        
        public static int ic_cat_trash = 2131231316;
        
        public static int ic_cat_video = 2131231317;
        
        public static int ic_cat_video_white = 2131231318;
        
        public static int ic_cat_zip = 2131231319;
        
        public static int ic_cat_zip_white = 2131231320;
        
        public static int ic_center_crop = 2131231321;
        
        public static int ic_change_lock = 2131231322;
        
        /**
         * Checked and unchecked images are not kept together. ic_checked_permanent is 2131231326
         * but ic_un_checked_permanent is 2131231683, and ic_search_checked (2131231625) and
         * ic_search_un_checked (2131231629) are four apart. ic_radio_checked and ic_radio_un_check
         * (2131231609, 2131231610) happen to be adjacent, and the second name ends in un_check.
         */
        public static int ic_checked_permanent = 2131231326;
        
        public static int ic_clear_pin = 2131231331;
        
        public static int ic_copy_link = 2131231339;
        
        public static int ic_create_folder = 2131231341;
        
        public static int ic_descending = 2131231344;
        
        /**
         * Splash art is spread across three kinds under differing names. Here ic_doc_splash
         * (2131231346), ic_music_splash, ic_pdf_splash, ic_video_splash and ic_splash_icon; raw
         * holds doucments_splash, music_player_splash, pdf_splash, video_player_splash and
         * splash_anim. Layout holds activity_doc_splash, activity_audio_splash,
         * activity_pdf_splash, activity_video_splash and activity_splash. Matching them is by
         * naming only.
         */
        public static int ic_doc_splash = 2131231346;
        
        public static int ic_down_arrow = 2131231348;
        
        /**
         * The seven ic_drawer_ icons are consecutive, 2131231350 to 2131231356. A new entry with
         * that prefix would not necessarily extend the run.
         */
        public static int ic_drawer_delete = 2131231350;
        
        public static int ic_drawer_fav = 2131231351;
        
        public static int ic_drawer_feedback = 2131231352;
        
        public static int ic_drawer_lock = 2131231353;
        
        public static int ic_drawer_rate = 2131231354;
        
        public static int ic_drawer_setting = 2131231355;
        
        public static int ic_drawer_share = 2131231356;
        
        public static int ic_dropbox = 2131231357;
        
        public static int ic_equalizer_thumb = 2131231359;
        
        public static int ic_extract_here = 2131231360;
        
        public static int ic_extract_to = 2131231361;
        
        public static int ic_favorite = 2131231364;
        
        /**
         * Twelve ic_file_ icons lie between 2131231365 and 2131231408 with irregular gaps;
         * ic_file_7z is 2131231365 and the next, ic_file_apk, is 2131231368. They are separate
         * from the ic_cat_ icons: ic_file_zip (2131231408) and ic_cat_zip (2131231319) are
         * different images.
         */
        public static int ic_file_7z = 2131231365;
        
        public static int ic_file_apk = 2131231368;
        
        public static int ic_file_doc = 2131231373;
        
        public static int ic_file_generic = 2131231378;
        
        public static int ic_file_music = 2131231389;
        
        public static int ic_file_pdf = 2131231391;
        
        public static int ic_file_ppt = 2131231394;
        
        public static int ic_file_rar = 2131231397;
        
        public static int ic_file_txt = 2131231402;
        
        public static int ic_file_xls = 2131231406;
        
        public static int ic_file_xml = 2131231407;
        
        public static int ic_file_zip = 2131231408;
        
        public static int ic_finger_print = 2131231410;
        
        public static int ic_folder = 2131231452;
        
        public static int ic_folder_detail = 2131231453;
        
        public static int ic_forward_10 = 2131231457;
        
        public static int ic_ftp = 2131231459;
        
        public static int ic_ftp_icon = 2131231460;
        
        public static int ic_ftp_server = 2131231462;
        
        public static int ic_full_screen = 2131231463;
        
        public static int ic_google_drive = 2131231465;
        
        public static int ic_grid = 2131231467;
        
        /**
         * Three header images: ic_header_selected (2131231469), ic_header_un_selected (2131231470)
         * and ic_header_unselected (2131231471). The last two differ by one underscore yet are
         * distinct identifiers, so a reference must name the intended one exactly.
         */
        public static int ic_header_selected = 2131231469;
        
        public static int ic_header_un_selected = 2131231470;
        
        public static int ic_header_unselected = 2131231471;
        
        public static int ic_history_search = 2131231474;
        
        public static int ic_home_favorite = 2131231475;
        
        public static int ic_home_menu = 2131231476;
        
        public static int ic_home_search = 2131231477;
        
        public static int ic_hundred_percent = 2131231478;
        
        public static int ic_image_placeholder = 2131231479;
        
        public static int ic_internal_storage = 2131231481;
        
        /**
         * ic_language_selected and ic_language_un_selected are adjacent, 2131231484 and
         * 2131231485. Their values mirror no ordering between selected and unselected states
         * elsewhere in this class.
         */
        public static int ic_language_selected = 2131231484;
        
        public static int ic_language_un_selected = 2131231485;
        
        /**
         * ic_launcher_background (2131231486) shares its name with a color (2131099870), and
         * ic_launcher_foreground (2131231487) shares its name with a mipmap (2131755021). The
         * enclosing class decides which of each pair is meant.
         */
        public static int ic_launcher_background = 2131231486;
        
        public static int ic_launcher_foreground = 2131231487;
        
        public static int ic_link = 2131231488;
        
        public static int ic_list = 2131231490;
        
        public static int ic_list_play = 2131231491;
        
        public static int ic_lock_button = 2131231492;
        
        public static int ic_manage_storage = 2131231498;
        
        public static int ic_mini_queue = 2131231500;
        
        /**
         * ic_more (2131231503) is followed directly by fourteen ic_more_ action icons, 2131231504
         * to 2131231517. The ic_selection_ icons for copy, delete, more, move and share
         * (2131231635 to 2131231639) are separate images with overlapping names, so changing one
         * set leaves the other unchanged.
         */
        public static int ic_more = 2131231503;
        
        public static int ic_more_add = 2131231504;
        
        public static int ic_more_copy = 2131231505;
        
        public static int ic_more_delete = 2131231506;
        
        public static int ic_more_fav = 2131231507;
        
        public static int ic_more_info = 2131231508;
        
        public static int ic_more_move = 2131231509;
        
        public static int ic_more_play = 2131231510;
        
        public static int ic_more_play_next = 2131231511;
        
        public static int ic_more_queue = 2131231512;
        
        public static int ic_more_remove = 2131231513;
        
        public static int ic_more_rename = 2131231514;
        
        public static int ic_more_safe = 2131231515;
        
        public static int ic_more_share = 2131231516;
        
        public static int ic_more_zip = 2131231517;
        
        public static int ic_music_repeat_one = 2131231534;
        
        public static int ic_music_splash = 2131231537;
        
        public static int ic_one_drive = 2131231542;
        
        public static int ic_otg = 2131231546;
        
        public static int ic_other_storage = 2131231547;
        
        public static int ic_password_hide = 2131231548;
        
        public static int ic_password_show = 2131231549;
        
        public static int ic_paste = 2131231550;
        
        public static int ic_pattern = 2131231551;
        
        public static int ic_pause = 2131231552;
        
        /**
         * The twelve ic_pdf_ icons are consecutive, 2131231557 to 2131231568. The mode pair
         * (2131231561, 2131231562) and the scroll pair (2131231565, 2131231566) each sit on
         * neighbouring values because their names differ only in the last word.
         */
        public static int ic_pdf_delete = 2131231557;
        
        public static int ic_pdf_fav = 2131231558;
        
        public static int ic_pdf_info = 2131231559;
        
        public static int ic_pdf_light = 2131231560;
        
        public static int ic_pdf_mode_horizontal = 2131231561;
        
        public static int ic_pdf_mode_vertical = 2131231562;
        
        public static int ic_pdf_page = 2131231563;
        
        public static int ic_pdf_rename = 2131231564;
        
        public static int ic_pdf_scroll_continuous = 2131231565;
        
        public static int ic_pdf_scroll_page = 2131231566;
        
        public static int ic_pdf_share = 2131231567;
        
        public static int ic_pdf_splash = 2131231568;
        
        public static int ic_permanent_delete = 2131231571;
        
        public static int ic_permission = 2131231572;
        
        public static int ic_photo_delete = 2131231578;
        
        public static int ic_photo_more = 2131231579;
        
        public static int ic_photo_share = 2131231580;
        
        public static int ic_pin = 2131231581;
        
        public static int ic_play = 2131231585;
        
        public static int ic_play_menu = 2131231587;
        
        public static int ic_play_next = 2131231588;
        
        /**
         * ic_player_lock (2131231591) and ic_player_un_lock (2131231596) bracket the ic_player_
         * block rather than sitting together, since pip, rotate, speed and subtitle sort between
         * lock and un_lock. icon_pip_mode at 2131231697 is a separate image from ic_player_pip at
         * 2131231592.
         */
        public static int ic_player_lock = 2131231591;
        
        public static int ic_player_pip = 2131231592;
        
        public static int ic_player_rotate = 2131231593;
        
        public static int ic_player_speed = 2131231594;
        
        public static int ic_player_subtitle = 2131231595;
        
        public static int ic_player_un_lock = 2131231596;
        
        /**
         * ic_premium and its five suffixed entries are consecutive, 2131231598 to 2131231603. The
         * suffix order background, cloud, free, secure, unlimited is alphabetical, not an order of
         * appearance.
         */
        public static int ic_premium = 2131231598;
        
        public static int ic_premium_background = 2131231599;
        
        public static int ic_premium_cloud = 2131231600;
        
        public static int ic_premium_free = 2131231601;
        
        public static int ic_premium_secure = 2131231602;
        
        public static int ic_premium_unlimited = 2131231603;
        
        public static int ic_private_folder = 2131231607;
        
        public static int ic_radio_checked = 2131231609;
        
        public static int ic_radio_un_check = 2131231610;
        
        public static int ic_recent_audio = 2131231611;
        
        public static int ic_recycle_bin = 2131231612;
        
        public static int ic_rotate_icon = 2131231617;
        
        public static int ic_safe_folder_lock = 2131231618;
        
        public static int ic_saudi_arabia = 2131231619;
        
        public static int ic_sd_card = 2131231621;
        
        public static int ic_search = 2131231623;
        
        public static int ic_search_checked = 2131231625;
        
        public static int ic_search_filter = 2131231626;
        
        public static int ic_search_mic = 2131231627;
        
        public static int ic_search_not_file = 2131231628;
        
        public static int ic_search_un_checked = 2131231629;
        
        /**
         * ic_select (2131231631), ic_select_all (2131231632) and ic_selected (2131231634) sit
         * close together. ic_un_selected (2131231684) and ic_unselected_all (2131231687) differ in
         * whether an underscore follows un. Each is a separate identifier.
         */
        public static int ic_select = 2131231631;
        
        public static int ic_select_all = 2131231632;
        
        public static int ic_selected = 2131231634;
        
        public static int ic_selection_copy = 2131231635;
        
        public static int ic_selection_delete = 2131231636;
        
        public static int ic_selection_more = 2131231637;
        
        public static int ic_selection_move = 2131231638;
        
        public static int ic_selection_share = 2131231639;
        
        public static int ic_server_ftp = 2131231641;
        
        public static int ic_server_ftps = 2131231642;
        
        public static int ic_server_sftp = 2131231643;
        
        public static int ic_set_as = 2131231644;
        
        /**
         * The seven ic_setting_ icons are consecutive, 2131231646 to 2131231652, in name order
         * from hidden to theme.
         */
        public static int ic_setting_hidden = 2131231646;
        
        public static int ic_setting_language = 2131231647;
        
        public static int ic_setting_privacy = 2131231648;
        
        public static int ic_setting_safe = 2131231649;
        
        public static int ic_setting_share = 2131231650;
        
        public static int ic_setting_terms = 2131231651;
        
        public static int ic_setting_theme = 2131231652;
        
        public static int ic_share_link = 2131231654;
        
        public static int ic_shuffle = 2131231656;
        
        public static int ic_sort = 2131231664;
        
        public static int ic_sound = 2131231666;
        
        public static int ic_splash_icon = 2131231668;
        
        public static int ic_strech = 2131231673;
        
        public static int ic_subtitles = 2131231674;
        
        /**
         * Switch art is split between a thumb and checked or unchecked images here
         * (ic_switch_checked 2131231675, ic_switch_thumb 2131231676, ic_switch_un_checked
         * 2131231677). The track side lives in selector_switch_track (2131231987). The settings
         * variant pairs selector_setting_switch_track (2131231986) with track_setting_off and
         * track_setting_on (2131232033, 2131232034).
         */
        public static int ic_switch_checked = 2131231675;
        
        public static int ic_switch_thumb = 2131231676;
        
        public static int ic_switch_un_checked = 2131231677;
        
        public static int ic_tick = 2131231681;
        
        public static int ic_un_checked = 2131231682;
        
        public static int ic_un_checked_permanent = 2131231683;
        
        public static int ic_un_selected = 2131231684;
        
        public static int ic_unselected_all = 2131231687;
        
        public static int ic_video_placeholder = 2131231691;
        
        public static int ic_video_splash = 2131231692;
        
        public static int ic_volume = 2131231694;
        
        public static int ic_wifi = 2131231695;
        
        public static int icon_pip_mode = 2131231697;
        
        public static int india = 2131231705;
        
        public static int indonesia = 2131231706;
        
        public static int iran = 2131231708;
        
        public static int italy = 2131231709;
        
        public static int japan = 2131231710;
        
        public static int malaysia = 2131231723;
        
        /**
         * next_icon (2131231934) and previous_icon (2131231963) use an _icon suffix, unlike
         * ic_audio_next (2131231270) and ic_play_next (2131231588). They are different images, not
         * aliases.
         */
        public static int next_icon = 2131231934;
        
        public static int norway = 2131231935;
        
        public static int philippines = 2131231955;
        
        public static int player_bottom_background = 2131231957;
        
        public static int player_top_background = 2131231958;
        
        public static int portuguese = 2131231960;
        
        public static int previous_icon = 2131231963;
        
        public static int progress_scale_drawable = 2131231964;
        
        public static int russia = 2131231972;
        
        public static int seekbar_custom = 2131231975;
        
        /**
         * The seven selector_ drawables are consecutive, 2131231981 to 2131231987. The three color
         * selectors at 2131101010 to 2131101012 are a different kind and cannot be used where a
         * drawable identifier is expected by value.
         */
        public static int selector_compress = 2131231981;
        
        public static int selector_intro_tab = 2131231982;
        
        public static int selector_language = 2131231983;
        
        public static int selector_permanent = 2131231984;
        
        public static int selector_search_category = 2131231985;
        
        public static int selector_setting_switch_track = 2131231986;
        
        public static int selector_switch_track = 2131231987;
        
        public static int south_africa = 2131231990;
        
        public static int south_korea = 2131231991;
        
        public static int spain = 2131231992;
        
        public static int tab_indicator = 2131232026;
        
        public static int thailand = 2131232028;
        
        public static int track_setting_off = 2131232033;
        
        public static int track_setting_on = 2131232034;
        
        /**
         * turkey is 2131232230, 196 above track_setting_on at 2131232034 just before it. The gap
         * is another reason not to compute a neighbour's value from this one.
         */
        public static int turkey = 2131232230;
        
        public static int united_states_of_america = 2131232231;
        
        public static int vietnam = 2131232232;
        
        private drawable() {}
    }
    
    /**
     * Holds three font identifiers, consecutive from 2131296262 to 2131296264: roboto, then
     * roboto_bold and roboto_medium. Their order follows the names, not the weights.
     */
    public final static class font {
        public static int roboto = 2131296262;
        
        public static int roboto_bold = 2131296263;
        
        public static int roboto_medium = 2131296264;
        
        private font() {}
    }
    
    /**
     * Holds view, destination and action identifiers in one namespace. Prefixes such as btn, txt,
     * img and edt hint at a widget, but the value carries no kind information: btnZip (2131362192)
     * and cardAnswer (2131362210) are simply nearby numbers. The values have gaps, so none is
     * derived from another.
     */
    public final static class id {
        /**
         * The six action_ entries (2131361875 to 2131361897) join a source and a target with _to_,
         * as in action_homeFragment_to_moreFragment. Both ends also exist as plain ids,
         * homeFragment 2131362672 and moreFragment 2131363049. Those numbers differ from the
         * action's own 2131361881, so an action id and a destination id are not interchangeable.
         */
        public static int action_connectionsFragment_to_addConnectionFragment = 2131361875;
        
        public static int action_connectionsFragment_to_connectionExploreFragment = 2131361876;
        
        public static int action_homeFragment_to_moreFragment = 2131361881;
        
        public static int action_settingFragment_to_settingSafeFolderFragment = 2131361892;
        
        public static int action_welcomeSafeFragment_to_patternLockFragment = 2131361896;
        
        public static int action_welcomeSafeFragment_to_pinLockFragment = 2131361897;
        
        public static int adAppIcon = 2131361901;
        
        public static int adLayout = 2131361902;
        
        public static int adView = 2131361903;
        
        public static int addConnectionFragment = 2131361909;
        
        public static int albumRecyclerView = 2131361959;
        
        public static int anim = 2131361969;
        
        public static int animationView = 2131361972;
        
        public static int apkRecyclerView = 2131361975;
        
        public static int appBar = 2131361977;
        
        public static int appSwitch = 2131361979;
        
        public static int appTab = 2131361980;
        
        public static int appToolbar = 2131361981;
        
        public static int appViewPager = 2131361982;
        
        public static int appearanceLayout = 2131361985;
        
        public static int archiveRecyclerView = 2131362007;
        
        public static int archiveToolbar = 2131362008;
        
        public static int artistRecyclerView = 2131362015;
        
        public static int ask_password = 2131362017;
        
        public static int audioDetailToolbar = 2131362020;
        
        public static int audioLayout = 2131362021;
        
        public static int audioQueueRecycler = 2131362022;
        
        public static int audioTabs = 2131362023;
        
        public static int audioToolbar = 2131362024;
        
        public static int audioViewPager = 2131362025;
        
        public static int availableLayout = 2131362031;
        
        public static int availableView = 2131362032;
        
        public static int bannerContainer = 2131362034;
        
        public static int bassSeekbar = 2131362041;
        
        public static int blinder = 2131362048;
        
        public static int bottomBanner = 2131362059;
        
        public static int bottomControlView = 2131362060;
        
        public static int bottomNative = 2131362061;
        
        public static int breadCrumb = 2131362072;
        
        /**
         * brightness_gesture_layout, brightness_icon, brightness_progress_bar and
         * brightness_progress_text (2131362074 to 2131362077) mirror the four volume_ ids at
         * 2131363656 to 2131363659. The icon slot is brightness_icon on one side and volume_image
         * on the other. Code treating the two groups alike must name each field rather than swap a
         * prefix.
         */
        public static int brightness_gesture_layout = 2131362074;
        
        public static int brightness_icon = 2131362075;
        
        public static int brightness_progress_bar = 2131362076;
        
        public static int brightness_progress_text = 2131362077;
        
        /**
         * The btn ids run from btn7z (2131362085) to btnZip (2131362192). Digits sort before
         * capitals, so btn7z and btnAPK come first. The run has gaps, as btnCopy (2131362101)
         * follows btnCompress (2131362099) and btnShowPass (2131362173) follows btnShareApp
         * (2131362171).
         */
        public static int btn7z = 2131362085;
        
        public static int btnAPK = 2131362086;
        
        public static int btnAdd = 2131362087;
        
        public static int btnAddConnection = 2131362088;
        
        public static int btnAddFolder = 2131362089;
        
        public static int btnAddQueue = 2131362090;
        
        public static int btnAlbumMore = 2131362091;
        
        public static int btnAppearance = 2131362092;
        
        public static int btnArchive = 2131362093;
        
        public static int btnAudio = 2131362094;
        
        public static int btnBack = 2131362095;
        
        public static int btnCallAction = 2131362096;
        
        public static int btnCancel = 2131362097;
        
        /**
         * Genre-named buttons such as btnClassical, btnHeavyMetal (2131362122) and btnRock are
         * scattered through the btn block by name. Each has a same-word string, as
         * string.heavy_metal is 2132018030, but that pairing exists only by naming; no field links
         * a button to its label.
         */
        public static int btnClassical = 2131362098;
        
        public static int btnCompress = 2131362099;
        
        public static int btnCopy = 2131362101;
        
        public static int btnCreateFolder = 2131362102;
        
        public static int btnCustom = 2131362103;
        
        public static int btnDance = 2131362104;
        
        public static int btnDate = 2131362105;
        
        public static int btnDelete = 2131362106;
        
        public static int btnDetails = 2131362107;
        
        public static int btnDocument = 2131362108;
        
        public static int btnDone = 2131362109;
        
        public static int btnEqualizer = 2131362111;
        
        public static int btnExtractHere = 2131362112;
        
        public static int btnExtractTo = 2131362113;
        
        public static int btnFav = 2131362114;
        
        public static int btnFavorite = 2131362115;
        
        public static int btnFeedback = 2131362116;
        
        public static int btnFilters = 2131362117;
        
        public static int btnFlat = 2131362118;
        
        public static int btnFolk = 2131362119;
        
        public static int btnForget = 2131362120;
        
        public static int btnGrant = 2131362121;
        
        public static int btnHeavyMetal = 2131362122;
        
        public static int btnHipHop = 2131362123;
        
        public static int btnInfo = 2131362124;
        
        public static int btnInternalStorage = 2131362125;
        
        public static int btnJazz = 2131362126;
        
        public static int btnLock = 2131362127;
        
        public static int btnManage = 2131362128;
        
        public static int btnMic = 2131362129;
        
        public static int btnMonthly = 2131362130;
        
        public static int btnMore = 2131362131;
        
        public static int btnMove = 2131362132;
        
        public static int btnName = 2131362133;
        
        public static int btnNext = 2131362134;
        
        public static int btnNextVideo = 2131362135;
        
        public static int btnNormal = 2131362136;
        
        public static int btnOneTime = 2131362137;
        
        public static int btnOrder = 2131362138;
        
        /**
         * btnPIP (2131362139) is a single id apart from the pip-prefixed ids at 2131363221 to
         * 2131363228, which belong to a different group of names.
         */
        public static int btnPIP = 2131362139;
        
        public static int btnPage = 2131362140;
        
        public static int btnPaste = 2131362141;
        
        public static int btnPlay = 2131362142;
        
        public static int btnPlayNext = 2131362143;
        
        public static int btnPlayPause = 2131362144;
        
        public static int btnPlaylist = 2131362145;
        
        public static int btnPop = 2131362146;
        
        public static int btnPositive = 2131362147;
        
        public static int btnPremium = 2131362148;
        
        public static int btnPrevious = 2131362149;
        
        public static int btnPreviousVideo = 2131362150;
        
        public static int btnQueue = 2131362151;
        
        public static int btnRateUs = 2131362152;
        
        public static int btnRecycleBin = 2131362153;
        
        public static int btnRename = 2131362154;
        
        public static int btnRepeat = 2131362155;
        
        public static int btnResizeMode = 2131362156;
        
        public static int btnRestore = 2131362157;
        
        public static int btnRock = 2131362158;
        
        public static int btnRotate = 2131362159;
        
        public static int btnSafeFolder = 2131362160;
        
        public static int btnSave = 2131362161;
        
        public static int btnScrollMode = 2131362162;
        
        public static int btnSearch = 2131362163;
        
        public static int btnSeeAll = 2131362164;
        
        public static int btnSelectAll = 2131362165;
        
        public static int btnSelection = 2131362166;
        
        public static int btnSetAs = 2131362167;
        
        public static int btnSetTimer = 2131362168;
        
        public static int btnSetting = 2131362169;
        
        public static int btnShare = 2131362170;
        
        public static int btnShareApp = 2131362171;
        
        public static int btnShowPass = 2131362173;
        
        public static int btnShuffle = 2131362174;
        
        public static int btnSize = 2131362175;
        
        public static int btnSkip = 2131362176;
        
        public static int btnSort = 2131362177;
        
        public static int btnStartFTP = 2131362178;
        
        public static int btnSubtitle = 2131362179;
        
        public static int btnTar = 2131362180;
        
        public static int btnTimer = 2131362181;
        
        public static int btnType = 2131362182;
        
        public static int btnUnInstall = 2131362183;
        
        public static int btnUnlock = 2131362184;
        
        public static int btnVideo = 2131362185;
        
        public static int btnViewMode = 2131362186;
        
        public static int btnViewType = 2131362187;
        
        public static int btnViewerFullScreen = 2131362188;
        
        public static int btnViewerMore = 2131362189;
        
        public static int btnWim = 2131362190;
        
        public static int btnYearly = 2131362191;
        
        public static int btnZip = 2131362192;
        
        public static int cardAnswer = 2131362210;
        
        public static int cardAppIcon = 2131362211;
        
        public static int cardSliders = 2131362213;
        
        public static int cardSpinner = 2131362214;
        
        public static int cardThumbnail = 2131362215;
        
        public static int catDetailRecyclerView = 2131362217;
        
        public static int catDetailToolbar = 2131362218;
        
        public static int catViewPager = 2131362219;
        
        public static int categoryTab = 2131362220;
        
        public static int categoryToolbar = 2131362221;
        
        public static int changeLock = 2131362230;
        
        public static int clAds = 2131362252;
        
        public static int collapsingToolbar = 2131362265;
        
        public static int colorBackground = 2131362266;
        
        public static int connectionExploreFragment = 2131362302;
        
        public static int connectionRecyclerView = 2131362303;
        
        public static int connectionToolbar = 2131362304;
        
        public static int connectionsFragment = 2131362305;
        
        public static int container = 2131362308;
        
        public static int currentProgress = 2131362332;
        
        public static int deleteNumber = 2131362371;
        
        public static int description = 2131362374;
        
        public static int dialogInfo = 2131362382;
        
        public static int div = 2131362422;
        
        public static int divAppIcon = 2131362423;
        
        public static int divSort = 2131362424;
        
        public static int docContainer = 2131362425;
        
        public static int docRecyclerView = 2131362426;
        
        public static int docTabs = 2131362427;
        
        public static int docToolbar = 2131362428;
        
        public static int docViewPager = 2131362429;
        
        public static int docViewerToolbar = 2131362430;
        
        public static int dotView = 2131362432;
        
        public static int downloadRecyclerView = 2131362433;
        
        public static int downloadTabs = 2131362434;
        
        public static int downloadToolbar = 2131362435;
        
        public static int downloadViewPager = 2131362436;
        
        public static int dropBox = 2131362446;
        
        public static int dropBoxRecyclerView = 2131362447;
        
        public static int dropBoxSwipeRefresh = 2131362448;
        
        public static int dropBoxToolbar = 2131362449;
        
        public static int edtAnswer = 2131362458;
        
        public static int edtEmail = 2131362459;
        
        public static int edtIpAdress = 2131362460;
        
        public static int edtName = 2131362461;
        
        public static int edtPassword = 2131362462;
        
        public static int edtPort = 2131362463;
        
        public static int edtSearch = 2131362464;
        
        public static int edtUserName = 2131362465;
        
        public static int equalizerToolbar = 2131362480;
        
        public static int essentialsRecyclerView = 2131362483;
        
        public static int etAnswer = 2131362484;
        
        /**
         * The six exo_ ids, from exo_content_frame (2131362494) to exo_subtitles (2131362530),
         * keep snake_case with an exo_ prefix, unlike the camelCase ids around them. The layouts
         * exo_player_control_view and exo_player_view share that prefix.
         */
        public static int exo_content_frame = 2131362494;
        
        public static int exo_duration = 2131362498;
        
        public static int exo_position = 2131362517;
        
        public static int exo_progress = 2131362519;
        
        public static int exo_shutter = 2131362527;
        
        public static int exo_subtitles = 2131362530;
        
        public static int externalStorage = 2131362550;
        
        public static int extractLayout = 2131362551;
        
        public static int favRecyclerView = 2131362566;
        
        public static int favTabs = 2131362567;
        
        public static int favViewPager = 2131362568;
        
        public static int favoriteToolbar = 2131362569;
        
        public static int fileRecyclerView = 2131362575;
        
        public static int fingerPrint = 2131362598;
        
        public static int folderRecyclerView = 2131362619;
        
        public static int ftp = 2131362637;
        
        public static int ftpToolbar = 2131362638;
        
        public static int googleDrive = 2131362649;
        
        public static int googleDriveRecyclerView = 2131362650;
        
        public static int googleDriveToolbar = 2131362651;
        
        public static int googleSwipeRefresh = 2131362652;
        
        public static int header = 2131362659;
        
        public static int hidden = 2131362663;
        
        public static int historyRecyclerView = 2131362668;
        
        public static int homeCategoryRecyclerView = 2131362671;
        
        public static int homeFragment = 2131362672;
        
        public static int homeNavigationContainer = 2131362673;
        
        public static int homeRecentRecyclerView = 2131362674;
        
        public static int homeRecyclerView = 2131362675;
        
        public static int homeToolbar = 2131362676;
        
        public static int homeUtilityRecyclerView = 2131362677;
        
        public static int iconCard = 2131362683;
        
        public static int imageVideoLayout = 2131362690;
        
        public static int imageView3 = 2131362692;
        
        public static int image_viewer = 2131362694;
        
        public static int imgAdFree = 2131362695;
        
        public static int imgAddRemove = 2131362696;
        
        public static int imgAppIcon = 2131362697;
        
        public static int imgAudio = 2131362698;
        
        public static int imgAudioMore = 2131362699;
        
        public static int imgBack = 2131362700;
        
        public static int imgBack10 = 2131362701;
        
        public static int imgBackground = 2131362702;
        
        public static int imgClose = 2131362703;
        
        public static int imgCloud = 2131362704;
        
        public static int imgCopyLink = 2131362705;
        
        public static int imgDiv = 2131362706;
        
        public static int imgFlag = 2131362707;
        
        public static int imgForward10 = 2131362708;
        
        public static int imgIcon = 2131362709;
        
        public static int imgInternalStorage = 2131362710;
        
        public static int imgIntro = 2131362711;
        
        public static int imgLink = 2131362712;
        
        public static int imgLock = 2131362713;
        
        public static int imgMore = 2131362714;
        
        public static int imgMove = 2131362715;
        
        public static int imgMoveUp = 2131362716;
        
        public static int imgPhoto = 2131362718;
        
        public static int imgPlay = 2131362719;
        
        public static int imgPlayer = 2131362720;
        
        public static int imgSearchDel = 2131362721;
        
        public static int imgSecure = 2131362722;
        
        public static int imgSelection = 2131362723;
        
        public static int imgShareLink = 2131362724;
        
        public static int imgThumbnail = 2131362725;
        
        public static int imgUnlimited = 2131362726;
        
        public static int imgVideo = 2131362727;
        
        public static int imgWifi = 2131362728;
        
        public static int implicit = 2131362730;
        
        public static int includedAdmobSmallLayout = 2131362733;
        
        public static int info_layout = 2131362736;
        
        public static int info_subtext = 2131362737;
        
        public static int info_text = 2131362738;
        
        public static int installedRecyclerView = 2131362741;
        
        public static int internalProgress = 2131362742;
        
        public static int internalStorage = 2131362743;
        
        public static int intro_description = 2131362746;
        
        public static int item_frame = 2131362756;
        
        public static int ivAdImg = 2131362759;
        
        public static int language = 2131362765;
        
        public static int languageRecyclerView = 2131362766;
        
        public static int languageToolbar = 2131362767;
        
        public static int layoutBanner = 2131362773;
        
        public static int layoutNative = 2131362774;
        
        public static int layoutNativeBanner = 2131362775;
        
        public static int layoutNativeOrBanner = 2131362776;
        
        public static int layoutPath = 2131362777;
        
        public static int layoutPremium = 2131362778;
        
        public static int left = 2131362779;
        
        public static int main = 2131362821;
        
        public static int mediaView = 2131363034;
        
        public static int menuLayout = 2131363037;
        
        public static int miniRoot = 2131363042;
        
        public static int moreFragment = 2131363049;
        
        public static int moreToolbar = 2131363050;
        
        public static int nativeAdView = 2131363079;
        
        public static int nativeRootLayout = 2131363080;
        
        /**
         * id.navigation_create_lock (2131363095), navigation_ftp (2131363096), navigation_home
         * (2131363098) and navigation_setting (2131363099) share names with the four
         * navigation-class entries at 2131820545 to 2131820548. Only the class qualifier tells
         * them apart, and the two sets never share a value.
         */
        public static int navigationView = 2131363088;
        
        public static int navigation_create_lock = 2131363095;
        
        public static int navigation_ftp = 2131363096;
        
        public static int navigation_home = 2131363098;
        
        public static int navigation_setting = 2131363099;
        
        public static int noItemFound = 2131363108;
        
        public static int none = 2131363111;
        
        /**
         * number0 through number9 are consecutive, 2131363117 to 2131363126. With the values
         * shown, number0 plus d equals the field for digit d. Because the fields are not final,
         * only a reference by name follows a later reassignment.
         */
        public static int number0 = 2131363117;
        
        public static int number1 = 2131363118;
        
        public static int number2 = 2131363119;
        
        public static int number3 = 2131363120;
        
        public static int number4 = 2131363121;
        
        public static int number5 = 2131363122;
        
        public static int number6 = 2131363123;
        
        public static int number7 = 2131363124;
        
        public static int number8 = 2131363125;
        
        public static int number9 = 2131363126;
        
        public static int otherLayout = 2131363155;
        
        public static int otherStorage = 2131363156;
        
        public static int otherStorageToolbar = 2131363157;
        
        public static int otpView = 2131363158;
        
        public static int pageLayout = 2131363166;
        
        /**
         * passLayout (2131363173) is its own camelCase id and not an alias of password_layout
         * (2131363181). Several inputs come as a field id plus a _layout container id:
         * password/password_layout, port/port_layout (2131363235, 2131363236),
         * private_key/private_key_layout, server/server_layout,
         * start_directory/start_directory_layout, user/user_layout and title/title_layout.
         */
        public static int parentLayout = 2131363169;
        
        public static int passLayout = 2131363173;
        
        public static int passive = 2131363176;
        
        public static int password = 2131363179;
        
        public static int passwordCheckBox = 2131363180;
        
        public static int password_layout = 2131363181;
        
        public static int pasteLayout = 2131363183;
        
        public static int pathSelectionLayout = 2131363186;
        
        public static int pattern = 2131363188;
        
        public static int patternLockFragment = 2131363189;
        
        public static int patternLockToolbar = 2131363190;
        
        public static int patternLockView = 2131363191;
        
        public static int pdfToolbar = 2131363195;
        
        public static int pdfView = 2131363196;
        
        public static int permanentCheckBox = 2131363199;
        
        public static int personalizaeToolbar = 2131363200;
        
        public static int personalizeRecyclerView = 2131363201;
        
        public static int pin = 2131363202;
        
        public static int pinLayout = 2131363203;
        
        public static int pinLockFragment = 2131363204;
        
        public static int pinLockToolbar = 2131363205;
        
        public static int pipClose = 2131363221;
        
        public static int pipExpand = 2131363222;
        
        public static int pipFullScreeen = 2131363223;
        
        public static int pipNextBtn = 2131363224;
        
        public static int pipPlayPauseBtn = 2131363225;
        
        public static int pipPlayer = 2131363226;
        
        public static int pipPreviousBtn = 2131363227;
        
        /**
         * Within the pip ids, pip_bottomController (2131363228) sorts last because an underscore
         * comes after every capital letter in character order. It therefore follows pipPreviousBtn
         * (2131363227) despite its different style.
         */
        public static int pip_bottomController = 2131363228;
        
        public static int playerControls = 2131363230;
        
        public static int playerToolbar = 2131363231;
        
        public static int player_lock_controls = 2131363232;
        
        public static int player_view = 2131363233;
        
        public static int port = 2131363235;
        
        public static int port_layout = 2131363236;
        
        public static int previewMenu = 2131363240;
        
        public static int previewToolbar = 2131363241;
        
        public static int privacyPolicy = 2131363243;
        
        public static int private_data = 2131363244;
        
        public static int private_key = 2131363245;
        
        public static int private_key_layout = 2131363246;
        
        public static int progressSlider = 2131363248;
        
        public static int propertiesHolder = 2131363251;
        
        public static int property_holder = 2131363259;
        
        public static int property_label = 2131363260;
        
        public static int property_value = 2131363261;
        
        public static int questionToolbar = 2131363263;
        
        public static int radioButton = 2131363265;
        
        public static int ratingBar = 2131363273;
        
        public static int recentRecyclerView = 2131363275;
        
        public static int recentTabs = 2131363276;
        
        public static int recentToolbar = 2131363277;
        
        public static int recentViewPager = 2131363278;
        
        public static int recycleToolbar = 2131363283;
        
        public static int recyclerView = 2131363284;
        
        public static int right = 2131363313;
        
        public static int saf_integration = 2131363321;
        
        public static int safeFolder = 2131363322;
        
        public static int safeFolderRecyclerView = 2131363323;
        
        public static int safeFolderToolbar = 2131363324;
        
        public static int safeToolbar = 2131363325;
        
        public static int screenShootRecyclerView = 2131363332;
        
        public static int screenShootToolbar = 2131363333;
        
        public static int scrollModeLayout = 2131363337;
        
        public static int sdCard = 2131363340;
        
        public static int searchGroup = 2131363341;
        
        public static int searchRecyclerView = 2131363342;
        
        public static int searchToolbar = 2131363343;
        
        /**
         * The five seekBar ids are consecutive but in name order: seekBarFifth 2131363361,
         * seekBarFirst 2131363362, seekBarFourth 2131363363, seekBarSecond 2131363364,
         * seekBarThird 2131363365. A band position cannot be computed from seekBarFirst, since
         * seekBarFirst plus 1 is seekBarFourth.
         */
        public static int seekBarFifth = 2131363361;
        
        public static int seekBarFirst = 2131363362;
        
        public static int seekBarFourth = 2131363363;
        
        public static int seekBarSecond = 2131363364;
        
        public static int seekBarThird = 2131363365;
        
        public static int select_key_file = 2131363368;
        
        public static int selectionAppLayout = 2131363370;
        
        public static int selectionLayout = 2131363371;
        
        /**
         * server (2131363373) and server_layout (2131363375) are not adjacent, because serverTab
         * (2131363374) sorts between them.
         */
        public static int server = 2131363373;
        
        public static int serverTab = 2131363374;
        
        public static int server_layout = 2131363375;
        
        public static int settingFragment = 2131363376;
        
        public static int settingSafeFolderFragment = 2131363377;
        
        public static int settingSafeToolbar = 2131363378;
        
        public static int settingToolbar = 2131363379;
        
        public static int share = 2131363380;
        
        public static int shimmerLayout = 2131363383;
        
        public static int shimmer_bannerAction = 2131363384;
        
        public static int shimmer_bannerIcon = 2131363385;
        
        public static int shimmer_view_container = 2131363386;
        
        public static int shuffleLayout = 2131363394;
        
        public static int sliderLayout = 2131363399;
        
        public static int sliderSpeed = 2131363400;
        
        public static int smbRecyclerView = 2131363404;
        
        public static int songDetailRecyclerView = 2131363412;
        
        public static int sortLayout = 2131363413;
        
        public static int spinnerQuestions = 2131363419;
        
        public static int start_directory = 2131363435;
        
        public static int start_directory_layout = 2131363436;
        
        public static int storageDiv = 2131363442;
        
        public static int storageToolbar = 2131363443;
        
        public static int surroundingSeekbar = 2131363452;
        
        public static int swipeRefresh = 2131363453;
        
        public static int switchBassBooster = 2131363455;
        
        public static int switchEqualizer = 2131363456;
        
        public static int switchSurrounding = 2131363457;
        
        public static int tabLayout = 2131363458;
        
        public static int tarshRecyclerView = 2131363476;
        
        public static int terms = 2131363478;
        
        public static int theme = 2131363503;
        
        public static int title = 2131363506;
        
        public static int title_layout = 2131363508;
        
        public static int toolbar = 2131363511;
        
        public static int topController = 2131363513;
        
        public static int trackRecyclerView = 2131363521;
        
        /**
         * txt1 (2131363540), txt15 (2131363541), txt2 (2131363542) and txt5 (2131363543) follow
         * text order, so txt15 sits between txt1 and txt2. The digit in a name is not its rank.
         */
        public static int txt1 = 2131363540;
        
        public static int txt15 = 2131363541;
        
        public static int txt2 = 2131363542;
        
        public static int txt5 = 2131363543;
        
        public static int txtAd = 2131363544;
        
        public static int txtAdDescription = 2131363545;
        
        public static int txtAdTitle = 2131363546;
        
        public static int txtAppearanceMode = 2131363547;
        
        public static int txtArtist = 2131363548;
        
        public static int txtAudioArtist = 2131363549;
        
        public static int txtAudioDuration = 2131363550;
        
        public static int txtAudioName = 2131363551;
        
        public static int txtAudioQueue = 2131363552;
        
        public static int txtAudioSpeed = 2131363553;
        
        /**
         * txtBottomDb (2131363554), txtMidDb (2131363586) and txtTopDb (2131363612) are spread
         * across the txt block by name. The order bottom, mid, top is alphabetical here.
         */
        public static int txtBottomDb = 2131363554;
        
        public static int txtCatLbl = 2131363555;
        
        public static int txtChangePath = 2131363556;
        
        public static int txtCloudStorage = 2131363557;
        
        public static int txtCompressLbl = 2131363558;
        
        public static int txtCompressPath = 2131363559;
        
        public static int txtConfig = 2131363560;
        
        public static int txtCount = 2131363562;
        
        public static int txtCurrentTime = 2131363563;
        
        public static int txtDate = 2131363564;
        
        public static int txtDesc = 2131363565;
        
        public static int txtDescription = 2131363566;
        
        public static int txtDetail = 2131363567;
        
        public static int txtExitNative = 2131363568;
        
        /**
         * The band text ids have gaps and name order: txtFifthBand 2131363569, txtFirstBand
         * 2131363571, txtFourthBand 2131363572, txtSecBand 2131363600, txtThirdBand 2131363605.
         * They cannot be indexed like the seekBar ids, and the second band's field is named
         * txtSecBand, not txtSecondBand.
         */
        public static int txtFifthBand = 2131363569;
        
        public static int txtFilters = 2131363570;
        
        public static int txtFirstBand = 2131363571;
        
        public static int txtFourthBand = 2131363572;
        
        public static int txtGeneralLbl = 2131363573;
        
        public static int txtHeader = 2131363574;
        
        /**
         * Each txtInt value id sits one below its Lbl partner: Available 2131363575 and
         * 2131363576, Total 2131363577 and 2131363578, Used 2131363579 and 2131363580. Labels and
         * values are still separate identifiers and must be referenced as such.
         */
        public static int txtIntAvailable = 2131363575;
        
        public static int txtIntAvailableLbl = 2131363576;
        
        public static int txtIntTotal = 2131363577;
        
        public static int txtIntTotalLbl = 2131363578;
        
        public static int txtIntUsed = 2131363579;
        
        public static int txtIntUsedLbl = 2131363580;
        
        public static int txtInternalStorage = 2131363581;
        
        public static int txtItems = 2131363582;
        
        public static int txtLanguage = 2131363583;
        
        public static int txtLanguageNative = 2131363584;
        
        public static int txtLink = 2131363585;
        
        public static int txtMidDb = 2131363586;
        
        public static int txtMonthly = 2131363587;
        
        public static int txtName = 2131363588;
        
        public static int txtOneTime = 2131363589;
        
        public static int txtPage = 2131363590;
        
        public static int txtPerc = 2131363591;
        
        public static int txtPrefLbl = 2131363592;
        
        public static int txtQuestion = 2131363593;
        
        public static int txtRateDesc = 2131363594;
        
        public static int txtRateTitle = 2131363595;
        
        public static int txtRenameLbl = 2131363596;
        
        public static int txtResult = 2131363597;
        
        public static int txtResultLbl = 2131363598;
        
        public static int txtScrollMode = 2131363599;
        
        public static int txtSecBand = 2131363600;
        
        public static int txtSize = 2131363601;
        
        public static int txtSongs = 2131363602;
        
        public static int txtStorage = 2131363603;
        
        public static int txtTab = 2131363604;
        
        public static int txtThirdBand = 2131363605;
        
        public static int txtTime = 2131363606;
        
        public static int txtTit = 2131363607;
        
        public static int txtTitle = 2131363608;
        
        public static int txtTitleLbl = 2131363609;
        
        public static int txtTitleOne = 2131363610;
        
        public static int txtTitleTwo = 2131363611;
        
        public static int txtTopDb = 2131363612;
        
        public static int txtTotal = 2131363613;
        
        public static int txtTotalSong = 2131363614;
        
        public static int txtTotalTime = 2131363615;
        
        public static int txtTypeLbl = 2131363616;
        
        public static int txtVideoTitle = 2131363617;
        
        public static int txtViewMode = 2131363618;
        
        public static int txtWifiLbl = 2131363619;
        
        public static int txtWifiName = 2131363620;
        
        public static int txtYearDes = 2131363621;
        
        public static int usb = 2131363631;
        
        public static int usedLayout = 2131363633;
        
        public static int usedTotal = 2131363634;
        
        public static int usedView = 2131363635;
        
        public static int user = 2131363636;
        
        public static int user_layout = 2131363637;
        
        public static int utf8 = 2131363638;
        
        public static int verifyLockToolbar = 2131363639;
        
        public static int verifyQuestionToolbar = 2131363640;
        
        public static int view = 2131363644;
        
        public static int viewModeLayout = 2131363645;
        
        /**
         * viewPager (2131363646) and viewPager2 (2131363647) are two separate ids that differ only
         * by the trailing digit. A layout uses one or the other by name.
         */
        public static int viewPager = 2131363646;
        
        public static int viewPager2 = 2131363647;
        
        public static int volume_gesture_layout = 2131363656;
        
        public static int volume_image = 2131363657;
        
        public static int volume_progress_bar = 2131363658;
        
        public static int volume_progress_text = 2131363659;
        
        /**
         * welcomeSafeFragment (2131363660) is the source end of two action ids,
         * action_welcomeSafeFragment_to_patternLockFragment and
         * action_welcomeSafeFragment_to_pinLockFragment. Those actions hold their own values,
         * 2131361896 and 2131361897.
         */
        public static int welcomeSafeFragment = 2131363660;
        
        private id() {}
    }
    
    /**
     * Holds layout identifiers in prefix groups (activity_, dialog_, fragment_, item_, layout_,
     * sheet_ and a few others) that sort together by name. Values are not contiguous:
     * activity_category_detail is 2131558437 and activity_create_lock is 2131558440. Counting from
     * a known layout does not reach its neighbour.
     */
    public final static class layout {
        public static int activity_app_language = 2131558430;
        
        public static int activity_application = 2131558431;
        
        public static int activity_archive = 2131558432;
        
        public static int activity_audio = 2131558433;
        
        public static int activity_audio_details = 2131558434;
        
        public static int activity_audio_splash = 2131558435;
        
        public static int activity_category = 2131558436;
        
        public static int activity_category_detail = 2131558437;
        
        public static int activity_create_lock = 2131558440;
        
        public static int activity_doc_splash = 2131558442;
        
        public static int activity_document = 2131558443;
        
        public static int activity_document_viewer = 2131558444;
        
        public static int activity_download = 2131558445;
        
        public static int activity_drop_box = 2131558446;
        
        public static int activity_equalizer = 2131558447;
        
        public static int activity_error = 2131558448;
        
        public static int activity_favorite = 2131558450;
        
        public static int activity_ftp_connection = 2131558452;
        
        public static int activity_ftp_server = 2131558453;
        
        public static int activity_google_drive = 2131558454;
        
        public static int activity_main = 2131558456;
        
        public static int activity_other_storage = 2131558458;
        
        public static int activity_path_selection = 2131558459;
        
        public static int activity_pdf_splash = 2131558460;
        
        public static int activity_pdf_viewer = 2131558461;
        
        public static int activity_personalize = 2131558462;
        
        public static int activity_photo_viewer = 2131558463;
        
        public static int activity_premium = 2131558464;
        
        public static int activity_question = 2131558465;
        
        public static int activity_recent = 2131558466;
        
        public static int activity_recycle_bin = 2131558467;
        
        public static int activity_safe_folder = 2131558468;
        
        public static int activity_safe_preview = 2131558469;
        
        public static int activity_screen_shoot = 2131558470;
        
        public static int activity_search = 2131558471;
        
        public static int activity_setting = 2131558472;
        
        public static int activity_simple_player = 2131558473;
        
        public static int activity_smb = 2131558474;
        
        public static int activity_splash = 2131558475;
        
        public static int activity_storage = 2131558477;
        
        public static int activity_verify_lock = 2131558479;
        
        public static int activity_verify_question = 2131558480;
        
        public static int activity_video_player = 2131558481;
        
        public static int activity_video_splash = 2131558482;
        
        public static int activity_web_dev = 2131558483;
        
        public static int dialog_copy_move = 2131558526;
        
        public static int dialog_downloading_file = 2131558530;
        
        public static int dialog_reset_question = 2131558549;
        
        public static int dialog_smb = 2131558552;
        
        public static int dialog_smb_connection = 2131558553;
        
        /**
         * exo_player_control_view (2131558569) and exo_player_view (2131558570) use the same exo_
         * prefix as the exo_ view ids. They sort among the e entries, between
         * dialog_smb_connection and fragment_add_connection.
         */
        public static int exo_player_control_view = 2131558569;
        
        public static int exo_player_view = 2131558570;
        
        public static int fragment_add_connection = 2131558580;
        
        public static int fragment_album = 2131558581;
        
        public static int fragment_all_file = 2131558582;
        
        public static int fragment_apk = 2131558583;
        
        public static int fragment_artist = 2131558584;
        
        public static int fragment_connection_explore = 2131558586;
        
        public static int fragment_connections = 2131558587;
        
        public static int fragment_document = 2131558588;
        
        public static int fragment_download = 2131558589;
        
        public static int fragment_favorite = 2131558590;
        
        public static int fragment_folder = 2131558593;
        
        public static int fragment_folder_audio = 2131558594;
        
        public static int fragment_home = 2131558595;
        
        public static int fragment_installed = 2131558596;
        
        public static int fragment_more = 2131558597;
        
        public static int fragment_pattern_lock = 2131558598;
        
        public static int fragment_pin_lock = 2131558599;
        
        public static int fragment_recent = 2131558600;
        
        public static int fragment_setting = 2131558601;
        
        public static int fragment_setting_safe_folder = 2131558602;
        
        public static int fragment_tracks = 2131558603;
        
        public static int fragment_welcome_safe = 2131558604;
        
        /**
         * home_component_switch_view (2131558605) and home_component_view (2131558606) share their
         * names, in snake_case, with styleable.HomeComponentSwitchView and HomeComponentView. The
         * link is by naming only; no value here refers to the other.
         */
        public static int home_component_switch_view = 2131558605;
        
        public static int home_component_view = 2131558606;
        
        public static int item_album = 2131558613;
        
        /**
         * Grid and list layouts come in pairs one value apart, grid first because g sorts before
         * l, as with item_apk_grid 2131558614 and item_apk_list 2131558615. item_photo_grid_thumb
         * and item_video_grid_thumb sit between their grid and list partners. item_document
         * (2131558636) and item_document_grid (2131558637) have no _list suffix, so choosing a
         * layout by view mode needs a special case there.
         */
        public static int item_apk_grid = 2131558614;
        
        public static int item_apk_list = 2131558615;
        
        public static int item_app_language = 2131558616;
        
        public static int item_application = 2131558617;
        
        public static int item_archive_grid = 2131558618;
        
        public static int item_archive_list = 2131558619;
        
        public static int item_artist = 2131558620;
        
        public static int item_audio_folder = 2131558621;
        
        public static int item_audio_grid = 2131558622;
        
        public static int item_audio_list = 2131558623;
        
        public static int item_audio_queue = 2131558624;
        
        public static int item_audio_shuffle = 2131558625;
        
        public static int item_audio_sort = 2131558626;
        
        public static int item_boarding = 2131558627;
        
        public static int item_connection = 2131558630;
        
        public static int item_detail = 2131558635;
        
        public static int item_document = 2131558636;
        
        public static int item_document_grid = 2131558637;
        
        public static int item_dropbox_file = 2131558638;
        
        public static int item_dropbox_folder = 2131558639;
        
        public static int item_folder_grid = 2131558643;
        
        public static int item_folder_list = 2131558644;
        
        public static int item_google_drive_file = 2131558645;
        
        public static int item_google_drive_folder = 2131558646;
        
        public static int item_header = 2131558647;
        
        public static int item_home_category = 2131558648;
        
        public static int item_home_category_inner = 2131558649;
        
        public static int item_home_recent = 2131558650;
        
        public static int item_home_search = 2131558651;
        
        public static int item_home_storage = 2131558652;
        
        public static int item_home_storage_inner = 2131558653;
        
        public static int item_home_utility = 2131558654;
        
        public static int item_more_header = 2131558658;
        
        public static int item_other_grid = 2131558659;
        
        public static int item_other_list = 2131558660;
        
        public static int item_personalize = 2131558661;
        
        public static int item_photo_grid = 2131558662;
        
        public static int item_photo_grid_thumb = 2131558663;
        
        public static int item_photo_list = 2131558664;
        
        public static int item_photo_viewer = 2131558665;
        
        public static int item_recent = 2131558667;
        
        public static int item_recent_inner = 2131558668;
        
        public static int item_search_history = 2131558669;
        
        public static int item_spinner = 2131558672;
        
        public static int item_storage_grid = 2131558673;
        
        public static int item_storage_list = 2131558674;
        
        public static int item_tab = 2131558675;
        
        public static int item_video_grid = 2131558676;
        
        public static int item_video_grid_thumb = 2131558677;
        
        public static int item_video_list = 2131558678;
        
        public static int layout_banner = 2131558679;
        
        public static int layout_bottom_native = 2131558680;
        
        public static int layout_drawer = 2131558682;
        
        /**
         * The layout_native_ variants are consecutive, 2131558683 to 2131558687: ad, banner,
         * medium, medium_new and small. layout_bottom_native (2131558680) and layout_native_banner
         * are different layouts despite overlapping words.
         */
        public static int layout_native_ad = 2131558683;
        
        public static int layout_native_banner = 2131558684;
        
        public static int layout_native_medium = 2131558685;
        
        public static int layout_native_medium_new = 2131558686;
        
        public static int layout_native_small = 2131558687;
        
        public static int layout_no_file_found = 2131558688;
        
        public static int layout_no_search_found = 2131558689;
        
        public static int layout_paste = 2131558692;
        
        public static int layout_path_selection = 2131558693;
        
        public static int layout_pic_in_pic_main = 2131558694;
        
        public static int layout_restore = 2131558695;
        
        public static int layout_selection = 2131558696;
        
        public static int layout_selection_application = 2131558697;
        
        public static int layout_selection_cloud_menu = 2131558698;
        
        public static int layout_shimmer_banner = 2131558701;
        
        public static int layout_sort = 2131558702;
        
        public static int layout_viewer_menu = 2131558703;
        
        public static int layout_zip_type = 2131558704;
        
        public static int pip_controller = 2131558842;
        
        /**
         * Twenty-six sheet_ layouts run from 2131558853 to 2131558878 with no gap. sheet_copy_move
         * (2131558860) is a different layout from dialog_copy_move (2131558526).
         */
        public static int sheet_album_menu = 2131558853;
        
        public static int sheet_audio_queue = 2131558854;
        
        public static int sheet_audio_timer = 2131558855;
        
        public static int sheet_boarding = 2131558856;
        
        public static int sheet_compress = 2131558857;
        
        public static int sheet_compress_pass = 2131558858;
        
        public static int sheet_confirmation = 2131558859;
        
        public static int sheet_copy_move = 2131558860;
        
        public static int sheet_create_folder = 2131558861;
        
        public static int sheet_delete = 2131558862;
        
        public static int sheet_delete_file = 2131558863;
        
        public static int sheet_delete_server = 2131558864;
        
        public static int sheet_detail = 2131558865;
        
        public static int sheet_exit_native = 2131558866;
        
        public static int sheet_extract = 2131558867;
        
        public static int sheet_ftp_menu = 2131558868;
        
        public static int sheet_go_page = 2131558869;
        
        public static int sheet_language = 2131558870;
        
        public static int sheet_more_menu = 2131558871;
        
        public static int sheet_pdf_menu = 2131558872;
        
        public static int sheet_permission = 2131558873;
        
        public static int sheet_rating = 2131558874;
        
        public static int sheet_rename = 2131558875;
        
        public static int sheet_search_category = 2131558876;
        
        public static int sheet_server_error = 2131558877;
        
        public static int sheet_video_sheet = 2131558878;
        
        private layout() {}
    }
    
    /**
     * Holds six menu identifiers, consecutive from 2131689479 to 2131689484. Each name is prefixed
     * menu_ inside a class already called menu, so references read
     * AppResources.menu.menu_equalizer.
     */
    public final static class menu {
        public static int menu_equalizer = 2131689479;
        
        public static int menu_item_category = 2131689480;
        
        public static int menu_item_doc = 2131689481;
        
        public static int menu_item_photo_viewer = 2131689482;
        
        public static int menu_item_selection = 2131689483;
        
        public static int menu_item_viewer = 2131689484;
        
        private menu() {}
    }
    
    /**
     * Holds three mipmap identifiers, 2131755020 to 2131755022. ic_launcher_foreground
     * (2131755021) shares its name with drawable.ic_launcher_foreground (2131231487); the two
     * numbers differ, so the class qualifier matters.
     */
    public final static class mipmap {
        public static int ic_launcher = 2131755020;
        
        public static int ic_launcher_foreground = 2131755021;
        
        public static int ic_launcher_round = 2131755022;
        
        private mipmap() {}
    }
    
    /**
     * Holds four navigation identifiers, consecutive from 2131820545 to 2131820548. They have the
     * same simple names as four ids in the id class, whose values fall between 2131363095 and
     * 2131363099; passing one where the other is expected gives an unrelated number.
     */
    public final static class navigation {
        public static int navigation_create_lock = 2131820545;
        
        public static int navigation_ftp = 2131820546;
        
        public static int navigation_home = 2131820547;
        
        public static int navigation_setting = 2131820548;
        
        private navigation() {}
    }
    
    /**
     * Holds fourteen raw identifiers. Values skip, as anim_premium_button is 2131951617 and
     * doucments_splash is 2131951623. The raw names are matched to nothing else in this class by
     * value.
     */
    public final static class raw {
        public static int anim_drawer_premium = 2131951616;
        
        public static int anim_premium_button = 2131951617;
        
        public static int doucments_splash = 2131951623;
        
        public static int loading = 2131951626;
        
        public static int music_player_splash = 2131951627;
        
        public static int no_item_found_raw = 2131951628;
        
        public static int nothing_found = 2131951629;
        
        public static int pdf_splash = 2131951631;
        
        public static int seamless_cloud = 2131951632;
        
        public static int splash_anim = 2131951633;
        
        public static int stream_line_your_file = 2131951634;
        
        /**
         * Shares its name with string.ultimate_file_protection (2132019240). This raw entry is
         * 2131951635, so the two cannot stand in for each other.
         */
        public static int ultimate_file_protection = 2131951635;
        
        public static int video_player_splash = 2131951636;
        
        public static int welocme_screen_final = 2131951637;
        
        private raw() {}
    }
    
    /**
     * Holds string identifiers ordered by name. Each field holds only an int; wording visible in
     * long names such as are_you_sure_to_delete_these_files_permanently is part of the identifier,
     * and no text is stored here. Several names also exist in other kinds with other numbers:
     * share, pattern, pin, usb and ftp are ids as well, and txt is an attribute.
     */
    public final static class string {
        public static int _0_items_found = 2132017155;
        
        public static int about_link = 2132017186;
        
        public static int access_storage_prompt = 2132017190;
        
        public static int access_your_files_anywhere_with_effortless_cloud_synchronization = 2132017191;
        
        public static int acess_permission = 2132017192;
        
        public static int ad = 2132017202;
        
        public static int ad_free = 2132017203;
        
        public static int ad_mob_app_id = 2132017204;
        
        public static int add_server = 2132017217;
        
        public static int add_to_compress = 2132017219;
        
        public static int add_to_queue = 2132017222;
        
        public static int albums = 2132017285;
        
        public static int all = 2132017286;
        
        public static int all_files_copied_successfully = 2132017287;
        
        public static int all_files_deleted_successfully = 2132017288;
        
        public static int all_files_moved_successfully = 2132017289;
        
        public static int all_files_uploaded_successfully_total = 2132017290;
        
        public static int all_songs = 2132017291;
        
        public static int all_storage = 2132017292;
        
        public static int allow = 2132017293;
        
        public static int an_error_has_occurred = 2132017308;
        
        public static int answer = 2132017315;
        
        public static int answer_is_required = 2132017316;
        
        public static int apk = 2132017317;
        
        public static int apk_s = 2132017318;
        
        public static int app_email = 2132017323;
        
        public static int app_name = 2132017327;
        
        public static int appearance = 2132017351;
        
        public static int applicaton = 2132017354;
        
        public static int archives = 2132017372;
        
        public static int are_you_sure_to_delete_these_files_permanently = 2132017375;
        
        public static int are_you_sure_to_move_the_files_to_recycle_bin = 2132017376;
        
        public static int artists = 2132017378;
        
        public static int audios = 2132017386;
        
        public static int authentication_failed = 2132017391;
        
        public static int auto_renews_at_rs_1_650_year_after_trail_end_subscription_automatically_renews_each_year_cancel_anytime_in_subscription_on_google_play = 2132017394;
        
        public static int available = 2132017399;
        
        public static int base_booster = 2132017403;
        
        public static int cancel = 2132017450;
        
        public static int cannot_rename_folder = 2132017453;
        
        public static int categories = 2132017454;
        
        public static int change_lock = 2132017459;
        
        public static int change_path = 2132017461;
        
        public static int change_pin = 2132017462;
        
        public static int choose_something_only_you_know = 2132017473;
        
        public static int classical = 2132017475;
        
        public static int click_reset_to_clear_your_safe_folder_reset_your_lock_and_set_up_new_security_question = 2132017478;
        
        public static int cloud_storage = 2132017484;
        
        public static int cloud_support = 2132017485;
        
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017492;
        
        public static int compress = 2132017511;
        
        public static int compress_files = 2132017512;
        
        public static int compress_folder = 2132017513;
        
        public static int compress_successfully = 2132017514;
        
        public static int configuring_files = 2132017519;
        
        public static int confirm_exit = 2132017523;
        
        public static int connect_at_least_4_dots = 2132017532;
        
        public static int continuous_page = 2132017539;
        
        public static int copy_to = 2132017549;
        
        public static int copying_files = 2132017553;
        
        public static int could_not_create_folder = 2132017559;
        
        public static int create_folder = 2132017561;
        
        public static int create_your_pattern = 2132017567;
        
        public static int create_your_pin = 2132017568;
        
        public static int custom = 2132017572;
        
        public static int customactivityoncrash_error_activity_error_details_share = 2132017579;
        
        public static int dance = 2132017587;
        
        public static int dark_mode = 2132017588;
        
        public static int date = 2132017591;
        
        public static int delete_permanently = 2132017608;
        
        public static int details = 2132017619;
        
        public static int display_all_hidden_in_root_files = 2132017649;
        
        public static int do_you_like_file_manager = 2132017652;
        
        public static int do_you_really_want_to_exit_the_application = 2132017653;
        
        public static int documents = 2132017654;
        
        public static int done = 2132017660;
        
        public static int download = 2132017661;
        
        public static int downloading_file = 2132017666;
        
        public static int draw_pattern = 2132017668;
        
        public static int draw_your_pattern = 2132017670;
        
        public static int drop_box = 2132017671;
        
        public static int easily_organize_documents_with_intuitive_folders_and_tags = 2132017693;
        
        public static int empty_name = 2132017701;
        
        public static int enable_equalizer = 2132017707;
        
        public static int enable_fingerprint = 2132017708;
        
        public static int enter_page_number = 2132017713;
        
        public static int enter_the_following_link_into_your_pc_file_explorer = 2132017716;
        
        public static int enter_your_pin = 2132017717;
        
        public static int equalizer = 2132017718;
        
        public static int error_creating_folder = 2132017721;
        
        public static int error_getting_account_info = 2132017722;
        
        public static int error_playing_video = 2132017725;
        
        public static int error_renaming_file = 2132017726;
        
        public static int essentials = 2132017730;
        
        public static int exit = 2132017741;
        
        /**
         * The extract strings are five consecutive-ish entries, extract 2132017809, then
         * extract_file 2132017811, extract_files 2132017812, extract_folder 2132017813 and
         * extract_here 2132017814. Singular and plural forms are separate identifiers, so choosing
         * by item count means naming both.
         */
        public static int extract = 2132017809;
        
        public static int extract_file = 2132017811;
        
        public static int extract_files = 2132017812;
        
        public static int extract_folder = 2132017813;
        
        public static int extract_here = 2132017814;
        
        public static int failed_to_load_file = 2132017824;
        
        public static int failed_to_login = 2132017825;
        
        public static int failed_to_perform_action = 2132017826;
        
        public static int failed_to_perform_operation = 2132017827;
        
        public static int favorite = 2132017851;
        
        public static int favorites = 2132017852;
        
        public static int feedback = 2132017859;
        
        public static int field_can_t_be_empty = 2132017860;
        
        public static int file_info = 2132017865;
        
        public static int file_name_already_exists = 2132017869;
        
        public static int filters = 2132017898;
        
        public static int finger_print = 2132017902;
        
        public static int flat = 2132017918;
        
        public static int folder = 2132017920;
        
        public static int folder_already_exist = 2132017921;
        
        public static int folder_can_t_be_moved_to_recycle_bin = 2132017923;
        
        public static int folder_created_successfully = 2132017924;
        
        public static int folk = 2132017926;
        
        public static int forget_pattern = 2132017931;
        
        public static int forget_pin = 2132017932;
        
        public static int forgot_security_question = 2132017933;
        
        public static int ftp = 2132017944;
        
        public static int ftp_server = 2132017969;
        
        /**
         * The four ftp_server_state_summary_ strings are consecutive, 2132017978 to 2132017981, in
         * the alphabetical order running, starting, stopped, stopping. That order is not a
         * lifecycle order, so a state-to-string mapping must name each field.
         */
        public static int ftp_server_state_summary_running = 2132017978;
        
        public static int ftp_server_state_summary_starting = 2132017979;
        
        public static int ftp_server_state_summary_stopped = 2132017980;
        
        public static int ftp_server_state_summary_stopping = 2132017981;
        
        public static int ftp_status_no_connection = 2132017983;
        
        public static int full_screen = 2132017991;
        
        public static int gcm_defaultSenderId = 2132017993;
        
        public static int general = 2132017994;
        
        public static int get_started = 2132018004;
        
        public static int go_to = 2132018012;
        
        public static int go_to_page = 2132018013;
        
        public static int google_api_key = 2132018015;
        
        public static int google_app_id = 2132018016;
        
        public static int google_crash_reporting_api_key = 2132018017;
        
        public static int google_drive = 2132018018;
        
        public static int google_storage_bucket = 2132018019;
        
        public static int heavy_metal = 2132018030;
        
        public static int hello_blank_fragment = 2132018032;
        
        public static int high_security = 2132018040;
        
        public static int hip_hop = 2132018041;
        
        public static int horizontal = 2132018044;
        
        public static int i_confirmed_that_reset_all_the_data_in_safe_folder_permanently = 2132018051;
        
        public static int images = 2132018053;
        
        public static int inserted = 2132018082;
        
        public static int installed = 2132018083;
        
        public static int internal_storage = 2132018085;
        
        public static int invalid_name = 2132018088;
        
        public static int invalid_page_number = 2132018089;
        
        public static int item_renamed_successfully = 2132018095;
        
        public static int items = 2132018097;
        
        public static int items_found = 2132018098;
        
        public static int jazz = 2132018102;
        
        public static int keep_secret_data = 2132018112;
        
        public static int last_modified = 2132018122;
        
        public static int let_s_start = 2132018129;
        
        public static int light_mode = 2132018131;
        
        public static int make_sure_that_your_phone_amp_pc_are_connected_with_the_same_wi_fi = 2132018224;
        
        public static int manage_on_pc = 2132018229;
        
        public static int manage_storage = 2132018231;
        
        public static int medium_security = 2132018295;
        
        /**
         * The four message_pattern_ strings run 2132018299 to 2132018302 in name order: cleared,
         * detected, dot_added, started.
         */
        public static int message_pattern_cleared = 2132018299;
        
        public static int message_pattern_detected = 2132018300;
        
        public static int message_pattern_dot_added = 2132018301;
        
        public static int message_pattern_started = 2132018302;
        
        public static int month = 2132018311;
        
        public static int more = 2132018312;
        
        public static int more_options = 2132018316;
        
        public static int move = 2132018317;
        
        public static int move_to = 2132018319;
        
        public static int move_to_lock = 2132018321;
        
        public static int move_to_recycle_bin = 2132018322;
        
        public static int move_to_safe_folder = 2132018324;
        
        public static int moving_files = 2132018327;
        
        public static int name = 2132018408;
        
        /**
         * The security-question strings are split. name_of_place_where_you_are_born is 2132018409,
         * far from the six what_is_your_ entries at 2132019332 to 2132019337. A list of questions
         * must include it explicitly, since it does not share their prefix.
         */
        public static int name_of_place_where_you_are_born = 2132018409;
        
        public static int name_taken = 2132018410;
        
        public static int new_folder = 2132018419;
        
        public static int next = 2132018421;
        
        public static int no_app_found_to_share = 2132018426;
        
        public static int no_internet = 2132018438;
        
        public static int no_result_found = 2132018447;
        
        public static int no_subtitle_found = 2132018451;
        
        public static int normal = 2132018453;
        
        public static int not_inserted = 2132018455;
        
        public static int not_sync = 2132018458;
        
        public static int ok = 2132018489;
        
        public static int onetime_payment = 2132018491;
        
        public static int otg = 2132018497;
        
        public static int other_storage = 2132018500;
        
        public static int others = 2132018501;
        
        public static int overlay_permission_denied = 2132018507;
        
        public static int page_by_page = 2132018513;
        
        public static int page_scrolling = 2132018514;
        
        public static int password_is_required_for_ftps = 2132018523;
        
        public static int paste = 2132018528;
        
        public static int path = 2132018529;
        
        public static int patter_is_not_matching = 2132018534;
        
        public static int pattern = 2132018535;
        
        public static int pattern_is_wrong = 2132018536;
        
        public static int pdf = 2132018541;
        
        public static int permanent_delete = 2132018549;
        
        public static int permission_not_granted = 2132018550;
        
        public static int permission_required = 2132018551;
        
        public static int personalize = 2132018552;
        
        public static int pin = 2132018565;
        
        public static int pin_is_not_matching = 2132018566;
        
        public static int pin_is_wrong = 2132018567;
        
        public static int pin_must_be_4_character = 2132018569;
        
        public static int play = 2132018572;
        
        public static int play_next = 2132018573;
        
        public static int playback_speed = 2132018574;
        
        public static int playing_queue = 2132018577;
        
        public static int please_check_your_network_or_server_settings_and_try_again = 2132018579;
        
        public static int please_enter_a_password = 2132018582;
        
        public static int please_provide_access_for_quick_search_and_management_of_photos_videos_documents_and_much_more = 2132018584;
        
        public static int pop = 2132018586;
        
        public static int port_is_required = 2132018588;
        
        public static int preferences = 2132018599;
        
        public static int privacy_link = 2132018606;
        
        public static int private_folder = 2132018609;
        
        public static int project_id = 2132018615;
        
        public static int protect_with_password = 2132018617;
        
        public static int question_verification = 2132018626;
        
        public static int rate_us = 2132018632;
        
        /**
         * Several prompts exist both with and without the word your, each a distinct identifier.
         * re_draw_pattern is 2132018634 and re_draw_your_pattern 2132018635, re_enter_pin is
         * 2132018636 and re_enter_your_pin 2132018637, while draw_pattern (2132017668) and
         * draw_your_pattern (2132017670) are two apart.
         */
        public static int re_draw_pattern = 2132018634;
        
        public static int re_draw_your_pattern = 2132018635;
        
        public static int re_enter_pin = 2132018636;
        
        public static int re_enter_your_pin = 2132018637;
        
        public static int recent = 2132018640;
        
        public static int recent_files = 2132018641;
        
        public static int recycle_bin = 2132018645;
        
        public static int rename = 2132018660;
        
        public static int rename_successfully = 2132018672;
        
        /**
         * repeat_all (2132018674) and repeat_once (2132018675) are adjacent. The related
         * shuffle_mode_off and shuffle_mode_on pair sits at 2132018815 and 2132018816.
         */
        public static int repeat_all = 2132018674;
        
        public static int repeat_once = 2132018675;
        
        public static int reset_safe_folder = 2132018682;
        
        public static int restore = 2132018685;
        
        public static int restore_or_remove = 2132018688;
        
        public static int restoring_files = 2132018691;
        
        public static int results = 2132018692;
        
        public static int rock = 2132018696;
        
        public static int rooted_device_only = 2132018698;
        
        public static int safe_folder = 2132018711;
        
        public static int save = 2132018718;
        
        public static int save_your_top_picks = 2132018721;
        
        public static int screen_shoot = 2132018726;
        
        public static int seamless_cloud_integration = 2132018730;
        
        public static int search = 2132018731;
        
        public static int search_games = 2132018743;
        
        public static int secure_file_handling = 2132018757;
        
        public static int secure_your_data = 2132018758;
        
        public static int secure_your_files_with_our_private_vault_and_advanced_encryption = 2132018759;
        
        public static int security_question = 2132018761;
        
        public static int see_all = 2132018762;
        
        public static int select_a_security_method_to_keep_your_data_safe = 2132018765;
        
        public static int select_language = 2132018773;
        
        public static int select_lock = 2132018774;
        
        public static int selected = 2132018778;
        
        public static int server_is_required = 2132018784;
        
        public static int set_a_pattern = 2132018785;
        
        public static int set_a_pin = 2132018786;
        
        public static int set_sleep_timer = 2132018789;
        
        public static int settings = 2132018791;
        
        public static int share = 2132018795;
        
        public static int share_files_with_advance_protocol = 2132018797;
        
        public static int share_your_feedback_with_stars_to_help_us_make_the_app_better = 2132018800;
        
        public static int sheets = 2132018804;
        
        public static int show_hidden_files = 2132018808;
        
        public static int shuffle = 2132018814;
        
        public static int shuffle_mode_off = 2132018815;
        
        public static int shuffle_mode_on = 2132018816;
        
        public static int sign_in = 2132018820;
        
        public static int sign_in_to_manage_your_files_in_dropbox = 2132018821;
        
        public static int sign_in_to_manage_your_files_in_google_drive = 2132018822;
        
        public static int size = 2132018845;
        
        public static int slides = 2132018851;
        
        public static int smb = 2132018853;
        
        public static int some_files_failed_to_copy = 2132018863;
        
        public static int some_files_failed_to_delete = 2132018864;
        
        public static int source_file_doesnt_exist = 2132018873;
        
        public static int speed_changed_to = 2132018874;
        
        public static int start_free_trial = 2132018877;
        
        public static int storage = 2132018893;
        
        public static int storage_permission_denied = 2132018894;
        
        public static int streamline_your_files = 2132018895;
        
        public static int submit = 2132018897;
        
        public static int subscribe_monthly = 2132018901;
        
        public static int surrounding_effect = 2132018910;
        
        public static int sync_with_app = 2132018912;
        
        public static int tap_again_to_exit = 2132018943;
        
        public static int term_condition_link = 2132018949;
        
        public static int terms_conditions = 2132018950;
        
        public static int this_action_may_contain_ads = 2132018959;
        
        public static int title_is_required = 2132018972;
        
        public static int to_all_features = 2132018973;
        
        public static int total = 2132018980;
        
        public static int transfer_files = 2132018981;
        
        public static int try_3_days_for_free = 2132019077;
        
        public static int try_again = 2132019078;
        
        /**
         * turn_off (2132019233) sorts before turn_on (2132019234), so the lower number is the off
         * text.
         */
        public static int turn_off = 2132019233;
        
        public static int turn_on = 2132019234;
        
        public static int txt = 2132019237;
        
        public static int type = 2132019238;
        
        public static int ultimate_file_protection = 2132019240;
        
        public static int unable_to_connect = 2132019241;
        
        public static int unable_to_delete = 2132019242;
        
        public static int unable_to_perform_this_action_on_multiple_files = 2132019243;
        
        public static int uninstall = 2132019254;
        
        public static int unknown_error = 2132019256;
        
        public static int unknown_error_occurred = 2132019257;
        
        public static int unlimited_access = 2132019258;
        
        public static int unlimited_media_support = 2132019259;
        
        public static int unlock_with_biometric = 2132019262;
        
        public static int upload_complete_success_failed = 2132019279;
        
        public static int usb = 2132019285;
        
        public static int use_your_fingerprint_to_verify_your_identity = 2132019300;
        
        public static int used = 2132019301;
        
        public static int user_data_policy = 2132019302;
        
        public static int username_is_required_for_ftps = 2132019304;
        
        public static int utilities = 2132019306;
        
        public static int verify_your_identity = 2132019311;
        
        public static int vertical = 2132019313;
        
        public static int videos = 2132019316;
        
        public static int view_mode = 2132019318;
        
        public static int welcome_to_file_manager = 2132019331;
        
        public static int what_is_your_city_name = 2132019332;
        
        public static int what_is_your_father_name = 2132019333;
        
        public static int what_is_your_favorite_color = 2132019334;
        
        public static int what_is_your_favorite_dish = 2132019335;
        
        public static int what_is_your_nick_name = 2132019336;
        
        public static int what_is_your_pet_name = 2132019337;
        
        public static int what_types_of_files_do_you_frequently_manage_please_select_at_least_5_items_to_continue = 2132019338;
        
        public static int wrong_answer = 2132019385;
        
        public static int your_files_are_almost_ready = 2132019393;
        
        public static int your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you = 2132019394;
        
        public static int zip_archives = 2132019400;
        
        private string() {}
    }
    
    /**
     * Holds eight style identifiers. Capitalised names sort before lower-case ones, so
     * popupOverflowMenu (2132084392) comes last after Theme_File_manager_revamp (2132083767).
     * Base_Theme_File_manager_revamp (2132083184) is a different identifier from
     * Theme_File_manager_revamp despite the shared stem.
     */
    public final static class style {
        public static int ActionBar_nameText = 2132082688;
        
        public static int AdTheme = 2132082690;
        
        public static int AlertDialogCustom = 2132082694;
        
        public static int Base_Theme_File_manager_revamp = 2132083184;
        
        public static int BottomSheetCustom = 2132083387;
        
        public static int CustomActionModeStyle = 2132083395;
        
        public static int Theme_File_manager_revamp = 2132083767;
        
        public static int popupOverflowMenu = 2132084392;
        
        private style() {}
    }
    
    /**
     * Pairs each int array of attribute values with index fields giving every attribute's position
     * in that array. The index fields are positions starting at 0, not identifiers. An index is
     * meaningful only against its own array, and the arrays hold literal copies of attr values,
     * not references to the attr fields.
     */
    public final static class styleable {
        /**
         * Five attribute values in ascending order, equal to attr.des, attr.desVisibility,
         * attr.icon, attr.switchChecked and attr.txt. Because they are literals, reassigning
         * attr.icon would leave element 2 at 2130969280. Both arrays and their elements are
         * mutable, since neither the field nor the array is final.
         */
        public static int[] HomeComponentSwitchView = { 2130969037, 2130969038, 2130969280, 2130969873, 2130970063 };
        
        /**
         * Index 0 of HomeComponentSwitchView, whose element is 2130969037, the value of attr.des.
         * Each index field from 0 to 4 corresponds to the matching attribute's position in the
         * array above.
         */
        public static int HomeComponentSwitchView_des = 0;
        
        public static int HomeComponentSwitchView_desVisibility = 1;
        
        public static int HomeComponentSwitchView_icon = 2;
        
        public static int HomeComponentSwitchView_switchChecked = 3;
        
        public static int HomeComponentSwitchView_txt = 4;
        
        /**
         * Five values matching attr.arrowVisibility, attr.iconDrawable, attr.subTitle,
         * attr.subTitleVisibility and attr.title, again ascending. Both home arrays have length 5,
         * so an index from one is in range for the other yet names a different attribute:
         * HomeComponentView_title is 4, and slot 4 of HomeComponentSwitchView holds 2130970063,
         * attr.txt.
         */
        public static int[] HomeComponentView = { 2130968700, 2130969281, 2130969854, 2130969855, 2130970007 };
        
        public static int HomeComponentView_arrowVisibility = 0;
        
        public static int HomeComponentView_iconDrawable = 1;
        
        public static int HomeComponentView_subTitle = 2;
        
        public static int HomeComponentView_subTitleVisibility = 3;
        
        public static int HomeComponentView_title = 4;
        
        /**
         * Nineteen values, the consecutive attr.srb_ run from 2130969807 to 2130969825, so valid
         * indices are 0 to 18. Element i equals 2130969807 plus i for the values shown, but the
         * index fields below are the intended way to address them.
         */
        public static int[] SimpleRatingBar = { 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825 };
        
        public static int SimpleRatingBar_srb_backgroundColor = 0;
        
        public static int SimpleRatingBar_srb_borderColor = 1;
        
        public static int SimpleRatingBar_srb_drawBorderEnabled = 2;
        
        public static int SimpleRatingBar_srb_fillColor = 3;
        
        public static int SimpleRatingBar_srb_gravity = 4;
        
        public static int SimpleRatingBar_srb_isIndicator = 5;
        
        public static int SimpleRatingBar_srb_maxStarSize = 6;
        
        public static int SimpleRatingBar_srb_numberOfStars = 7;
        
        public static int SimpleRatingBar_srb_pressedBackgroundColor = 8;
        
        public static int SimpleRatingBar_srb_pressedBorderColor = 9;
        
        public static int SimpleRatingBar_srb_pressedFillColor = 10;
        
        public static int SimpleRatingBar_srb_pressedStarBackgroundColor = 11;
        
        /**
         * Worked lookup: index 12 selects element 2130969819, the value of attr.srb_rating. Using
         * SimpleRatingBar_srb_stepSize (18) instead would read 2130969825.
         */
        public static int SimpleRatingBar_srb_rating = 12;
        
        public static int SimpleRatingBar_srb_starBackgroundColor = 13;
        
        public static int SimpleRatingBar_srb_starBorderWidth = 14;
        
        public static int SimpleRatingBar_srb_starCornerRadius = 15;
        
        public static int SimpleRatingBar_srb_starSize = 16;
        
        public static int SimpleRatingBar_srb_starsSeparation = 17;
        
        /**
         * 18 is the highest valid index into SimpleRatingBar. Any new attribute added to that
         * array needs its own index field and must keep the array's order in step with the index
         * values.
         */
        public static int SimpleRatingBar_srb_stepSize = 18;
        
        private styleable() {}
    }
    
    /**
     * Holds four xml identifiers: backup_rules 2132213761, data_extraction_rules 2132213763,
     * netework_security_config 2132213769 and provider_paths 2132213770. The gaps between them
     * rule out computing one from another.
     */
    public final static class xml {
        public static int backup_rules = 2132213761;
        
        public static int data_extraction_rules = 2132213763;
        
        public static int netework_security_config = 2132213769;
        
        public static int provider_paths = 2132213770;
        
        private xml() {}
    }
}
