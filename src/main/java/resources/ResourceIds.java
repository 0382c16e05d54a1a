/*
 * Fixed int identifiers, grouped by name prefix into one action bar splitter entry, two sign-in
 * button text sets and a set of wallet entries. The 36 values are distinct and fill the
 * consecutive run 2131230720 to 2131230755, in an order that differs from the listing.
 */
package resources;

/**
 * Resource id constants.
 */
public final class ResourceIds {
    /**
     * Being static final ints set from literals, these are constant expressions copied into every
     * class that reads them, so a changed value reaches those classes only when they are rebuilt.
     */
    public static final int common_action_bar_splitter = 2131230728;
    /**
     * Within each sign-in button group, the name without a state suffix has the highest value,
     * e.g. 2131230750 here versus 2131230729 to 2131230732 for its default, disabled, focused and
     * pressed variants.
     */
    public static final int common_google_signin_btn_text_dark = 2131230750;
    public static final int common_google_signin_btn_text_dark_default = 2131230729;
    public static final int common_google_signin_btn_text_dark_disabled = 2131230731;
    public static final int common_google_signin_btn_text_dark_focused = 2131230732;
    public static final int common_google_signin_btn_text_dark_pressed = 2131230730;
    public static final int common_google_signin_btn_text_light = 2131230751;
    public static final int common_google_signin_btn_text_light_default = 2131230733;
    public static final int common_google_signin_btn_text_light_disabled = 2131230735;
    public static final int common_google_signin_btn_text_light_focused = 2131230736;
    public static final int common_google_signin_btn_text_light_pressed = 2131230734;
    /**
     * The plus sign-in state variants hold the lowest values of the run, 2131230720 to 2131230727.
     */
    public static final int common_plus_signin_btn_text_dark = 2131230752;
    public static final int common_plus_signin_btn_text_dark_default = 2131230720;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131230722;
    public static final int common_plus_signin_btn_text_dark_focused = 2131230723;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131230721;
    public static final int common_plus_signin_btn_text_light = 2131230753;
    public static final int common_plus_signin_btn_text_light_default = 2131230724;
    public static final int common_plus_signin_btn_text_light_disabled = 2131230726;
    public static final int common_plus_signin_btn_text_light_focused = 2131230727;
    public static final int common_plus_signin_btn_text_light_pressed = 2131230725;
    /**
     * The wallet entries take 2131230737 to 2131230749, plus the two highest values, 2131230754
     * and 2131230755, on the last two lines.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131230742;
    public static final int wallet_bright_foreground_holo_dark = 2131230737;
    public static final int wallet_bright_foreground_holo_light = 2131230743;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131230739;
    public static final int wallet_dim_foreground_holo_dark = 2131230738;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131230741;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131230740;
    public static final int wallet_highlighted_text_holo_dark = 2131230747;
    public static final int wallet_highlighted_text_holo_light = 2131230746;
    public static final int wallet_hint_foreground_holo_dark = 2131230745;
    public static final int wallet_hint_foreground_holo_light = 2131230744;
    public static final int wallet_holo_blue_light = 2131230748;
    public static final int wallet_link_text_light = 2131230749;
    public static final int wallet_primary_text_holo_light = 2131230754;
    public static final int wallet_secondary_text_holo_dark = 2131230755;
}
