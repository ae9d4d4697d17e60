/*
 * Groups integer constants by resource kind into nested holder classes. Each holder, like the
 * outer class, has a private constructor, so the classes are never instantiated and are only used
 * for their static fields.
 */
package app.resources2;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class Dimen {
        /**
         * These values are fixed constants. Compare them only for equality and do no arithmetic on
         * them.
         */
        public static final int dimenA = 2131099759;
        public static final int dimenB = 2131099760;
        public static final int dimenC = 2131099761;

        private Dimen() {
        }
    }

    public static final class Id {
        public static final int idA = 2131886093;
        public static final int idB = 2131886308;
        public static final int idC = 2131886309;
        public static final int idD = 2131886310;

        private Id() {
        }
    }

    public static final class Color2 {
        public static final int colorA = 2131034193;
        public static final int colorB = 2131034194;
        public static final int colorC = 2131034195;
        public static final int colorD = 2131034196;

        private Color2() {
        }
    }

    /**
     * The values are not consecutive; 2130903165 is skipped, for example. One constant cannot be
     * worked out from another.
     */
    public static final class Attr {
        public static final int attrA = 2130903162;
        public static final int attrB = 2130903163;
        public static final int attrC = 2130903164;
        public static final int attrD = 2130903166;
        public static final int attrE = 2130903167;
        public static final int attrF = 2130903168;
        public static final int attrG = 2130903169;
        public static final int attrH = 2130903264;
        public static final int attrI = 2130903265;
        public static final int attrJ = 2130903267;
        public static final int attrK = 2130903268;
        public static final int attrL = 2130903270;

        private Attr() {
        }
    }

    public static final class Styleable {
        /**
         * Consecutive positions from 0 to 12, one for each slot of an array they index into.
         */
        public static final int indexB = 0;
        public static final int indexC = 1;
        public static final int indexD = 2;
        public static final int indexE = 3;
        public static final int indexF = 4;
        public static final int indexG = 5;
        public static final int indexH = 6;
        public static final int indexI = 7;
        public static final int indexJ = 8;
        public static final int indexK = 9;
        public static final int indexL = 10;
        public static final int indexM = 11;
        public static final int indexN = 12;
        /**
         * A shared zero-length array. It has no elements, so nothing can be written into it.
         */
        public static final int[] emptyArray = new int[0];

        private Styleable() {
        }
    }
}
