/*
 * Builds a table from each TaskPageType ordinal to a case number from 1 to 6, filled once when the
 * class loads.
 */
package app.log;

import com.alvaza.app.bean.TaskPageType;

/**
 * Maps TaskPageType ordinals to the case labels used when switching on the type.
 */
public final class TaskPageTypeOrdinals {
    /**
     * Sized to the number of enum constants. Any constant not assigned below stays 0.
     */
    public static final int[] CASE_INDEX = new int[TaskPageType.values().length];

    static {
        CASE_INDEX[TaskPageType.TASK_LOOK_VIDEO_EVERY_DAY.ordinal()] = 1;
        CASE_INDEX[TaskPageType.TASK_PERMISSION.ordinal()] = 2;
        CASE_INDEX[TaskPageType.TASK_FIRST_SET_CALL_SHOW.ordinal()] = 3;
        CASE_INDEX[TaskPageType.TASK_SET_WALL_EVERY_DAY.ordinal()] = 4;
        CASE_INDEX[TaskPageType.TASK_SET_CALL_SHOW_EVERY_DAY.ordinal()] = 5;
        CASE_INDEX[TaskPageType.TASK_SET_RING_EVERY_DAY.ordinal()] = 6;
    }
}
