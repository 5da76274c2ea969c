/*
 * Maps ProductClass constants to lowercase storage strings and back, with null mapping to null
 * both ways. fromEnum covers five constants with a switch, and toEnum tests the same five strings
 * before null, throwing NotImplementedError for anything else.
 */
package com.pelrano.selterix.data.model.db.converter;

import app.soothing.mode.ProductClass;

import kotlin.NotImplementedError;

import kotlin.NoWhenBranchMatchedException;

public final class ProductClassTypeConverter {

    public ProductClassTypeConverter() {
    }

    public final String fromEnum(ProductClass value) {
        String result;
        if (value == null) {
            result = null;
        } else {
            // A constant outside these five cases throws NoWhenBranchMatchedException, so any new
            // ProductClass constant needs a case here and a matching string in toEnum.
            switch (value) {
                case ROCKER:
                    result = "rocker";
                    break;
                case SEAT:
                    result = "seat";
                    break;
                case SWING:
                    result = "swing";
                    break;
                case PLAYARD:
                    result = "playard";
                    break;
                case BASSINET:
                    result = "bassinet";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        return result;
    }

    /**
     * Matching is exact and case-sensitive: "Rocker" throws NotImplementedError, while null returns
     * null. These strings must stay in step with fromEnum.
     */
    public final ProductClass toEnum(String value) {
        if ("rocker".equals(value)) {
            return ProductClass.ROCKER;
        } else if ("swing".equals(value)) {
            return ProductClass.SWING;
        } else if ("playard".equals(value)) {
            return ProductClass.PLAYARD;
        } else if ("seat".equals(value)) {
            return ProductClass.SEAT;
        } else if ("bassinet".equals(value)) {
            return ProductClass.BASSINET;
        } else if (value == null) {
            return null;
        } else {
            throw new NotImplementedError("Unsupported value for ProductClass");
        }
    }

    /**
     * Holds the same five strings as constants, but both methods use their own literals, so all
     * three places must change together.
     */
    private static final class Values {
        public static final String ROCKER = "rocker";
        public static final String SWING = "swing";
        public static final String PLAYARD = "playard";
        public static final String SEAT = "seat";
        public static final String BASSINET = "bassinet";
        public static final ProductClassTypeConverter.Values INSTANCE;

        static {
            // INSTANCE is created once, when the class is first initialized.
            ProductClassTypeConverter.Values instance = new ProductClassTypeConverter.Values();
            INSTANCE = instance;
        }
    }
}
