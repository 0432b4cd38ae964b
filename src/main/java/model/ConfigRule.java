package model;

import java.io.Serializable;

// 匹配规则：key 与 value 按 operator 比较
public class ConfigRule implements Serializable {

    public String key;
    public String operator;
    public String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
