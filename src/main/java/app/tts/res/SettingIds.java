/*
 * Holds eleven int constants, with names and values ascending together from 2132017154 to
 * 2132017165; only tts_setting is set in the static block instead of inline.
 */
package app.tts.res;

public final class SettingIds
{
    public final static int iat_setting = 2132017154;

    public final static int ise_settings = 2132017155;

    public final static int spiderman_file_paths = 2132017157;

    public final static int standalone_badge = 2132017158;

    public final static int standalone_badge_gravity_bottom_end = 2132017159;

    public final static int standalone_badge_gravity_bottom_start = 2132017160;

    public final static int standalone_badge_gravity_top_start = 2132017161;

    public final static int standalone_badge_offset = 2132017162;

    /**
     * As a blank final it is not a constant expression, so no switch case label can use it.
     */
    public final static int tts_setting;

    public final static int understand_setting = 2132017164;

    public final static int url_setting = 2132017165;

    static
    {
        tts_setting = 2132017163;
    }
}
