package app.main.alert;

import app.main.game.GameType;

/**
 * Maps GameType ordinals to the case labels used when switching on the type.
 */
public final class ViewTypeOrdinals {
    public static final int[] $SwitchMap$app$main$game$GameType = new int[GameType.values().length];

    static {
        $SwitchMap$app$main$game$GameType[GameType.BUBBLE_TYPE.ordinal()] = 1;
        $SwitchMap$app$main$game$GameType[GameType.WHEEL_TYPE.ordinal()] = 2;
        $SwitchMap$app$main$game$GameType[GameType.SCRATCH_TYPE.ordinal()] = 3;
    }
}
