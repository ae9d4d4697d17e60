/*
 * Holds integer resource identifiers grouped by kind in nested holder classes that cannot be
 * instantiated, so callers use a constant name instead of a literal. Every scalar member is a
 * compile-time constant, so Java copies its value into each caller at compile time, and changing a
 * value here needs those callers recompiled to take effect. The Styleable class adds int arrays
 * together with index constants that are zero-based positions into them. For example,
 * ATTRS_INDEX_3 reads the fourth ATTRS entry, 2130903083, which is the same number as Attr.ATTR_1.
 * Nothing here holds state or runs logic.
 */
package app.resources;

public final class ResourceIds {

    /**
     * The private constructor keeps this constants-only holder from being created; each nested
     * class repeats the pattern.
     */
    private ResourceIds() { }

    /**
     * Twelve attribute identifiers whose values rise with the suffix but not in unit steps; ATTR_1
     * also appears inside Styleable.ATTRS, and ATTR_3 through ATTR_8 are the first six entries of
     * Styleable.OPTIONS.
     */
    public static final class Attr {
        public static final int ATTR_1 = 2130903083;
        public static final int ATTR_2 = 2130903407;
        public static final int ATTR_3 = 2130903409;
        public static final int ATTR_4 = 2130903410;
        public static final int ATTR_5 = 2130903411;
        public static final int ATTR_6 = 2130903412;
        public static final int ATTR_7 = 2130903413;
        public static final int ATTR_8 = 2130903414;
        /**
         * The value between ATTR_8 and ATTR_9, 2130903415, has no name here but is the seventh and
         * last entry of Styleable.OPTIONS.
         */
        public static final int ATTR_9 = 2130903416;
        public static final int ATTR_10 = 2130903417;
        public static final int ATTR_11 = 2130903418;
        public static final int ATTR_12 = 2130903958;

        private Attr() { }
    }

    /**
     * Four dimension identifiers; DIMEN_1 and DIMEN_2 are adjacent values while DIMEN_3 and
     * DIMEN_4 stand further up.
     */
    public static final class Dimen {
        public static final int DIMEN_1 = 2131034399;
        public static final int DIMEN_2 = 2131034400;
        public static final int DIMEN_3 = 2131034421;
        public static final int DIMEN_4 = 2131034425;

        private Dimen() { }
    }

    /**
     * Twenty-two color identifiers in two unbroken runs: COLOR_1 to COLOR_7 count up by one from
     * 2131099763, and COLOR_8 to COLOR_22 count up by one from 2131100074.
     */
    public static final class Color2 {
        public static final int COLOR_1 = 2131099763;
        public static final int COLOR_2 = 2131099764;
        public static final int COLOR_3 = 2131099765;
        public static final int COLOR_4 = 2131099766;
        public static final int COLOR_5 = 2131099767;
        public static final int COLOR_6 = 2131099768;
        public static final int COLOR_7 = 2131099769;
        public static final int COLOR_8 = 2131100074;
        public static final int COLOR_9 = 2131100075;
        public static final int COLOR_10 = 2131100076;
        public static final int COLOR_11 = 2131100077;
        public static final int COLOR_12 = 2131100078;
        public static final int COLOR_13 = 2131100079;
        public static final int COLOR_14 = 2131100080;
        public static final int COLOR_15 = 2131100081;
        public static final int COLOR_16 = 2131100082;
        public static final int COLOR_17 = 2131100083;
        public static final int COLOR_18 = 2131100084;
        public static final int COLOR_19 = 2131100085;
        public static final int COLOR_20 = 2131100086;
        public static final int COLOR_21 = 2131100087;
        public static final int COLOR_22 = 2131100088;

        private Color2() { }
    }

    /**
     * Twelve drawable identifiers in one unbroken run, so DRAWABLE_n equals 2131166237 + n; for
     * example DRAWABLE_12 is 2131166249.
     */
    public static final class Drawable2 {
        public static final int DRAWABLE_1 = 2131166238;
        public static final int DRAWABLE_2 = 2131166239;
        public static final int DRAWABLE_3 = 2131166240;
        public static final int DRAWABLE_4 = 2131166241;
        public static final int DRAWABLE_5 = 2131166242;
        public static final int DRAWABLE_6 = 2131166243;
        public static final int DRAWABLE_7 = 2131166244;
        public static final int DRAWABLE_8 = 2131166245;
        public static final int DRAWABLE_9 = 2131166246;
        public static final int DRAWABLE_10 = 2131166247;
        public static final int DRAWABLE_11 = 2131166248;
        public static final int DRAWABLE_12 = 2131166249;

        private Drawable2() { }
    }

    /**
     * Sixty-seven view identifiers whose suffix order differs from value order. ID_1 to ID_26
     * ascend from 2131296298. The odd suffixes ID_27 to ID_55 and then ID_57 to ID_67 fill the
     * consecutive run 2131296272 to 2131296297, just below ID_1. The even suffixes ID_28 to ID_56
     * keep ascending above ID_26.
     */
    public static final class Id {
        public static final int ID_1 = 2131296298;
        public static final int ID_2 = 2131296299;
        public static final int ID_3 = 2131296300;
        public static final int ID_4 = 2131296301;
        public static final int ID_5 = 2131296302;
        public static final int ID_6 = 2131296303;
        public static final int ID_7 = 2131296304;
        public static final int ID_8 = 2131296317;
        public static final int ID_9 = 2131296319;
        public static final int ID_10 = 2131296320;
        public static final int ID_11 = 2131296326;
        public static final int ID_12 = 2131296327;
        public static final int ID_13 = 2131296341;
        public static final int ID_14 = 2131296354;
        public static final int ID_15 = 2131296377;
        public static final int ID_16 = 2131296418;
        public static final int ID_17 = 2131296476;
        public static final int ID_18 = 2131296519;
        public static final int ID_19 = 2131296520;
        public static final int ID_20 = 2131296528;
        public static final int ID_21 = 2131296535;
        public static final int ID_22 = 2131296548;
        public static final int ID_23 = 2131296549;
        public static final int ID_24 = 2131296637;
        public static final int ID_25 = 2131296638;
        public static final int ID_26 = 2131296639;
        /**
         * From here to ID_56, odd and even suffixes alternate between the low consecutive run and
         * the high ascending values.
         */
        public static final int ID_27 = 2131296272;
        public static final int ID_28 = 2131296640;
        public static final int ID_29 = 2131296273;
        public static final int ID_30 = 2131296701;
        public static final int ID_31 = 2131296274;
        public static final int ID_32 = 2131296702;
        public static final int ID_33 = 2131296275;
        public static final int ID_34 = 2131296774;
        public static final int ID_35 = 2131296276;
        public static final int ID_36 = 2131296775;
        public static final int ID_37 = 2131296277;
        public static final int ID_38 = 2131296776;
        public static final int ID_39 = 2131296278;
        public static final int ID_40 = 2131296777;
        public static final int ID_41 = 2131296279;
        public static final int ID_42 = 2131296781;
        public static final int ID_43 = 2131296280;
        public static final int ID_44 = 2131296783;
        public static final int ID_45 = 2131296281;
        public static final int ID_46 = 2131296784;
        public static final int ID_47 = 2131296282;
        public static final int ID_48 = 2131296785;
        public static final int ID_49 = 2131296283;
        public static final int ID_50 = 2131296791;
        public static final int ID_51 = 2131296284;
        public static final int ID_52 = 2131296792;
        public static final int ID_53 = 2131296285;
        public static final int ID_54 = 2131296808;
        public static final int ID_55 = 2131296286;
        public static final int ID_56 = 2131296809;
        public static final int ID_57 = 2131296287;
        /**
         * From ID_57 on, each value is one more than the last, ending at 2131296297, one below
         * ID_1.
         */
        public static final int ID_58 = 2131296288;
        public static final int ID_59 = 2131296289;
        public static final int ID_60 = 2131296290;
        public static final int ID_61 = 2131296291;
        public static final int ID_62 = 2131296292;
        public static final int ID_63 = 2131296293;
        public static final int ID_64 = 2131296294;
        public static final int ID_65 = 2131296295;
        public static final int ID_66 = 2131296296;
        public static final int ID_67 = 2131296297;

        private Id() { }
    }

    public static final class Animator {
        public static final int ANIMATOR_1 = 2131361819;

        private Animator() { }
    }

    /**
     * LAYOUT_1 stands alone; LAYOUT_2 to LAYOUT_7 are six consecutive values starting at
     * 2131492982.
     */
    public static final class Layout {
        public static final int LAYOUT_1 = 2131492902;
        public static final int LAYOUT_2 = 2131492982;
        public static final int LAYOUT_3 = 2131492983;
        public static final int LAYOUT_4 = 2131492984;
        public static final int LAYOUT_5 = 2131492985;
        public static final int LAYOUT_6 = 2131492986;
        public static final int LAYOUT_7 = 2131492987;

        private Layout() { }
    }

    public static final class Style {
        public static final int STYLE_1 = 2131821015;

        private Style() { }
    }

    /**
     * Two runs: STRING_1 to STRING_5 count up from 2131886490, and STRING_6 and STRING_7 are
     * adjacent values from 2131886739.
     */
    public static final class Strings {
        public static final int STRING_1 = 2131886490;
        public static final int STRING_2 = 2131886491;
        public static final int STRING_3 = 2131886492;
        public static final int STRING_4 = 2131886493;
        public static final int STRING_5 = 2131886494;
        public static final int STRING_6 = 2131886739;
        public static final int STRING_7 = 2131886740;

        private Strings() { }
    }

    /**
     * Each *_INDEX_n constant is the zero-based position n, meant for the array with the matching
     * prefix, such as ATTRS_INDEX_4 for the fifth and last entry of ATTRS.
     */
    public static final class Styleable {
        /**
         * Twelve positions, 0 through 11.
         */
        public static final int GROUP_INDEX_0 = 0;
        public static final int GROUP_INDEX_1 = 1;
        public static final int GROUP_INDEX_2 = 2;
        public static final int GROUP_INDEX_3 = 3;
        public static final int GROUP_INDEX_4 = 4;
        public static final int GROUP_INDEX_5 = 5;
        public static final int GROUP_INDEX_6 = 6;
        public static final int GROUP_INDEX_7 = 7;
        public static final int GROUP_INDEX_8 = 8;
        public static final int GROUP_INDEX_9 = 9;
        public static final int GROUP_INDEX_10 = 10;
        public static final int GROUP_INDEX_11 = 11;
        /**
         * Positions 0 and 1, matching the two entries of PAIR_ATTRS.
         */
        public static final int PAIR_INDEX_0 = 0;
        public static final int PAIR_INDEX_1 = 1;
        /**
         * Positions 0 through 4 cover all five entries of ATTRS.
         */
        public static final int ATTRS_INDEX_0 = 0;
        public static final int ATTRS_INDEX_1 = 1;
        public static final int ATTRS_INDEX_2 = 2;
        public static final int ATTRS_INDEX_3 = 3;
        public static final int ATTRS_INDEX_4 = 4;
        /**
         * Positions 0 through 6 cover all seven OPTIONS entries; OPTIONS_INDEX_0 reads the value
         * of Attr.ATTR_3 and OPTIONS_INDEX_5 the value of Attr.ATTR_8.
         */
        public static final int OPTIONS_INDEX_0 = 0;
        public static final int OPTIONS_INDEX_1 = 1;
        public static final int OPTIONS_INDEX_2 = 2;
        public static final int OPTIONS_INDEX_3 = 3;
        public static final int OPTIONS_INDEX_4 = 4;
        public static final int OPTIONS_INDEX_5 = 5;
        public static final int OPTIONS_INDEX_6 = 6;
        /**
         * Ten positions, 0 through 9.
         */
        public static final int FIELD_INDEX_0 = 0;
        public static final int FIELD_INDEX_1 = 1;
        public static final int FIELD_INDEX_2 = 2;
        public static final int FIELD_INDEX_3 = 3;
        public static final int FIELD_INDEX_4 = 4;
        public static final int FIELD_INDEX_5 = 5;
        public static final int FIELD_INDEX_6 = 6;
        public static final int FIELD_INDEX_7 = 7;
        public static final int FIELD_INDEX_8 = 8;
        public static final int FIELD_INDEX_9 = 9;
        /**
         * Its first entry, 16843173, is also the first entry of PAIR_ATTRS; any index outside 0 to
         * 4 throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] ATTRS = {16843173,16843551,16844359,2130903083,2130903497};
        public static final int[] OPTIONS = {2130903409,2130903410,2130903411,2130903412,2130903413,2130903414,2130903415};
        /**
         * Both of these arrays have length zero, so any index into them throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] EMPTY_1 = {};
        public static final int[] EMPTY_2 = {};
        public static final int[] PAIR_ATTRS = {16843173,16844052};

        private Styleable() { }
    }
}
