package app.main.alert;

import app.main.game.GameType;

/**
 * Maps GameType ordinals to the case labels used when switching on the type.
 */
public final class GameTypeOrdinals {
    public static final int[] CASE_LABELS = new int[GameType.values().length];

    static {
        CASE_LABELS[GameType.BUBBLE_TYPE.ordinal()] = 1;
        CASE_LABELS[GameType.WHEEL_TYPE.ordinal()] = 2;
        CASE_LABELS[GameType.SCRATCH_TYPE.ordinal()] = 3;
    }
}
