package cm.lib.core.im;

import cm.lib.core.in.ICMABTest;
import cm.lib.utils.UtilsMMkv;

import java.util.Random;

/**
 * 首次随机分组 0-99，存入 MMKV 后固定
 */
public class CMABTest implements ICMABTest {

    private static final String KEY_HIT_INDEX = "ab_test_hit_index";

    @Override
    public int getHitIndex() {
        int hitIndex = UtilsMMkv.getInt(KEY_HIT_INDEX, -1);
        if (hitIndex < 0) {
            hitIndex = new Random().nextInt(100);
            UtilsMMkv.putInt(KEY_HIT_INDEX, hitIndex);
        }
        return hitIndex;
    }
}
