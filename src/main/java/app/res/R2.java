/*
 * Holds the integer resource identifiers the code refers to, grouped into one nested holder per
 * resource kind: attributes, booleans, colors, integers, dimensions, strings, styleable data, view
 * ids, layouts and styles. Every holder has only static fields and a private constructor, so
 * fields are read through the class name. Most fields are compile-time constants that javac copies
 * into each class reading them, while a few are assigned in static blocks and read at run time.
 * The styleable holder pairs int arrays of attribute ids with index fields that select positions
 * in them.
 */
package app.res;

/**
 * This class contains the resource identifiers
 */
public final class R2 {

    /**
     * Private so the outer class, which only namespaces the holders, cannot be created.
     */
    private R2() {
    }

    /**
     * Attribute resource identifiers
     */
    public static final class attr {

        /**
         * Attribute ids rise from attr01 to attr21; the styleable arrays repeat several of these
         * values as literals rather than reading the fields, so editing a value here leaves those
         * arrays unchanged.
         */
        public static final int attr01 = 0x7f03002b;

        /**
         * Declared without a value, so attr02 is not a constant variable: readers load it at run
         * time, triggering class initialisation, and it cannot serve as a switch case label.
         */
        public static final int attr02;

        public static final int attr03 = 0x7f03016f;

        public static final int attr04 = 0x7f030171;

        public static final int attr05 = 0x7f030172;

        public static final int attr06 = 0x7f030173;

        public static final int attr07 = 0x7f030174;

        public static final int attr08 = 0x7f030175;

        public static final int attr09 = 0x7f030176;

        public static final int attr10 = 0x7f030178;

        public static final int attr11 = 0x7f030179;

        public static final int attr12 = 0x7f03017a;

        public static final int attr13 = 0x7f0301c8;

        public static final int attr14 = 0x7f0301d2;

        public static final int attr15 = 0x7f0301d3;

        public static final int attr16 = 0x7f0301d4;

        public static final int attr17 = 0x7f030201;

        public static final int attr18 = 0x7f03020a;

        public static final int attr19 = 0x7f03020b;

        public static final int attr20 = 0x7f030300;

        public static final int attr21 = 0x7f030396;

        static {
            // The single assignment a blank final must receive before initialisation ends, or the
            // class does not compile.
            attr02 = 0x7f0300ea;
        }

        /**
         * Holders are never instantiated; each is only a namespace for its static fields.
         */
        private attr() {
        }
    }

    /**
     * Class for accessing boolean values
     */
    public static final class bool {

        /**
         * Only ids are stored; the boolean itself is read with Resources.getBoolean using one of
         * them.
         */
        public static final int bool01 = 0x7f05011f;

        public static final int bool02 = 0x7f050120;

        public static final int bool03 = 0x7f050135;

        public static final int bool04 = 0x7f050139;

        private bool() {
        }
    }

    /**
     * Class for accessing colors
     */
    public static final class color {

        /**
         * These are ids, not ARGB values, so resolve them through Resources or Context before use;
         * color01 to color07 run consecutively from 0x7f060073 and color08 to color22 from
         * 0x7f0601aa.
         */
        public static final int color01 = 0x7f060073;

        public static final int color02 = 0x7f060074;

        public static final int color03 = 0x7f060075;

        public static final int color04 = 0x7f060076;

        public static final int color05 = 0x7f060077;

        public static final int color06 = 0x7f060078;

        public static final int color07 = 0x7f060079;

        public static final int color08 = 0x7f0601aa;

        public static final int color09 = 0x7f0601ab;

        public static final int color10 = 0x7f0601ac;

        public static final int color11 = 0x7f0601ad;

        public static final int color12 = 0x7f0601ae;

        public static final int color13 = 0x7f0601af;

        public static final int color14 = 0x7f0601b0;

        public static final int color15 = 0x7f0601b1;

        public static final int color16 = 0x7f0601b2;

        public static final int color17 = 0x7f0601b3;

        public static final int color18 = 0x7f0601b4;

        public static final int color19 = 0x7f0601b5;

        public static final int color20 = 0x7f0601b6;

        public static final int color21 = 0x7f0601b7;

        public static final int color22 = 0x7f0601b8;

        private color() {
        }
    }

    /**
     * Class for accessing integer values
     */
    public static final class integer {

        /**
         * The number is an id to look up with Resources.getInteger, not the integer value itself.
         */
        public static final int integer01 = 0x7f0a001b;

        private integer() {
        }
    }

    /**
     * Class for accessing dimensions
     */
    public static final class dimen {

        /**
         * Consecutive ids from 0x7f07041e to 0x7f070429; pixel sizes come from resolving them
         * through Resources.
         */
        public static final int dimen01 = 0x7f07041e;

        public static final int dimen02 = 0x7f07041f;

        public static final int dimen03 = 0x7f070420;

        public static final int dimen04 = 0x7f070421;

        public static final int dimen05 = 0x7f070422;

        public static final int dimen06 = 0x7f070423;

        public static final int dimen07 = 0x7f070424;

        public static final int dimen08 = 0x7f070425;

        public static final int dimen09 = 0x7f070426;

        public static final int dimen10 = 0x7f070427;

        public static final int dimen11 = 0x7f070428;

        public static final int dimen12 = 0x7f070429;

        private dimen() {
        }
    }

    /**
     * Class for accessing Strings
     */
    public static final class string {

        /**
         * The single string id; text is read with getString on a Resources or Context.
         */
        public static final int string01 = 0x7f1101d7;

        private string() {
        }
    }

    /**
     * Class containing styled attributes
     */
    public static final class styleable {

        /**
         * Index fields give positions inside the styleable arrays below and restart at 0 for each
         * group: styleIndex01 to 05 run 0 to 4, 15 to 21 run 0 to 6, 22 to 31 run 0 to 9, 32 to 43
         * run 0 to 11, 44 and 45 run 0 to 1. Being plain ints, nothing ties an index to its array,
         * so pairing one with the wrong array reads another attribute or runs past its end.
         */
        public static final int styleIndex01 = 0;

        public static final int styleIndex02 = 1;

        public static final int styleIndex03 = 2;

        public static final int styleIndex04 = 3;

        public static final int styleIndex05 = 4;

        /**
         * Blank finals like attr02: read from the field at run time and unusable as case labels.
         */
        public static final int styleIndex06;

        public static final int styleIndex07;

        public static final int styleIndex08;

        public static final int styleIndex09;

        public static final int styleIndex10;

        public static final int styleIndex11;

        public static final int styleIndex12;

        public static final int styleIndex13;

        public static final int styleIndex14;

        public static final int styleIndex15 = 0;

        public static final int styleIndex16 = 1;

        public static final int styleIndex17 = 2;

        public static final int styleIndex18 = 3;

        public static final int styleIndex19 = 4;

        public static final int styleIndex20 = 5;

        public static final int styleIndex21 = 6;

        public static final int styleIndex22 = 0;

        public static final int styleIndex23 = 1;

        public static final int styleIndex24 = 2;

        public static final int styleIndex25 = 3;

        public static final int styleIndex26 = 4;

        public static final int styleIndex27 = 5;

        public static final int styleIndex28 = 6;

        public static final int styleIndex29 = 7;

        public static final int styleIndex30 = 8;

        public static final int styleIndex31 = 9;

        public static final int styleIndex32 = 0;
        public static final int styleIndex33 = 1;
        public static final int styleIndex34 = 2;
        public static final int styleIndex35 = 3;
        public static final int styleIndex36 = 4;
        public static final int styleIndex37 = 5;
        public static final int styleIndex38 = 6;
        public static final int styleIndex39 = 7;
        public static final int styleIndex40 = 8;
        public static final int styleIndex41 = 9;
        public static final int styleIndex42 = 10;
        public static final int styleIndex43 = 11;
        public static final int styleIndex44 = 0;
        public static final int styleIndex45 = 1;

        /**
         * final fixes only the array reference; elements can still be written and every reader
         * shares the one array. Entry 3 here equals attr01, and the last entry matches no attr
         * field.
         */
        public static final int[] styleArray01 = {16843173, 16843551, 16844359, 0x7f03002b, 0x7f0301c9};

        /**
         * Holds the values of attr13 and attr20, in that order.
         */
        public static final int[] styleArray02 = {0x7f0301c8, 0x7f030300};

        /**
         * Entries 1 to 6 equal attr14 through attr19; entry 0 matches no attr field.
         */
        public static final int[] styleArray03 = {16842931, 0x7f0301d2, 0x7f0301d3, 0x7f0301d4, 0x7f030201, 0x7f03020a, 0x7f03020b};

        /**
         * Entries 0 to 5 equal attr04 through attr09; the last, 0x7f030177, falls between attr09
         * and attr10 and has no field of its own.
         */
        public static final int[] styleArray04 = {0x7f030171, 0x7f030172, 0x7f030173, 0x7f030174, 0x7f030175, 0x7f030176, 0x7f030177};

        /**
         * Empty, so any index used with it throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] styleArray05 = {};

        public static final int[] styleArray06 = {};

        /**
         * Shares its first entry with styleArray01.
         */
        public static final int[] styleArray07 = {16843173, 16844052};

        static {
            // Each is assigned exactly once; styleIndex06 and 07 form a 0 to 1 group, styleIndex08
            // to 14 a 0 to 6 group.
            styleIndex06 = 0;
            styleIndex07 = 1;
            styleIndex08 = 0;
            styleIndex09 = 1;
            styleIndex10 = 2;
            styleIndex11 = 3;
            styleIndex12 = 4;
            styleIndex13 = 5;
            styleIndex14 = 6;
        }

        private styleable() {
        }
    }

    /**
     * Class for accessing View Ids
     */
    public static final class id {

        /**
         * View ids for findViewById or comparison with View.getId; viewId01 to viewId33 run
         * consecutively from 0x7f090010 to 0x7f090030, after which values still rise with each
         * field number but with gaps.
         */
        public static final int viewId01 = 0x7f090010;

        public static final int viewId02 = 0x7f090011;

        public static final int viewId03 = 0x7f090012;

        public static final int viewId04 = 0x7f090013;

        public static final int viewId05 = 0x7f090014;

        public static final int viewId06 = 0x7f090015;

        public static final int viewId07 = 0x7f090016;

        public static final int viewId08 = 0x7f090017;

        public static final int viewId09 = 0x7f090018;

        public static final int viewId10 = 0x7f090019;

        public static final int viewId11 = 0x7f09001a;

        public static final int viewId12 = 0x7f09001b;

        public static final int viewId13 = 0x7f09001c;

        public static final int viewId14 = 0x7f09001d;

        public static final int viewId15 = 0x7f09001e;

        public static final int viewId16 = 0x7f09001f;

        public static final int viewId17 = 0x7f090020;

        public static final int viewId18 = 0x7f090021;

        public static final int viewId19 = 0x7f090022;

        public static final int viewId20 = 0x7f090023;

        public static final int viewId21 = 0x7f090024;

        public static final int viewId22 = 0x7f090025;

        public static final int viewId23 = 0x7f090026;

        public static final int viewId24 = 0x7f090027;

        public static final int viewId25 = 0x7f090028;

        public static final int viewId26 = 0x7f090029;

        public static final int viewId27 = 0x7f09002a;

        public static final int viewId28 = 0x7f09002b;

        public static final int viewId29 = 0x7f09002c;

        public static final int viewId30 = 0x7f09002d;

        public static final int viewId31 = 0x7f09002e;

        public static final int viewId32 = 0x7f09002f;

        public static final int viewId33 = 0x7f090030;

        public static final int viewId34 = 0x7f09003d;

        public static final int viewId35 = 0x7f09003f;

        public static final int viewId36 = 0x7f090040;

        public static final int viewId37 = 0x7f090046;

        public static final int viewId38 = 0x7f090047;

        public static final int viewId39 = 0x7f090055;

        public static final int viewId40 = 0x7f090062;

        public static final int viewId41 = 0x7f090064;

        public static final int viewId42 = 0x7f090079;

        public static final int viewId43 = 0x7f0900a2;

        public static final int viewId44 = 0x7f0900b9;

        public static final int viewId45 = 0x7f0900dc;

        public static final int viewId46 = 0x7f090107;

        public static final int viewId47 = 0x7f090108;

        public static final int viewId48 = 0x7f090110;

        public static final int viewId49 = 0x7f090117;

        public static final int viewId50 = 0x7f090121;

        public static final int viewId51 = 0x7f090124;

        public static final int viewId52 = 0x7f090125;

        public static final int viewId53 = 0x7f09017c;

        public static final int viewId54 = 0x7f09017d;

        public static final int viewId55 = 0x7f09017e;

        public static final int viewId56 = 0x7f09017f;

        public static final int viewId57 = 0x7f090180;

        public static final int viewId58 = 0x7f0901bb;

        public static final int viewId59 = 0x7f0901bd;

        public static final int viewId60 = 0x7f0901be;

        public static final int viewId61 = 0x7f0901f6;

        public static final int viewId62 = 0x7f090206;

        public static final int viewId63 = 0x7f090207;

        public static final int viewId64 = 0x7f090208;

        public static final int viewId65 = 0x7f090209;

        public static final int viewId66 = 0x7f09020d;

        public static final int viewId67 = 0x7f09020f;

        public static final int viewId68 = 0x7f090210;

        public static final int viewId69 = 0x7f090211;

        public static final int viewId70 = 0x7f090217;

        public static final int viewId71 = 0x7f090218;

        public static final int viewId72 = 0x7f090228;

        public static final int viewId73 = 0x7f090229;

        public static final int viewId74 = 0x7f09022f;

        private id() {
        }
    }

    /**
     * Class for accessing layouts
     */
    public static final class layout {

        /**
         * Layout ids for inflation; layout02 to layout07 run consecutively from 0x7f0c0076, while
         * layout01 stands apart.
         */
        public static final int layout01 = 0x7f0c0026;

        public static final int layout02 = 0x7f0c0076;

        public static final int layout03 = 0x7f0c0077;

        public static final int layout04 = 0x7f0c0078;

        public static final int layout05 = 0x7f0c0079;

        public static final int layout06 = 0x7f0c007a;

        public static final int layout07 = 0x7f0c007b;

        private layout() {
        }
    }

    /**
     * Class for accessing styles
     */
    public static final class style {

        /**
         * Style ids: style01 to style05 are consecutive, style06 and style07 form a second pair,
         * and style08 is set in the static block.
         */
        public static final int style01 = 0x7f12019a;

        public static final int style02 = 0x7f12019b;

        public static final int style03 = 0x7f12019c;

        public static final int style04 = 0x7f12019d;

        public static final int style05 = 0x7f12019e;

        public static final int style06 = 0x7f120293;

        public static final int style07 = 0x7f120294;

        /**
         * Blank final, so it is read from the field at run time and cannot be a case label.
         */
        public static final int style08;

        static {
            // Its single permitted assignment.
            style08 = 0x7f120312;
        }

        private style() {
        }
    }
}
