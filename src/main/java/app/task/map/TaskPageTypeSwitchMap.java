/*
 * Translates TaskPageType ordinals into small integer case labels for switch statements.
 */
package app.task.map;

import com.alvaza.app.bean.TaskPageType;

/**
 * Maps TaskPageType ordinals to switch case indexes.
 */
public final class TaskPageTypeSwitchMap {
    /**
     * Sized by values().length so that every ordinal is a valid index. Any constant not set below
     * keeps the default 0.
     */
    public static final int[] CASE_INDEX = new int[TaskPageType.values().length];

    static {
        CASE_INDEX[TaskPageType.PERSON.ordinal()] = 1;
        CASE_INDEX[TaskPageType.SIGN.ordinal()] = 2;
        CASE_INDEX[TaskPageType.H5.ordinal()] = 3;
    }
}
