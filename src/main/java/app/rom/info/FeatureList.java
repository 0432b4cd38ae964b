package app.rom.info;

import model.ConfigRule;

import java.util.ArrayList;
import java.util.List;

// 一个 ROM 的匹配条件列表
public class FeatureList {

    public List<FeatureCondition> conditions = new ArrayList<>();

    public void addCondition(FeatureCondition condition) {
        conditions.add(condition);
    }

    public List<FeatureCondition> getConditions() {
        return conditions;
    }

    // 条件即规则：condition 就是 ConfigRule 的 operator
    public static class FeatureCondition extends ConfigRule {

        public String getCondition() {
            return getOperator();
        }

        public void setCondition(String condition) {
            setOperator(condition);
        }
    }
}
