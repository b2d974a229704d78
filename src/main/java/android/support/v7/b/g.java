/*
 * Holds int constants under readable names and runs no code. Every value in the class is distinct,
 * so any two names can be told apart by comparing their numbers.
 */
package android.support.v7.b;

public final class g
{
    /**
     * All fields are static final with constant initialisers, so the compiler copies the numbers
     * into every class that reads them. Changing a value here has no effect on callers until they
     * are recompiled as well.
     */
    public static final int action_menu_divider = 2131492866;
    public static final int split_action_bar = 2131492872;
    public static final int action_bar_activity_content = 2131492864;
    public static final int action_menu_presenter = 2131492867;
    public static final int progress_circular = 2131492870;
    public static final int progress_horizontal = 2131492871;
    public static final int up = 2131492873;
    /**
     * Declaration order does not follow the numbers: listMode, normal, tabMode and disableHome
     * hold consecutive values, and homeAsUp, declared later, holds the value right after
     * disableHome.
     */
    public static final int listMode = 2131492875;
    public static final int normal = 2131492876;
    public static final int tabMode = 2131492877;
    public static final int disableHome = 2131492878;
    public static final int showHome = 2131492882;
    public static final int showTitle = 2131492883;
    public static final int useLogo = 2131492884;
    public static final int showCustom = 2131492881;
    public static final int none = 2131492880;
    public static final int home = 2131492868;
    public static final int homeAsUp = 2131492879;
    public static final int wrap_content = 2131492890;
    public static final int edit_query = 2131492967;
    public static final int action_bar = 2131492965;
    public static final int action_context_bar = 2131492966;
    public static final int action_bar_container = 2131492964;
    public static final int decor_content_parent = 2131492963;
    public static final int action_mode_close_button = 2131492935;
    public static final int activity_chooser_view_content = 2131492936;
    public static final int expand_activities_button = 2131492937;
    public static final int image = 2131492938;
    public static final int default_activity_button = 2131492939;
    public static final int list_item = 2131492940;
    public static final int icon = 2131492941;
    public static final int title = 2131492942;
    public static final int buttonPanel = 2131492943;
    public static final int spacer = 2131492944;
    public static final int parentPanel = 2131492945;
    public static final int topPanel = 2131492946;
    public static final int title_template = 2131492947;
    public static final int scrollView = 2131492951;
    public static final int customPanel = 2131492954;
    public static final int custom = 2131492955;
    public static final int textSpacerNoButtons = 2131492952;
    public static final int scrollIndicatorUp = 2131492950;
    public static final int scrollIndicatorDown = 2131492953;
    public static final int contentPanel = 2131492949;
    public static final int alertTitle = 2131492948;
    public static final int action_bar_root = 2131492960;
    public static final int action_bar_spinner = 2131492865;
    public static final int expanded_menu = 2131492956;
    public static final int checkbox = 2131492957;
    public static final int radio = 2131492959;
    public static final int action_mode_bar_stub = 2131492961;
    public static final int action_bar_title = 2131492933;
    public static final int action_bar_subtitle = 2131492934;
    public static final int search_bar = 2131492968;
    public static final int search_badge = 2131492969;
    public static final int search_plate = 2131492973;
    public static final int search_mag_icon = 2131492972;
    public static final int search_src_text = 2131492974;
    public static final int search_close_btn = 2131492975;
    public static final int submit_area = 2131492976;
    public static final int search_button = 2131492970;
    public static final int search_edit_frame = 2131492971;
    public static final int search_go_btn = 2131492977;
    public static final int search_voice_btn = 2131492978;
    public static final int action_mode_bar = 2131492962;
    public static final int select_dialog_listview = 2131492979;
    public static final int always = 2131492926;
    public static final int collapseActionView = 2131492927;
    public static final int ifRoom = 2131492928;
    public static final int never = 2131492929;
    public static final int withText = 2131492930;
    public static final int beginning = 2131492922;
    public static final int middle = 2131492923;
    public static final int end = 2131492906;
    /**
     * From here down to text, the values sit in a higher band than every earlier entry. text is
     * declared last in that run but holds its lowest number.
     */
    public static final int status_bar_latest_event_content = 2131493008;
    public static final int action0 = 2131493006;
    public static final int cancel_action = 2131493007;
    public static final int action_divider = 2131493010;
    public static final int media_actions = 2131493009;
    public static final int line1 = 2131493011;
    public static final int time = 2131493012;
    public static final int chronometer = 2131493013;
    public static final int text2 = 2131493014;
    public static final int line3 = 2131493015;
    public static final int info = 2131493016;
    public static final int end_padder = 2131493017;
    public static final int text = 2131493004;
    /**
     * shortcut and the five names after it fall back into the lower band.
     */
    public static final int shortcut = 2131492958;
    /**
     * src_over, src_in, screen, src_atop and multiply reuse the names of
     * android.graphics.PorterDuff.Mode constants, but here they are plain ints and cannot be
     * passed where a PorterDuff.Mode is expected.
     */
    public static final int src_over = 2131492916;
    public static final int src_in = 2131492915;
    public static final int screen = 2131492913;
    public static final int src_atop = 2131492914;
    public static final int multiply = 2131492912;
}
