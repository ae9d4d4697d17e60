/*
 * Holds literal int constants grouped in non-instantiable nested classes, plus int arrays and
 * zero-based index constants in StyleableRes. Nothing is computed. The only behaviour is class
 * initialization, which assigns the fields that static blocks set. The named constants of each
 * nested class other than StyleableRes stay in their own numeric band, so no two of those classes
 * share a value.
 */
package resources;

/**
 * The private constructor blocks instantiation of the outer class, and each nested class repeats
 * the same pattern.
 */
public final class R2 {
	private R2() {
	}

	public static final class AnimatorRes {
		public static final int animatorIda = 2130772002;

		private AnimatorRes() {
		}
	}

	/**
	 * All six fields here are blank finals assigned in the static block, so they are not
	 * compile-time constants. Other classes read them at run time, which triggers initialization
	 * of this class, and they cannot serve as switch case labels or annotation values.
	 */
	public static final class DrawableRes {
		public static final int drawableIda;
		public static final int drawableIdb;
		public static final int drawableIdc;
		public static final int drawableIdd;
		public static final int drawableIde;
		public static final int drawableIdf;

		static {
			// Values run consecutively from 2130837507 to 2130837512, one per field in declaration
			// order.
			drawableIda = 2130837507;
			drawableIdb = 2130837508;
			drawableIdc = 2130837509;
			drawableIdd = 2130837510;
			drawableIde = 2130837511;
			drawableIdf = 2130837512;
		}

		private DrawableRes() {
		}
	}

	/**
	 * Several values here reappear inside StyleableRes arrays: attrIda in styleableAttrsa, attrIdb
	 * and attrIdi through attrIdl in styleableAttrso, and attrIdc through attrIdh in
	 * styleableAttrsg.
	 */
	public static final class AttrRes {
		public static final int attrIda = 2130903083;
		public static final int attrIdb = 2130903407;
		/**
		 * attrIdc to attrIdh are consecutive from 2130903409 to 2130903414. The next value,
		 * 2130903415, occurs in styleableAttrsg but has no field here, and attrIdi resumes at
		 * 2130903416.
		 */
		public static final int attrIdc = 2130903409;
		public static final int attrIdd = 2130903410;
		public static final int attrIde = 2130903411;
		public static final int attrIdf = 2130903412;
		public static final int attrIdg = 2130903413;
		public static final int attrIdh = 2130903414;
		public static final int attrIdi = 2130903416;
		public static final int attrIdj = 2130903417;
		public static final int attrIdk = 2130903418;
		public static final int attrIdl = 2130903958;

		private AttrRes() {
		}
	}

	public static final class BoolRes {
		public static final int boolIda = 2131034399;
		public static final int boolIdb = 2131034400;
		public static final int boolIdc = 2131034421;
		public static final int boolIdd = 2131034425;

		private BoolRes() {
		}
	}

	/**
	 * Two consecutive runs: colorIda to colorIdg cover 2131099763 to 2131099769, and colorIdh to
	 * colorIdv cover 2131100074 to 2131100088, fifteen values with no gaps.
	 */
	public static final class ColorRes {
		public static final int colorIda = 2131099763;
		public static final int colorIdb = 2131099764;
		public static final int colorIdc = 2131099765;
		public static final int colorIdd = 2131099766;
		public static final int colorIde = 2131099767;
		public static final int colorIdf = 2131099768;
		public static final int colorIdg = 2131099769;
		public static final int colorIdh = 2131100074;
		public static final int colorIdi = 2131100075;
		public static final int colorIdj = 2131100076;
		public static final int colorIdk = 2131100077;
		public static final int colorIdl = 2131100078;
		public static final int colorIdm = 2131100079;
		public static final int colorIdn = 2131100080;
		public static final int colorIdo = 2131100081;
		public static final int colorIdp = 2131100082;
		public static final int colorIdq = 2131100083;
		public static final int colorIdr = 2131100084;
		public static final int colorIds = 2131100085;
		public static final int colorIdt = 2131100086;
		public static final int colorIdu = 2131100087;
		public static final int colorIdv = 2131100088;

		private ColorRes() {
		}
	}

	/**
	 * Twelve consecutive values, 2131166238 to 2131166249, in declaration order.
	 */
	public static final class DimenRes {
		public static final int dimenIda = 2131166238;
		public static final int dimenIdb = 2131166239;
		public static final int dimenIdc = 2131166240;
		public static final int dimenIdd = 2131166241;
		public static final int dimenIde = 2131166242;
		public static final int dimenIdf = 2131166243;
		public static final int dimenIdg = 2131166244;
		public static final int dimenIdh = 2131166245;
		public static final int dimenIdi = 2131166246;
		public static final int dimenIdj = 2131166247;
		public static final int dimenIdk = 2131166248;
		public static final int dimenIdl = 2131166249;

		private DimenRes() {
		}
	}

	/**
	 * Declaration order is alphabetical, not numeric. viewIda to viewIdz hold 2131296272 to
	 * 2131296297, and viewIdA to viewIdG continue from 2131296298 to 2131296304. Capitals H to Z
	 * then rise with gaps to 2131296638, and viewIda0 to viewIdu0 go on from 2131296639 to
	 * 2131296841. A new value must therefore be checked against the whole class for duplicates.
	 */
	public static final class ViewRes {
		public static final int viewIdA = 2131296298;
		public static final int viewIdB = 2131296299;
		public static final int viewIdC = 2131296300;
		public static final int viewIdD = 2131296301;
		public static final int viewIdE = 2131296302;
		public static final int viewIdF = 2131296303;
		public static final int viewIdG = 2131296304;
		public static final int viewIdH = 2131296317;
		public static final int viewIdI = 2131296319;
		public static final int viewIdJ = 2131296320;
		public static final int viewIdK = 2131296326;
		public static final int viewIdL = 2131296327;
		public static final int viewIdM = 2131296341;
		public static final int viewIdN = 2131296354;
		public static final int viewIdO = 2131296377;
		public static final int viewIdP = 2131296418;
		public static final int viewIdQ = 2131296476;
		/**
		 * viewIdR, viewIde0 and viewIdu0 are assigned in the static block below, so these three
		 * alone in this class are not compile-time constants and are read at run time.
		 */
		public static final int viewIdR;
		public static final int viewIdS = 2131296519;
		public static final int viewIdT = 2131296520;
		public static final int viewIdU = 2131296528;
		public static final int viewIdV = 2131296535;
		public static final int viewIdW = 2131296548;
		public static final int viewIdX = 2131296549;
		public static final int viewIdY = 2131296637;
		public static final int viewIdZ = 2131296638;
		public static final int viewIda = 2131296272;
		public static final int viewIda0 = 2131296639;
		public static final int viewIdb = 2131296273;
		public static final int viewIdb0 = 2131296640;
		public static final int viewIdc = 2131296274;
		public static final int viewIdc0 = 2131296701;
		public static final int viewIdd = 2131296275;
		public static final int viewIdd0 = 2131296702;
		public static final int viewIde = 2131296276;
		public static final int viewIde0;
		public static final int viewIdf = 2131296277;
		public static final int viewIdf0 = 2131296774;
		public static final int viewIdg = 2131296278;
		public static final int viewIdg0 = 2131296775;
		public static final int viewIdh = 2131296279;
		public static final int viewIdh0 = 2131296776;
		public static final int viewIdi = 2131296280;
		public static final int viewIdi0 = 2131296777;
		public static final int viewIdj = 2131296281;
		public static final int viewIdj0 = 2131296781;
		public static final int viewIdk = 2131296282;
		public static final int viewIdk0 = 2131296783;
		public static final int viewIdl = 2131296283;
		public static final int viewIdl0 = 2131296784;
		public static final int viewIdm = 2131296284;
		public static final int viewIdm0 = 2131296785;
		public static final int viewIdn = 2131296285;
		public static final int viewIdn0 = 2131296791;
		public static final int viewIdo = 2131296286;
		public static final int viewIdo0 = 2131296792;
		public static final int viewIdp = 2131296287;
		public static final int viewIdp0 = 2131296808;
		public static final int viewIdq = 2131296288;
		public static final int viewIdq0 = 2131296809;
		public static final int viewIdr = 2131296289;
		public static final int viewIdr0 = 2131296836;
		public static final int viewIds = 2131296290;
		public static final int viewIds0 = 2131296838;
		public static final int viewIdt = 2131296291;
		public static final int viewIdt0 = 2131296839;
		public static final int viewIdu = 2131296292;
		public static final int viewIdu0;
		public static final int viewIdv = 2131296293;
		public static final int viewIdw = 2131296294;
		public static final int viewIdx = 2131296295;
		public static final int viewIdy = 2131296296;
		public static final int viewIdz = 2131296297;

		static {
			viewIdR = 2131296477;
			viewIde0 = 2131296748;
			viewIdu0 = 2131296841;
		}

		private ViewRes() {
		}
	}

	public static final class IntegerRes {
		public static final int integerIda = 2131361819;

		private IntegerRes() {
		}
	}

	/**
	 * layoutIda stands apart at 2131492902, while layoutIdb to layoutIdg run consecutively from
	 * 2131492982 to 2131492987.
	 */
	public static final class LayoutRes {
		public static final int layoutIda = 2131492902;
		public static final int layoutIdb = 2131492982;
		public static final int layoutIdc = 2131492983;
		public static final int layoutIdd = 2131492984;
		public static final int layoutIde = 2131492985;
		public static final int layoutIdf = 2131492986;
		public static final int layoutIdg = 2131492987;

		private LayoutRes() {
		}
	}

	public static final class PluralsRes {
		public static final int pluralsIda = 2131821015;

		private PluralsRes() {
		}
	}

	/**
	 * styleIda to styleIde are consecutive from 2131886490 to 2131886494, and styleIdf and
	 * styleIdg follow after a gap at 2131886739 and 2131886740.
	 */
	public static final class StyleRes {
		public static final int styleIda = 2131886490;
		public static final int styleIdb = 2131886491;
		public static final int styleIdc = 2131886492;
		public static final int styleIdd = 2131886493;
		public static final int styleIde = 2131886494;
		public static final int styleIdf = 2131886739;
		public static final int styleIdg = 2131886740;

		private StyleRes() {
		}
	}

	/**
	 * Index constants come in runs that each start at 0 and step by one. The run lengths equal the
	 * array lengths below: H to S count 12 like styleableAttrsG, p to y count 10 like
	 * styleableAttrso, h to n count 7 like styleableAttrsg, b to f count 5 like styleableAttrsa,
	 * and A to C count 3 like styleableAttrsz. E, F and U, V each count 2, the length of both
	 * styleableAttrsD and styleableAttrsT.
	 */
	public static final class StyleableRes {
		/**
		 * These five are blank finals set in the static block. Unlike the literal-initialized
		 * indices, they are not compile-time constants and cannot be used as switch case labels.
		 */
		public static final int styleableIdA;
		public static final int styleableIdB;
		public static final int styleableIdC;
		public static final int styleableIdE;
		public static final int styleableIdF;
		public static final int styleableIdH = 0;
		public static final int styleableIdI = 1;
		public static final int styleableIdJ = 2;
		public static final int styleableIdK = 3;
		public static final int styleableIdL = 4;
		public static final int styleableIdM = 5;
		public static final int styleableIdN = 6;
		public static final int styleableIdO = 7;
		public static final int styleableIdP = 8;
		public static final int styleableIdQ = 9;
		public static final int styleableIdR = 10;
		public static final int styleableIdS = 11;
		public static final int styleableIdU = 0;
		public static final int styleableIdV = 1;
		public static final int styleableIdb = 0;
		public static final int styleableIdc = 1;
		public static final int styleableIdd = 2;
		public static final int styleableIde = 3;
		public static final int styleableIdf = 4;
		public static final int styleableIdh = 0;
		public static final int styleableIdi = 1;
		public static final int styleableIdj = 2;
		public static final int styleableIdk = 3;
		public static final int styleableIdl = 4;
		public static final int styleableIdm = 5;
		public static final int styleableIdn = 6;
		public static final int styleableIdp = 0;
		public static final int styleableIdq = 1;
		public static final int styleableIdr = 2;
		public static final int styleableIds = 3;
		public static final int styleableIdt = 4;
		public static final int styleableIdu = 5;
		public static final int styleableIdv = 6;
		public static final int styleableIdw = 7;
		public static final int styleableIdx = 8;
		public static final int styleableIdy = 9;
		/**
		 * Each array mixes values starting with 1684 and values starting with 21309, the latter
		 * also appearing as AttrRes fields. Within every array the values are in ascending order.
		 */
		public static final int[] styleableAttrsa = {16843173, 16843551, 16844359, 2130903083, 2130903497};
		public static final int[] styleableAttrsg = {2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415};
		public static final int[] styleableAttrso = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903407, 2130903416, 2130903417, 2130903418, 2130903958};
		/**
		 * styleableAttrsz and styleableAttrsD share 16842755 and 16842961, and styleableAttrsa and
		 * styleableAttrsT share 16843173, so one value can sit at different indices in different
		 * arrays.
		 */
		public static final int[] styleableAttrsz = {16842755, 16842960, 16842961};
		public static final int[] styleableAttrsD = {16842755, 16842961};
		public static final int[] styleableAttrsG = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		public static final int[] styleableAttrsT = {16843173, 16844052};

		static {
			styleableIdA = 0;
			styleableIdB = 1;
			styleableIdC = 2;
			styleableIdE = 0;
			styleableIdF = 1;
		}

		private StyleableRes() {
		}
	}
}
