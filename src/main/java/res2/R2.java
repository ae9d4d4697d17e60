/*
 * Groups integer Android resource IDs by resource type in nested holder classes. Every ID packs a
 * package byte, a type byte and a 16-bit entry index; for example attr.b, 2130903407, is
 * 0x7F03016F: package 0x7F, type 0x03, entry 0x016F. Within one class the type byte is shared, so
 * IDs there differ only in entry index, and the order in which fields are declared does not follow
 * their values.
 */
package res2;

public final class R2 {
    /**
     * R2 only holds constants, and the private constructor keeps it from being created.
     */
    private R2() {
    }

    /**
     * All attr IDs share the 0x7F03 prefix. c through l run consecutively from 2130903409 to
     * 2130903418, and b sits two entries below c.
     */
    public static final class attr {
        public static final int b = 2130903407;
        public static final int c = 2130903409;
        public static final int d = 2130903410;
        public static final int e = 2130903411;
        public static final int f = 2130903412;
        public static final int g = 2130903413;
        public static final int h = 2130903414;
        public static final int i = 2130903415;
        public static final int j = 2130903416;
        public static final int k = 2130903417;
        public static final int l = 2130903418;
        public static final int o = 2130903734;
        public static final int p = 2130903771;
        public static final int q = 2130903958;
        /**
         * a, m and n are declared after q yet have lower values than o, p and q. styleable.d
         * repeats the values of a and m.
         */
        public static final int a = 2130903083;
        public static final int m = 2130903497;
        public static final int n = 2130903671;

        /**
         * Each nested class uses the same private constructor, so none of them is instantiated.
         */
        private attr() {
        }
    }

    /**
     * Color IDs use type byte 0x05, so a is 0x7F050021. a and b are adjacent, c and d are
     * adjacent, and e and f are adjacent higher up.
     */
    public static final class color {
        public static final int a = 2131034145;
        public static final int b = 2131034146;
        public static final int f = 2131034400;
        public static final int c = 2131034191;
        public static final int d = 2131034192;
        public static final int e = 2131034399;

        private color() {
        }
    }

    /**
     * Bool IDs use type byte 0x06 and form two consecutive runs: a to g from 2131099763, and h to
     * v from 2131100074, with j, m and p declared out of order.
     */
    public static final class bool {
        public static final int a = 2131099763;
        public static final int b = 2131099764;
        public static final int c = 2131099765;
        public static final int d = 2131099766;
        public static final int e = 2131099767;
        public static final int f = 2131099768;
        public static final int g = 2131099769;
        public static final int h = 2131100074;
        public static final int i = 2131100075;
        public static final int k = 2131100077;
        public static final int l = 2131100078;
        public static final int n = 2131100080;
        public static final int o = 2131100081;
        public static final int q = 2131100083;
        public static final int j = 2131100076;
        public static final int m = 2131100079;
        public static final int p = 2131100082;
        public static final int r = 2131100084;
        public static final int s = 2131100085;
        public static final int t = 2131100086;
        public static final int u = 2131100087;
        public static final int v = 2131100088;

        private bool() {
        }
    }

    /**
     * Dimen IDs use type byte 0x07 and form two runs: a to f from 2131165555 to 2131165560, and g
     * to r from 2131166238 to 2131166249.
     */
    public static final class dimen {
        public static final int b = 2131165556;
        public static final int d = 2131165558;
        public static final int f = 2131165560;
        public static final int g = 2131166238;
        public static final int h = 2131166239;
        public static final int i = 2131166240;
        public static final int j = 2131166241;
        public static final int k = 2131166242;
        public static final int l = 2131166243;
        public static final int m = 2131166244;
        public static final int o = 2131166246;
        public static final int p = 2131166247;
        public static final int q = 2131166248;
        public static final int r = 2131166249;
        public static final int a = 2131165555;
        public static final int c = 2131165557;
        public static final int e = 2131165559;
        public static final int n = 2131166245;

        private dimen() {
        }
    }

    /**
     * View IDs use type byte 0x09. a through G run consecutively from 2131296272, the names after
     * G are spread out with gaps, and uppercase and lowercase letters are separate fields.
     */
    public static final class id {
        public static final int M = 2131296341;
        public static final int N = 2131296354;
        public static final int P = 2131296418;
        public static final int Q = 2131296476;
        public static final int S = 2131296520;
        public static final int U = 2131296535;
        public static final int X = 2131296637;
        public static final int Y = 2131296638;
        /**
         * m0 is declared early, but its value 2131296783 falls between l0 and n0.
         */
        public static final int m0 = 2131296783;
        public static final int a = 2131296272;
        public static final int b = 2131296273;
        public static final int c = 2131296274;
        public static final int d = 2131296275;
        public static final int e = 2131296276;
        public static final int f = 2131296277;
        public static final int g = 2131296278;
        public static final int h = 2131296279;
        public static final int i = 2131296280;
        public static final int j = 2131296281;
        public static final int k = 2131296282;
        public static final int l = 2131296283;
        public static final int m = 2131296284;
        public static final int n = 2131296285;
        public static final int o = 2131296286;
        public static final int p = 2131296287;
        public static final int q = 2131296288;
        public static final int r = 2131296289;
        public static final int s = 2131296290;
        public static final int t = 2131296291;
        public static final int u = 2131296292;
        public static final int v = 2131296293;
        public static final int w = 2131296294;
        public static final int x = 2131296295;
        public static final int y = 2131296296;
        public static final int z = 2131296297;
        public static final int A = 2131296298;
        public static final int B = 2131296299;
        public static final int C = 2131296300;
        public static final int D = 2131296301;
        public static final int E = 2131296302;
        public static final int F = 2131296303;
        public static final int G = 2131296304;
        public static final int H = 2131296317;
        public static final int I = 2131296319;
        public static final int J = 2131296320;
        public static final int K = 2131296326;
        public static final int L = 2131296327;
        public static final int O = 2131296377;
        public static final int R = 2131296519;
        public static final int T = 2131296528;
        public static final int V = 2131296548;
        public static final int W = 2131296549;
        public static final int Z = 2131296639;
        public static final int a0 = 2131296640;
        public static final int b0 = 2131296701;
        public static final int c0 = 2131296702;
        public static final int d0 = 2131296774;
        public static final int e0 = 2131296775;
        public static final int f0 = 2131296776;
        public static final int g0 = 2131296777;
        public static final int h0 = 2131296778;
        public static final int i0 = 2131296779;
        public static final int j0 = 2131296780;
        public static final int k0 = 2131296781;
        public static final int l0 = 2131296782;
        public static final int n0 = 2131296784;
        public static final int o0 = 2131296785;
        public static final int p0 = 2131296786;
        public static final int q0 = 2131296791;
        public static final int r0 = 2131296792;
        public static final int s0 = 2131296808;
        public static final int t0 = 2131296809;

        private id() {
        }
    }

    /**
     * The single integer ID has type byte 0x0A and entry 0x1B.
     */
    public static final class integer {
        public static final int a = 2131361819;

        private integer() {
        }
    }

    /**
     * Layout IDs use type byte 0x0C. b through g are consecutive, and a lies below them.
     */
    public static final class layout {
        public static final int a = 2131492902;
        public static final int b = 2131492982;
        public static final int c = 2131492983;
        public static final int d = 2131492984;
        public static final int e = 2131492985;
        public static final int f = 2131492986;
        public static final int g = 2131492987;

        private layout() {
        }
    }

    /**
     * String IDs use type byte 0x11. a through g are consecutive from 2131820622, and h lies far
     * above them.
     */
    public static final class string {
        public static final int a = 2131820622;
        public static final int b = 2131820623;
        public static final int c = 2131820624;
        public static final int d = 2131820625;
        public static final int e = 2131820626;
        public static final int f = 2131820627;
        public static final int g = 2131820628;
        public static final int h = 2131821015;

        private string() {
        }
    }

    /**
     * Style IDs use type byte 0x12. a through e are consecutive, and f and g form a second
     * adjacent pair.
     */
    public static final class style {
        public static final int a = 2131886490;
        public static final int b = 2131886491;
        public static final int c = 2131886492;
        public static final int d = 2131886493;
        public static final int e = 2131886494;
        public static final int f = 2131886739;
        public static final int g = 2131886740;

        private style() {
        }
    }

    /**
     * Mixes int arrays of attribute IDs with plain ints from 0 to 11. The arrays repeat attr
     * values as literals rather than referring to the attr fields, so changing an attr value does
     * not change them.
     */
    public static final class styleable {
        /**
         * Holds the values of attr.o and attr.p, in that order.
         */
        public static final int[] a = {2130903734, 2130903771};
        /**
         * Several names share one value: c, f, l, t, E and R are all 1.
         */
        public static final int c = 1;
        public static final int e = 0;
        public static final int f = 1;
        public static final int g = 2;
        public static final int h = 3;
        public static final int i = 4;
        public static final int l = 1;
        public static final int m = 2;
        public static final int n = 3;
        public static final int o = 4;
        public static final int p = 5;
        public static final int q = 6;
        public static final int t = 1;
        public static final int u = 2;
        public static final int v = 3;
        public static final int w = 4;
        public static final int x = 5;
        public static final int y = 6;
        public static final int z = 7;
        public static final int A = 8;
        public static final int B = 9;
        public static final int E = 1;
        public static final int F = 2;
        public static final int G = 3;
        public static final int H = 4;
        public static final int I = 5;
        public static final int J = 6;
        public static final int K = 7;
        public static final int L = 8;
        public static final int M = 9;
        public static final int N = 10;
        public static final int O = 11;
        public static final int R = 1;
        /**
         * Starts with three IDs whose package byte is 0x01 rather than 0x7F, followed by the
         * values of attr.a and attr.m. Its first entry is also the first entry of P.
         */
        public static final int[] d = {16843173, 16843551, 16844359, 2130903083, 2130903497};
        /**
         * b, k, s, D and Q share the value 0 with e.
         */
        public static final int b = 0;
        public static final int k = 0;
        public static final int s = 0;
        public static final int D = 0;
        public static final int Q = 0;
        /**
         * Holds the values of attr.c through attr.i, seven consecutive IDs.
         */
        public static final int[] j = {2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415};
        /**
         * r and C are empty arrays, so they list no attributes.
         */
        public static final int[] r = new int[0];
        public static final int[] C = new int[0];
        /**
         * Two IDs, both with package byte 0x01.
         */
        public static final int[] P = {16843173, 16844052};

        private styleable() {
        }
    }
}
