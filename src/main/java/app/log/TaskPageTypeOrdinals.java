package app.log;

import com.alvaza.app.bean.TaskPageType;

/**
 * Maps TaskPageType ordinals to the case labels used when switching on the type.
 */
public final class TaskPageTypeOrdinals {
    public static final int[] $SwitchMap$com$candy$app$bean$TaskPageType = new int[TaskPageType.values().length];

    static {
        $SwitchMap$com$candy$app$bean$TaskPageType[TaskPageType.TASK_LOOK_VIDEO_EVERY_DAY.ordinal()] = 1;
        $SwitchMap$com$candy$app$bean$TaskPageType[TaskPageType.TASK_PERMISSION.ordinal()] = 2;
        $SwitchMap$com$candy$app$bean$TaskPageType[TaskPageType.TASK_FIRST_SET_CALL_SHOW.ordinal()] = 3;
        $SwitchMap$com$candy$app$bean$TaskPageType[TaskPageType.TASK_SET_WALL_EVERY_DAY.ordinal()] = 4;
        $SwitchMap$com$candy$app$bean$TaskPageType[TaskPageType.TASK_SET_CALL_SHOW_EVERY_DAY.ordinal()] = 5;
        $SwitchMap$com$candy$app$bean$TaskPageType[TaskPageType.TASK_SET_RING_EVERY_DAY.ordinal()] = 6;
    }
}
