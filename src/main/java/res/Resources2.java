/*
 * Resource id constants grouped into nested classes by kind, plus styleable int arrays and the int
 * positions used to index them. Every class here is final with a private constructor and holds
 * only static fields, so it acts as a namespace. Within each group the ids ascend in declaration
 * order, sometimes with gaps, and several styleable arrays reuse numbers that also appear in
 * Attributes.
 */
package res;

public final class Resources2 {

	/**
	 * Private, so no code outside Resources2 can create an instance.
	 */
	private Resources2() {
	}

	/**
	 * ATTR_C to ATTR_H (2130903409 to 2130903414) also fill the first six slots of STYLE_ARRAY_G,
	 * ATTR_A appears in STYLE_ARRAY_A, and ATTR_B plus ATTR_I to ATTR_L appear in STYLE_ARRAY_O,
	 * so a value changed here no longer matches those arrays.
	 */
	public static final class Attributes {
		/**
		 * Compile-time constant: a class reading it gets 2130903083 copied in when compiled, so a
		 * change here reaches that class only after it is recompiled; the same holds for every int
		 * field in this file.
		 */
		public static final int ATTR_A = 2130903083;
		public static final int ATTR_B = 2130903407;
		public static final int ATTR_C = 2130903409;
		public static final int ATTR_D = 2130903410;
		public static final int ATTR_E = 2130903411;
		public static final int ATTR_F = 2130903412;
		public static final int ATTR_G = 2130903413;
		public static final int ATTR_H = 2130903414;
		public static final int ATTR_I = 2130903416;
		public static final int ATTR_J = 2130903417;
		public static final int ATTR_K = 2130903418;
		public static final int ATTR_L = 2130903958;

		private Attributes() {
		}
	}

	public static final class Colors {
		public static final int COLOR_A = 2131034399;
		public static final int COLOR_B = 2131034400;
		public static final int COLOR_C = 2131034421;
		public static final int COLOR_D = 2131034425;

		private Colors() {
		}
	}

	/**
	 * Two consecutive runs: DIMEN_A to DIMEN_G are 2131099763 to 2131099769, and DIMEN_H to
	 * DIMEN_V are 2131100074 to 2131100088, each one above the previous.
	 */
	public static final class Dimens {
		public static final int DIMEN_A = 2131099763;
		public static final int DIMEN_B = 2131099764;
		public static final int DIMEN_C = 2131099765;
		public static final int DIMEN_D = 2131099766;
		public static final int DIMEN_E = 2131099767;
		public static final int DIMEN_F = 2131099768;
		public static final int DIMEN_G = 2131099769;
		public static final int DIMEN_H = 2131100074;
		public static final int DIMEN_I = 2131100075;
		public static final int DIMEN_J = 2131100076;
		public static final int DIMEN_K = 2131100077;
		public static final int DIMEN_L = 2131100078;
		public static final int DIMEN_M = 2131100079;
		public static final int DIMEN_N = 2131100080;
		public static final int DIMEN_O = 2131100081;
		public static final int DIMEN_P = 2131100082;
		public static final int DIMEN_Q = 2131100083;
		public static final int DIMEN_R = 2131100084;
		public static final int DIMEN_S = 2131100085;
		public static final int DIMEN_T = 2131100086;
		public static final int DIMEN_U = 2131100087;
		public static final int DIMEN_V = 2131100088;

		private Dimens() {
		}
	}

	/**
	 * Twelve consecutive ids, DRAWABLE_A = 2131166238 through DRAWABLE_L = 2131166249.
	 */
	public static final class Drawables {
		public static final int DRAWABLE_A = 2131166238;
		public static final int DRAWABLE_B = 2131166239;
		public static final int DRAWABLE_C = 2131166240;
		public static final int DRAWABLE_D = 2131166241;
		public static final int DRAWABLE_E = 2131166242;
		public static final int DRAWABLE_F = 2131166243;
		public static final int DRAWABLE_G = 2131166244;
		public static final int DRAWABLE_H = 2131166245;
		public static final int DRAWABLE_I = 2131166246;
		public static final int DRAWABLE_J = 2131166247;
		public static final int DRAWABLE_K = 2131166248;
		public static final int DRAWABLE_L = 2131166249;

		private Drawables() {
		}
	}

	/**
	 * Twenty-eight ids in ascending order with gaps; after ID_Z the sequence continues as
	 * ID_UPPER_A and ID_UPPER_B, 2131296808 and 2131296809.
	 */
	public static final class Ids {
		public static final int ID_A = 2131296317;
		public static final int ID_B = 2131296319;
		public static final int ID_C = 2131296320;
		public static final int ID_D = 2131296326;
		public static final int ID_E = 2131296327;
		public static final int ID_F = 2131296341;
		public static final int ID_G = 2131296354;
		public static final int ID_H = 2131296377;
		public static final int ID_I = 2131296476;
		public static final int ID_J = 2131296519;
		public static final int ID_K = 2131296520;
		public static final int ID_L = 2131296528;
		public static final int ID_M = 2131296535;
		public static final int ID_N = 2131296548;
		public static final int ID_O = 2131296549;
		public static final int ID_P = 2131296637;
		public static final int ID_Q = 2131296638;
		public static final int ID_R = 2131296639;
		public static final int ID_S = 2131296640;
		public static final int ID_T = 2131296701;
		public static final int ID_U = 2131296702;
		public static final int ID_V = 2131296783;
		public static final int ID_W = 2131296784;
		public static final int ID_X = 2131296785;
		public static final int ID_Y = 2131296791;
		public static final int ID_Z = 2131296792;
		public static final int ID_UPPER_A = 2131296808;
		public static final int ID_UPPER_B = 2131296809;

		private Ids() {
		}
	}

	public static final class Integers {
		public static final int INTEGER_A = 2131361819;

		private Integers() {
		}
	}

	/**
	 * Six consecutive ids, 2131492982 through 2131492987.
	 */
	public static final class Layouts {
		public static final int LAYOUT_A = 2131492982;
		public static final int LAYOUT_B = 2131492983;
		public static final int LAYOUT_C = 2131492984;
		public static final int LAYOUT_D = 2131492985;
		public static final int LAYOUT_E = 2131492986;
		public static final int LAYOUT_F = 2131492987;

		private Layouts() {
		}
	}

	public static final class Plurals {
		public static final int PLURAL_A = 2131821015;

		private Plurals() {
		}
	}

	/**
	 * STRING_A to STRING_E are consecutive, 2131886490 to 2131886494; STRING_F and STRING_G follow
	 * as 2131886739 and 2131886740.
	 */
	public static final class Strings {
		public static final int STRING_A = 2131886490;
		public static final int STRING_B = 2131886491;
		public static final int STRING_C = 2131886492;
		public static final int STRING_D = 2131886493;
		public static final int STRING_E = 2131886494;
		public static final int STRING_F = 2131886739;
		public static final int STRING_G = 2131886740;

		private Strings() {
		}
	}

	/**
	 * Each int[] holds numbers in ascending order, and each plain int is a position inside one of
	 * those arrays rather than an id. Reading an array with a position meant for another one
	 * returns the wrong entry, or throws ArrayIndexOutOfBoundsException once the position reaches
	 * that array's length.
	 */
	public static final class Styleable {
		/**
		 * Five entries, with ATTR_A's value at index 3; STYLE_B to STYLE_F run 0 to 4, one per
		 * entry, so STYLE_D = 2 selects 16844359 and STYLE_E = 3 selects ATTR_A.
		 */
		public static final int[] STYLE_ARRAY_A = {16843173, 16843551, 16844359, 2130903083, 2130903497};
		/**
		 * Seven entries: ATTR_C through ATTR_H in order, then 2130903415, which no Attributes
		 * constant holds; STYLE_H to STYLE_N run 0 to 6, matching these seven slots, so STYLE_N
		 * reaches 2130903415.
		 */
		public static final int[] STYLE_ARRAY_G = {2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415};
		public static final int STYLE_B = 0;
		public static final int STYLE_C = 1;
		public static final int STYLE_D = 2;
		public static final int STYLE_E = 3;
		public static final int STYLE_F = 4;
		public static final int STYLE_H = 0;
		public static final int STYLE_I = 1;
		public static final int STYLE_J = 2;
		public static final int STYLE_K = 3;
		public static final int STYLE_L = 4;
		public static final int STYLE_M = 5;
		public static final int STYLE_N = 6;
		/**
		 * Two entries, so only positions 0 and 1 are valid here, as held by STYLE_UPPER_N and
		 * STYLE_UPPER_O; the ten positions declared next fit the ten-entry STYLE_ARRAY_O.
		 */
		public static final int[] STYLE_ARRAY_M = {16843173, 16844052};
		public static final int STYLE_P = 0;
		public static final int STYLE_Q = 1;
		public static final int STYLE_R = 2;
		public static final int STYLE_S = 3;
		public static final int STYLE_T = 4;
		public static final int STYLE_U = 5;
		public static final int STYLE_V = 6;
		public static final int STYLE_W = 7;
		public static final int STYLE_X = 8;
		public static final int STYLE_Y = 9;
		/**
		 * STYLE_UPPER_A to STYLE_UPPER_L run 0 to 11, the twelve positions of STYLE_ARRAY_Z
		 * declared right after them.
		 */
		public static final int STYLE_UPPER_A = 0;
		public static final int STYLE_UPPER_B = 1;
		public static final int STYLE_UPPER_C = 2;
		public static final int STYLE_UPPER_D = 3;
		public static final int STYLE_UPPER_E = 4;
		public static final int STYLE_UPPER_F = 5;
		public static final int STYLE_UPPER_G = 6;
		public static final int STYLE_UPPER_H = 7;
		public static final int STYLE_UPPER_I = 8;
		public static final int STYLE_UPPER_J = 9;
		public static final int STYLE_UPPER_K = 10;
		public static final int STYLE_UPPER_L = 11;
		public static final int[] STYLE_ARRAY_Z = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		public static final int STYLE_UPPER_N = 0;
		public static final int STYLE_UPPER_O = 1;
		/**
		 * Ten entries: five smaller numbers, then ATTR_B, ATTR_I, ATTR_J, ATTR_K and ATTR_L, so
		 * STYLE_U = 5 selects ATTR_B and STYLE_Y = 9 selects ATTR_L.
		 */
		public static final int[] STYLE_ARRAY_O = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903407, 2130903416, 2130903417, 2130903418, 2130903958};

		private Styleable() {
		}
	}
}
