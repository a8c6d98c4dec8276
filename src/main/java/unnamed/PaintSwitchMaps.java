/*
 * Builds lookup tables from android.graphics.Paint enum ordinals to small case numbers, filled
 * once in the static initializer so a switch can branch on an int taken from the table instead of
 * on the enum itself.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintSwitchMaps {

    public static final int[] $SwitchMap$android$graphics$Paint$Style;
    public static final int[] $SwitchMap$android$graphics$Paint$Join;

    static {
        // The Style table maps only STROKE to 1; any other ordinal stays 0.
        int[] styleMap = new int[Paint.Style.values().length];
        // Each store sits in its own try so that a constant missing from the runtime enum only
        // leaves its slot at 0 instead of failing class initialization.
        try {
            styleMap[Paint.Style.STROKE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        // BUTT, ROUND and SQUARE map to 1, 2 and 3 in this table.
        int[] capMap = new int[Paint.Cap.values().length];
        try {
            capMap[Paint.Cap.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            capMap[Paint.Cap.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            capMap[Paint.Cap.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // The Style field holds the Style table built above.
        $SwitchMap$android$graphics$Paint$Style = styleMap;
        // MITER, BEVEL and ROUND map to 1, 2 and 3, so the slot at Paint.Join.BEVEL.ordinal()
        // holds 2.
        int[] joinMap = new int[Paint.Join.values().length];
        try {
            joinMap[Paint.Join.MITER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            joinMap[Paint.Join.BEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            joinMap[Paint.Join.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$android$graphics$Paint$Join = joinMap;
    }
}
